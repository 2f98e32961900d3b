/*
 * Tests SoftKeyboard end to end through KeyboardHost. Each case builds a fresh host, taps keys by
 * their labels and asserts on the committed text, the keys showing, or the view and vibrator
 * state. Settings are written into the default shared preferences before the host that should see
 * them is built.
 */
package mbt925.ir.multitapwearkeyboard.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mbt925.ir.fastwearkeyboard.R;

@RunWith(RobolectricTestRunner.class)
public class SoftKeyboardTest {

    private static final int TEXT = InputType.TYPE_CLASS_TEXT;

    private static KeyboardHost type(int inputType, String locale, String keys) throws Exception {
        KeyboardHost host = new KeyboardHost(inputType, locale);
        for (String key : keys.split(" ")) {
            // An empty token presses nothing; any other label missing from the keyboard showing
            // fails, with that label as the message.
            assertTrue(key, key.isEmpty() || host.press(key));
        }
        return host;
    }

    /**
     * Writes a boolean setting under the preference key named by a string resource id.
     */
    private static void setting(int key, boolean on) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(RuntimeEnvironment.getApplication().getString(key), on).commit();
    }

    @Test
    public void typesEnglishWithShiftForOneLetter() throws Exception {
        // The first letter in an empty field is a capital (auto-caps); shift capitalises only the next letter.
        assertEquals("HiWw", type(TEXT, null, "h i ⇧ w w").text());
    }

    @Test
    public void capsLockByLongPressOrShiftTwiceOrTheEditorsCapsMode() throws Exception {
        // Holding shift (the trailing "!") locks caps, so every later letter is upper case and the
        // shift key shows the locked label.
        KeyboardHost host = type(TEXT, null, "h ⇧! i w");
        assertEquals("HIW", host.text());
        assertNotNull(host.key("⇪"));
        // Two shift taps lock caps too: after the auto-capitalised H, the later i, w and w all
        // stay upper case.
        assertEquals("HIWW", type(TEXT, null, "h ⇧ ⇧ i w w").text());
        assertEquals("AB", type(TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS, null, "a b").text());
    }

    @Test
    public void backspaceDeletesACharAWholeEmojiOrTheSelection() throws Exception {
        KeyboardHost host = type(TEXT, null, "a b ⌫");
        assertEquals("A", host.text());
        // A surrogate pair sits at indices 1 and 2 with the cursor after it, so one backspace must
        // remove both chars.
        host.editText.setText("x\uD83D\uDE00");
        host.editText.setSelection(3);
        host.press("⌫");
        assertEquals("x", host.text());
        host.editText.setText("hello");
        // With chars 1 to 4 of "hello" selected, backspace removes just "ell", leaving "ho".
        host.editText.setSelection(1, 4);
        host.press("⌫");
        assertEquals("ho", host.text());
    }

    @Test
    public void modeKeyCyclesLettersNumbersSymbolsAndShiftSwapsSymbols() throws Exception {
        // Trace: 123 shows numbers and 1 is typed; #+= shows symbols; ⇧ swaps the symbol keys for
        // £, ⇧ again for !; abc brings the letters back.
        KeyboardHost host = type(TEXT, null, "123 1 #+= ⇧ £ ⇧ ! abc");
        assertEquals("1£!", host.text());
        assertNotNull(host.key("q"));
        // A number-class editor opens on a keyboard that has a 1 key.
        assertNotNull(type(InputType.TYPE_CLASS_NUMBER, null, "").key("1"));
    }

    @Test
    public void persianKeysCommitBaseLettersAndModeKeyShowsPersianNumbers() throws Exception {
        assertEquals("\u0628\u067e\u06f1\u0627", type(TEXT, "fa_IR", "\ufe8f \ufb56 ۱۲۳ ۱ ابپ \ufe8d").text());
    }

    @Test
    public void longPressOnModeKeyOpensEmojiWhenItsSettingIsOn() throws Exception {
        // Long-pressing the mode key shows a keyboard with the emoji key, and abc returns to the
        // letters.
        KeyboardHost host = type(TEXT, null, "123! \uD83D\uDE00 abc");
        assertEquals("\uD83D\uDE00", host.text());
        assertNotNull(host.key("q"));
        // With the setting off, the long press changes nothing and q types an auto-capitalised Q.
        setting(R.string.settings_emoji_on_long_press_switch_key, false);
        assertEquals("Q", type(TEXT, null, "123! q").text());
    }

    @Test
    public void textKeyCommitsItsWholeTextAndTheCursorGoesAfterIt() throws Exception {
        assertEquals("\uD83D\uDE00❤️\uD83D\uDE00", type(TEXT, null, "123! \uD83D\uDE00 ❤️ \uD83D\uDE00").text());
    }

    @Test
    public void doubleSpaceKeyTypesAPeriodWhenItsSettingIsOn() throws Exception {
        // The key labelled "." commits ". " while its setting is on, and two spaces once it is
        // off.
        assertEquals("A. ", type(TEXT, null, "a .").text());
        setting(R.string.settings_double_space_tap_key, false);
        assertEquals("A  ", type(TEXT, null, "a .").text());
    }

    @Test
    public void closeKeyAndSwipeDownCloseTheKeyboardAndSystemKeysTypeNothing() throws Exception {
        KeyboardHost host = type(TEXT, null, "q");
        // The latest popup is the key preview shown for q, used to watch the keyboard close.
        PopupWindow preview = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(preview.isShowing());
        host.press("▾");
        assertFalse(preview.isShowing());
        host.press("q");
        // q is pressed again first, so the closing checked next comes from the swipe.
        host.swipeDown();
        assertFalse(preview.isShowing());
        // The globe key and a long press on space both type nothing, leaving "Qq" with the letters
        // showing.
        assertTrue(host.press("🌐") && host.press("␣!"));
        assertEquals("Qq", host.text());
        assertNotNull(host.key("q"));
    }

    @Test
    public void settingsTurnOffVibrationAndPreviewAndTurnOnTheBlackTheme() throws Exception {
        Vibrator vibrator = RuntimeEnvironment.getApplication().getSystemService(Vibrator.class);
        setting(R.string.settings_vibrate_on_key_press_key, false);
        setting(R.string.settings_popup_on_key_press_key, false);
        setting(R.string.settings_black_theme_key, true);
        KeyboardHost host = type(TEXT, null, "q");
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
        assertFalse(host.view.isPreviewEnabled());
        assertEquals(0xff000000, ((ColorDrawable) host.view.getBackground()).getColor());
        // Clearing every preference gives the next host the defaults: 15 ms vibration, preview on
        // and a colorPrimaryDark background.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        host = type(TEXT, null, "q");
        assertEquals(15, shadowOf(vibrator).getMilliseconds());
        assertTrue(host.view.isPreviewEnabled());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.colorPrimaryDark), ((ColorDrawable) host.view.getBackground()).getColor());
    }

    @Test
    public void switchTurnedOnInTheSettingsScreenTakesEffectAtTheNextStart() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        KeyboardHost.idle();
        // Clicking list item 4 must flip the black theme switch, as the host built afterwards
        // shows.
        settings.getListView().performItemClick(null, 4, 0);
        KeyboardHost host = new KeyboardHost(TEXT, null);
        assertEquals(0xff000000, ((ColorDrawable) host.view.getBackground()).getColor());
    }
}
