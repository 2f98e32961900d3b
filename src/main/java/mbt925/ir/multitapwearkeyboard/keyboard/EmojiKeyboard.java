/*
 * A LayoutKeyboard subtype that adds no behaviour and is built the same way.
 */
package mbt925.ir.multitapwearkeyboard.keyboard;

import android.content.Context;

public class EmojiKeyboard extends LayoutKeyboard {

    public EmojiKeyboard(Context context, int xmlLayoutResId, boolean autoCaps) {
        super(context, xmlLayoutResId, autoCaps);
    }
}
