package mbt925.ir.multitapwearkeyboard.keyboard;

import static org.junit.Assert.assertEquals;

import android.text.InputType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoftKeyboardTest {

    private static KeyboardHost type(int inputType, String locale, String keys) throws Exception {
        KeyboardHost host = new KeyboardHost(inputType, locale);
        for (String key : keys.split(" ")) {
            host.press(key.replaceAll("!$", ""), key.endsWith("!"));
        }
        return host;
    }

    @Test
    public void typesEnglishWithShiftForOneLetter() throws Exception {
        assertEquals("HiW", type(InputType.TYPE_CLASS_TEXT, null, "h i ⇧ w").text());
    }
}
