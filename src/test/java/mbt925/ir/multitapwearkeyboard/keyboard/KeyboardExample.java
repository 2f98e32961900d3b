package mbt925.ir.multitapwearkeyboard.keyboard;

import android.text.InputType;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Starts the keyboard in its host and presses the keys given as -Dkeys, in the subtype given as -Dlocale.
@RunWith(RobolectricTestRunner.class)
public class KeyboardExample {

    @Test
    public void run() throws Exception {
        // With no -Dlocale, no subtype is set.
        KeyboardHost host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, System.getProperty("locale"));
        // Labels are split on runs of spaces; an empty -Dkeys gives one empty label.
        for (String key : System.getProperty("keys", "").trim().split(" +")) {
            if (host.press(key)) {
                System.out.println(key + " -> keyboard " + showing(host) + ", text \"" + host.text() + "\"");
            } else {
                System.out.println(key + " is not on the keyboard showing");
            }
        }
    }

    // The name of SoftKeyboard's field that holds the keyboard showing.
    private static String showing(KeyboardHost host) throws IllegalAccessException {
        // Finds the field that holds the same keyboard object as the view; currentKeyboard is
        // skipped so that a more specific field is named.
        for (Field field : SoftKeyboard.class.getDeclaredFields()) {
            field.setAccessible(true);
            if (!field.getName().equals("currentKeyboard") && field.get(host.ime) == host.view.getKeyboard()) {
                return field.getName();
            }
        }
        // Null when no other field holds it.
        return null;
    }
}
