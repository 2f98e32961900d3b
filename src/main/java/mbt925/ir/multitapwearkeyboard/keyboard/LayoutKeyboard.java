/*
 * A Keyboard loaded from an XML layout with an extra auto-caps flag. While the flag is on,
 * isShifted reports true even when the framework's shift state is off. The shift key can also be
 * relabelled for caps lock.
 */
package mbt925.ir.multitapwearkeyboard.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.inputmethodservice.Keyboard;

import mbt925.ir.fastwearkeyboard.R;

public class LayoutKeyboard extends Keyboard {

    // While auto-caps is on the keyboard counts as shifted.
    private boolean autoCaps;

    public LayoutKeyboard(Context context, int xmlLayoutResId, boolean autoCaps) {
        super(context, xmlLayoutResId);
        this.autoCaps = autoCaps;
    }

    public boolean isAutoCaps() {
        return autoCaps;
    }

    public void setAutoCaps(boolean autoCaps) {
        this.autoCaps = autoCaps;
    }

    @Override
    public boolean isShifted() {
        return super.isShifted() || autoCaps;
    }

    public void setShiftLocked(Resources resources, boolean locked) {
        // The layout must have a shift key; only its label changes, from one string resource to
        // the other.
        getKeys().get(getShiftKeyIndex()).label = resources.getString(locked ? R.string.shift_locked : R.string.shift);
    }
}
