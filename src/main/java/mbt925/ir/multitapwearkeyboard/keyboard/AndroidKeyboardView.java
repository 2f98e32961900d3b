/*
 * A KeyboardView that records a layout mode with each keyboard it is given and reroutes some long
 * presses. When the key's first code is shift, space or mode change, a long press goes to the
 * listener's onSpecialKey and returns true, so the framework's popup is skipped. Every other long
 * press keeps the default behaviour.
 */
package mbt925.ir.multitapwearkeyboard.keyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

public class AndroidKeyboardView extends KeyboardView {

    public interface OnKeyboardActionListener extends KeyboardView.OnKeyboardActionListener {
        void onSpecialKey(int code);
    }

    public enum KeyboardMode {
        ENGLISH,
        PERSIAN,
        EMOJI;
    }

    private KeyboardMode keyboardMode = KeyboardMode.ENGLISH;

    public AndroidKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyboard(Keyboard keyboard, KeyboardMode mode) {
        keyboardMode = mode;
        setKeyboard(keyboard);
    }

    public void closeKeyboard() {
        closing();
    }

    // A long press on shift, space or the mode key is a special key of its own.
    @Override
    protected boolean onLongPress(Keyboard.Key popupKey) {
        int code = popupKey.codes[0];
        // The listener set on this view must implement the nested OnKeyboardActionListener, or the
        // cast throws ClassCastException.
        if (code == Keyboard.KEYCODE_SHIFT || code == ' ' || code == Keyboard.KEYCODE_MODE_CHANGE) {
            ((OnKeyboardActionListener) getOnKeyboardActionListener()).onSpecialKey(code);
            return true;
        }
        return super.onLongPress(popupKey);
    }
}
