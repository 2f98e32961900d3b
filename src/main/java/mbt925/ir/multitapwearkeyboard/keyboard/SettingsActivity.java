package mbt925.ir.multitapwearkeyboard.keyboard;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import mbt925.ir.fastwearkeyboard.R;

// The keyboard's settings, opened from the system's input method settings.
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The switches write to the default shared preferences, which the keyboard reads the next
        // time it starts, as SoftKeyboardTest checks.
        addPreferencesFromResource(R.xml.settings);
    }
}
