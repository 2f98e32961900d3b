/*
 * Implements an input method with English and Persian letter layouts plus number, symbol and emoji
 * pages. Lifecycle callbacks set it up in stages: onCreate loads services and the Persian code
 * map, onInitializeInterface builds every layout, onCreateInputView inflates the view,
 * onStartInput picks a page from the field's input type, and onStartInputView reloads user
 * settings. The view reports keys to onKey, onSpecialKey, onPress and onRelease. These commit text
 * through the current InputConnection, swap currentKeyboard through getKeyboardFor, and keep
 * shiftState and auto-caps in step. English or Persian is decided afresh from the current
 * subtype's locale on every lookup.
 */
package mbt925.ir.multitapwearkeyboard.keyboard;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import java.util.HashMap;

import mbt925.ir.fastwearkeyboard.R;

public class SoftKeyboard extends InputMethodService implements AndroidKeyboardView.OnKeyboardActionListener, View.OnTouchListener {

    /**
     * Default preferences; the settings flags are reread from them in onStartInputView.
     */
    SharedPreferences prefs;

    Vibrator vibrator;

    @Override
    public void onCreate() {
        super.onCreate();

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // The map is static, so it is built once per process and reused by later service
        // instances.
        if (persianCharMap == null) {
            persianCharMap = new HashMap<>();

            int[] codes = new int[]{0xfe8d, 0xfe81, 0xfe83, 0xfe87, 0xfe8f, 0xfb56, 0xfe95, 0xfe99, 0xfe9d, 0xfb7a, 0xfea1, 0xfea5, 0xfea9, 0xfeab, 0xfead, 0xfeaf, 0xfb8a, 0xfeb1, 0xfeb5, 0xfeb9, 0xfebd, 0xfec1, 0xfec5, 0xfec9, 0xfecd, 0xfed1, 0xfed5, 0xfb8e, 0xfb92, 0xfedd, 0xfee1, 0xfee5, 0xfeed, 0xfee9, 0xfef1, 0xfe89};
            char[] chars = new char[]{'\u0627', '\u0622', '\u0623', '\u0625', '\u0628', '\u067e', '\u062a', '\u062b', '\u062c', '\u0686', '\u062d', '\u062e', '\u062f', '\u0630', '\u0631', '\u0632', '\u0698', '\u0633', '\u0634', '\u0635', '\u0636', '\u0637', '\u0638', '\u0639', '\u063a', '\u0641', '\u0642', '\u06a9', '\u06af', '\u0644', '\u0645', '\u0646', '\u0648', '\u0647', '\u06cc', '\u0626'};

            // Pairs codes[i] with chars[i]. The loop runs over codes, so chars must be at least as
            // long. commitKeyCode uses the map to replace a key code with its character while the
            // Persian subtype is active.
            for (int i = 0; i < codes.length; i++) {
                char c = chars[i];
                int code = codes[i];
                persianCharMap.put(code, c);
            }
        }
    }

    /**
     * Width at the last rebuild. It stays 0 after the first build, which runs with qwertyKeyboard
     * null and does not record it, so the next call rebuilds unless the width is 0.
     */
    private int lastMaxWidth;
    @Override
    public void onInitializeInterface() {
        if (qwertyKeyboard != null) {
            // Configuration changes can happen after the keyboard gets recreated,
            // so we need to be able to re-build the keyboards if the available
            // space has changed.
            int displayWidth = getMaxWidth();
            if (displayWidth == lastMaxWidth) {
                return;
            }
            lastMaxWidth = displayWidth;
        }

        qwertyKeyboard = new LayoutKeyboard(this, R.xml.english_qwerty, true);
        symbolsKeyboard = new LayoutKeyboard(this, R.xml.english_symbols, false);
        symbolsShiftKeyboard = new LayoutKeyboard(this, R.xml.english_symbols_shift, false);
        numbersKeyboard = new LayoutKeyboard(this, R.xml.english_numbers, false);

        persianKeyboard = new LayoutKeyboard(this, R.xml.persian_qwerty, true);
        persianNumbersKeyboard = new LayoutKeyboard(this, R.xml.persian_numbers, false);

        emojiKeyboard = new EmojiKeyboard(this, R.xml.emoji_set1, false);

        // Every rebuild also resets shift to OFF.
        shiftState = ShiftState.OFF;
    }

    @Override
    public View onCreateInputView() {
        keyboardView = (AndroidKeyboardView) getLayoutInflater().inflate(R.layout.input, null);
        // Key actions come back to this service; onTouch returns false, so touches still reach the
        // view's own handling.
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.setOnTouchListener(this);
        // Previews start off, and onPress re-enables them key by key.
        keyboardView.setPreviewEnabled(false);
        setKeyboard(currentKeyboard, currentKeyboard.isShifted());
        return keyboardView;
    }

    /**
     * The mode passed to the view is PERSIAN whenever the subtype is Persian, even for the emoji
     * page. Otherwise it is EMOJI for an EmojiKeyboard and ENGLISH for the rest. Auto-caps is
     * re-evaluated after each switch.
     */
    private void setKeyboard(LayoutKeyboard keyboard, boolean isShifted) {
        currentKeyboard = keyboard;
        currentKeyboard.setShifted(isShifted);
        if (keyboardView != null) {
            keyboardView.setKeyboard(keyboard, isPersianSubtype() ? AndroidKeyboardView.KeyboardMode.PERSIAN : (keyboard instanceof EmojiKeyboard ? AndroidKeyboardView.KeyboardMode.EMOJI : AndroidKeyboardView.KeyboardMode.ENGLISH));
        }
        updateAutoCaps(false);
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        // Composing text is cleared on each new input, so text from an earlier field is never
        // flushed into this one.
        composing.setLength(0);
        updateForInputType(attribute);
    }

    private void updateForInputType(EditorInfo attribute) {
        // Only the class bits decide the page: TYPE_CLASS_TEXT combined with a password variation
        // still masks to TYPE_CLASS_TEXT and gets the letter layout.
        switch (attribute.inputType & InputType.TYPE_MASK_CLASS) {
            case InputType.TYPE_CLASS_NUMBER:
            case InputType.TYPE_CLASS_DATETIME:
            // Numbers, dates and phone numbers use the numbers keyboard.
            case InputType.TYPE_CLASS_PHONE:
                currentKeyboard = getKeyboardFor(KeyboardType.NUMBERS, false);
                break;

            case InputType.TYPE_CLASS_TEXT:
            default:
                currentKeyboard = getKeyboardFor(KeyboardType.QWERTY, false);
                // This changes shift only while currentKeyboard is the English letter layout.
                updateShiftKeyState();
        }
        // Without a view the choice is only stored, and onCreateInputView applies currentKeyboard
        // later.
        if (keyboardView != null) {
            setKeyboard(currentKeyboard, currentKeyboard.isShifted());
        }
    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();

        // Clear current composing text.
        composing.setLength(0);

        // The next field starts on the unshifted letter layout with shift OFF.
        shiftState = ShiftState.OFF;

        currentKeyboard = getKeyboardFor(KeyboardType.QWERTY, false);
        currentKeyboard.setShifted(false);

        if (keyboardView != null) {
            keyboardView.closeKeyboard();
        }
    }

    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);

        if (keyboardView != null) {
            keyboardView.closeKeyboard();
        }

        // Settings are reread every time the view starts, so changes show up on the next field.
        // All default to true except the black theme.
        vibrateOnKey = prefs.getBoolean(getString(R.string.settings_vibrate_on_key_press_key), true);
        doubleSpaceEnabled = prefs.getBoolean(getString(R.string.settings_double_space_tap_key), true);
        popupOnKey = prefs.getBoolean(getString(R.string.settings_popup_on_key_press_key), true);
        emojiOnLongPress = prefs.getBoolean(getString(R.string.settings_emoji_on_long_press_switch_key), true);
        blackTheme = prefs.getBoolean(getString(R.string.settings_black_theme_key), false);
        if (blackTheme)
            keyboardView.setBackgroundColor(getColor(android.R.color.black));
        else
            keyboardView.setBackgroundColor(getColor(R.color.colorPrimaryDark));
    }

    /**
     * Auto-caps is wanted only when the input method manager says to offer switching and there is
     * no character on either side of the cursor. Any exception while reading, such as from a null
     * connection, leaves text empty, so it counts as an empty field. A change to false, or any
     * change on a posted recheck, is applied at once. A change from false to true on a direct call
     * is deferred 1000 ms and then rechecked with isPost true.
     */
    private void updateAutoCaps(boolean isPost) {
        String text = "";
        try {
            InputConnection ic = getCurrentInputConnection();
            text = ic.getTextBeforeCursor(1, 0).toString()
                    + ic.getTextAfterCursor(1, 0).toString();
        } catch (Exception ignored) {
        }

        boolean isCurrentlyAutoCaps = currentKeyboard.isAutoCaps();
        boolean newAutoCaps = inputMethodManager.shouldOfferSwitchingToNextInputMethod(getWindowToken());
        newAutoCaps = newAutoCaps && text.isEmpty();

        if (isCurrentlyAutoCaps != newAutoCaps) {
            if (isCurrentlyAutoCaps || isPost) {
                currentKeyboard.setAutoCaps(newAutoCaps);
                if (keyboardView != null) {
                    keyboardView.invalidateAllKeys();
                }
            } else {
                // The Handler attaches to the calling thread's Looper, so the recheck runs on this
                // thread.
                final Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateAutoCaps(true);
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void onCurrentInputMethodSubtypeChanged(InputMethodSubtype subtype) {
        // A subtype change can swap English and Persian. The page is therefore re-chosen from the
        // current editor's input type and reapplied, which also updates the view mode.
        updateForInputType(getCurrentInputEditorInfo());
        setKeyboard(currentKeyboard, currentKeyboard.isShifted());
    }

    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd,
                                  int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd,
                candidatesStart, candidatesEnd);

        // Clear composing text when the cursor moves.
        if (composing.length() > 0 && (newSelStart != candidatesEnd || newSelEnd != candidatesEnd)) {
            composing.setLength(0);
            final InputConnection ic = getCurrentInputConnection();

            if (ic != null) {
                ic.finishComposingText();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The InputMethodService already takes care of the back
                // key for us, to dismiss the input method if it is shown.
                // However, our keyboard could be showing a pop-up window
                // that back should dismiss, so we first allow it to do that.
                if (event.getRepeatCount() == 0 && keyboardView != null) {
                    if (keyboardView.handleBack()) {
                        return true;
                    }
                }
                break;

            case KeyEvent.KEYCODE_DEL:
                // Special handling of the delete key: if we currently are
                // composing text for the user, we want to modify that instead
                // of let the application to the delete itself.
                if (composing.length() > 0) {
                    onKey(Keyboard.KEYCODE_DELETE, null);
                    return true;
                }
                break;

            case KeyEvent.KEYCODE_ENTER:
                // Let the underlying text editor always handle these.
                return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Helper to update the shift state of our keyboard based on the initial
     * editor state.
     */
    private void updateShiftKeyState() {
        EditorInfo ei = getCurrentInputEditorInfo();
        // Only the English letter layout is adjusted, and only when an editor is attached.
        if (ei != null && qwertyKeyboard == currentKeyboard) {
            int caps = 0;
            EditorInfo editorInfo = getCurrentInputEditorInfo();
            InputConnection ic = getCurrentInputConnection();
            if (ic != null && editorInfo != null && editorInfo.inputType != InputType.TYPE_NULL) {
                // Only a caps mode equal to CAP_MODE_CHARACTERS locks shift; word or sentence caps
                // merely shift the next letter.
                caps = ic.getCursorCapsMode(ei.inputType);
                if (caps == TextUtils.CAP_MODE_CHARACTERS) {
                    shiftState = ShiftState.LOCK;
                }
            }
            // At a sentence start caps is non-zero, so isUpper is true and shiftState becomes ON.
            // Once caps is 0 and shift is not locked, it falls back to OFF.
            boolean isUpper = shiftState == ShiftState.LOCK || caps != 0;
            currentKeyboard.setShifted(isUpper);
            currentKeyboard.setShiftLocked(getResources(), shiftState == ShiftState.LOCK);

            // LOCK is left alone here, so caps changes never unlock it.
            if (shiftState != ShiftState.LOCK) {
                shiftState = isUpper ? ShiftState.ON : ShiftState.OFF;
            }

            if (keyboardView != null) {
                keyboardView.invalidateAllKeys();
            }
        }
    }

    // Implementation of OnKeyboardActionListener

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (primaryCode <= -1000) {
            // Codes at or below -1000 are not handled here.
            return;
        }

        // Control codes are handled first. Any remaining code other than mode change is committed
        // as a character code point and followed by a shift update.
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            handleBackspace();
        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            handleShift();
        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            handleClose();
            return;
        } else if (primaryCode == -101) {
            // Language switch key.
            handleLanguageSwitch();
            return;
        } else if (primaryCode == -100) {
            // This key does nothing.
        } else if (primaryCode == -102) {
            // Double space: a period or a space, followed by a space.
            if (doubleSpaceEnabled) {
                // With the setting on, "hi" becomes "hi. "; with it off, it becomes "hi  ".
                commitKeyCode(46);
            } else {
                commitKeyCode(32);
            }
            commitKeyCode(32);
            // Updating shift after the space lets the editor's caps mode shift the next letter.
            updateShiftKeyState();
        } else {
            // Mode change cycles pages: emoji or either symbols page goes to letters and keeps
            // that layout's shift, letters go to numbers, and anything else goes to symbols. Under
            // the Persian subtype getKeyboardFor has no symbols page and returns Persian letters,
            // so Persian numbers lead back to letters.
            if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE && keyboardView != null) {
                boolean isShifted = false;
                if (currentKeyboard == emojiKeyboard ||
                        isSymbolsKeyboard(false) || isSymbolsKeyboard(true)) {
                    currentKeyboard = getKeyboardFor(KeyboardType.QWERTY, false);
                    isShifted = currentKeyboard.isShifted();
                } else if (isQwertyKeyboard()) {
                    currentKeyboard = getKeyboardFor(KeyboardType.NUMBERS, false);
                } else {
                    currentKeyboard = getKeyboardFor(KeyboardType.SYMBOLS, false);
                }

                setKeyboard(currentKeyboard, isShifted);
            } else {
                commitKeyCode(primaryCode);
                updateShiftKeyState();
            }
        }
    }

    /**
     * Commits text sent by the keyboard, flushing any composing text first.
     */
    @Override
    public void onText(CharSequence text) {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) {
            return;
        }

        // The batch lets the flush and the new text reach the editor as one edit.
        ic.beginBatchEdit();

        if (composing.length() > 0) {
            flushComposing(ic);
        }

        ic.commitText(text, 1);
        ic.endBatchEdit();
        updateShiftKeyState();
    }

    private void flushComposing(InputConnection ic) {
        if (composing.length() > 0) {
            ic.commitText(composing, composing.length());
            composing.setLength(0);
        }
    }

    /**
     * Handlers separate from onKey: shift toggles LOCK directly, space opens the system input
     * method picker, and mode change jumps to the emoji page if that setting is on.
     */
    @Override
    public void onSpecialKey(int code) {
        if (code == Keyboard.KEYCODE_SHIFT) {
            // ON and OFF both go to LOCK, and LOCK goes to OFF. updateShiftKeyState then applies
            // it only on the English letter layout.
            shiftState = shiftState == ShiftState.LOCK ? ShiftState.OFF : ShiftState.LOCK;
            updateShiftKeyState();
        } else if (code == ' ') {
            InputMethodManager imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imeManager != null) {
                imeManager.showInputMethodPicker();
            }
        } else if (code == Keyboard.KEYCODE_MODE_CHANGE) {
            if (emojiOnLongPress) {
                setKeyboard(emojiKeyboard, false);
            }
        }
    }

    /**
     * Deletes one character before the caret, or replaces a selection with empty text; with
     * nothing before the caret it does nothing. Shift is recomputed afterward.
     */
    private void handleBackspace() {
        InputConnection inputConnection = getCurrentInputConnection();
        if (inputConnection == null)
            return;
        if (TextUtils.isEmpty(inputConnection.getSelectedText(0))) {
            final CharSequence c = inputConnection.getTextBeforeCursor(1, 0);
            if (c == null || c.length() == 0) {
                return;
            }

            // A low surrogate is the second half of a pair, as in many emoji, so two deletions
            // remove the whole code point instead of leaving half of it.
            if (Character.isLowSurrogate(c.charAt(0))) {
                inputConnection.deleteSurroundingText(1, 0);
            }
            inputConnection.deleteSurroundingText(1, 0);
        } else
            inputConnection.commitText("", 1);
        updateShiftKeyState();
    }

    /**
     * On the English letter layout each press cycles OFF, ON, LOCK and back to OFF. On a symbols
     * page it switches to the other symbols page and clears the old page's shift. Other pages
     * ignore it.
     */
    private void handleShift() {
        if (keyboardView == null) {
            return;
        }

        if (currentKeyboard == qwertyKeyboard) {
            // Alphabet keyboard
            shiftState = shiftState == ShiftState.LOCK ? ShiftState.OFF :
                    shiftState == ShiftState.ON ? ShiftState.LOCK :
                            ShiftState.ON;

            qwertyKeyboard.setShifted(shiftState != ShiftState.OFF);
            currentKeyboard.setShiftLocked(getResources(), shiftState == ShiftState.LOCK);
            keyboardView.invalidateAllKeys();
        } else if (isSymbolsKeyboard(false)) {
            getKeyboardFor(KeyboardType.SYMBOLS, false).setShifted(false);
            currentKeyboard = getKeyboardFor(KeyboardType.SYMBOLS, true);
            setKeyboard(currentKeyboard, false);
        } else if (isSymbolsKeyboard(true)) {
            getKeyboardFor(KeyboardType.SYMBOLS, true).setShifted(false);
            currentKeyboard = getKeyboardFor(KeyboardType.SYMBOLS, false);
            setKeyboard(currentKeyboard, false);
        }
    }

    /**
     * Upper-cases the code while the input view is shown and the view is shifted. Under the
     * Persian subtype it maps the code through persianCharMap; otherwise Character.toChars
     * converts it, giving two chars for a supplementary code point. Returns false without a
     * connection, else the result of commitText.
     */
    private boolean commitKeyCode(int primaryCode) {
        if (isInputViewShown()) {
            if (keyboardView.isShifted()) {
                primaryCode = Character.toUpperCase(primaryCode);
            }
        }

        String value;
        if (isPersianSubtype() && persianCharMap.containsKey(primaryCode)) {
            value = String.valueOf(persianCharMap.get(primaryCode));
        } else {
            value = String.valueOf(Character.toChars(primaryCode));
        }

        InputConnection ic = getCurrentInputConnection();
        if (ic == null) {
            return false;
        }
        return ic.commitText(value, 1);
    }

    @Override
    public void onPress(int primaryCode) {
        // Vibration happens on every press; only the preview depends on the key.
        vibrateKey();

        boolean shouldPreview = true;
        if (primaryCode == Keyboard.KEYCODE_DELETE ||
                primaryCode == Keyboard.KEYCODE_SHIFT ||
                primaryCode == -102 ||
                primaryCode == -101 ||
                primaryCode == Keyboard.KEYCODE_MODE_CHANGE ||
                primaryCode == Keyboard.KEYCODE_DONE ||
                primaryCode == Keyboard.KEYCODE_ALT ||
                primaryCode == '\n' ||
                primaryCode == ' ' ||
                primaryCode <= -1000) {
            shouldPreview = false;
        }

        // Special keys, enter and space show no preview.
        if (keyboardView != null) {
            keyboardView.setPreviewEnabled(popupOnKey && shouldPreview);
        }
    }

    /**
     * flushComposing touches the connection only when composing is non-empty, so a null connection
     * causes no call when nothing is pending.
     */
    private void handleClose() {
        flushComposing(getCurrentInputConnection());
        requestHideSelf(0);
        if (keyboardView != null) {
            keyboardView.closeKeyboard();
        }
    }

    /**
     * Reads the token from the input method window's layout attributes. Returns null if the dialog
     * or its window is missing, and callers pass that null on to the manager.
     */
    private IBinder getWindowToken() {
        final Dialog window = getWindow();
        if (window == null) {
            return null;
        }

        final Window dialogWindow = window.getWindow();
        if (dialogWindow == null) {
            return null;
        }

        return dialogWindow.getAttributes().token;
    }

    private void handleLanguageSwitch() {
        // false allows switching to another input method, not only to this one's subtypes.
        inputMethodManager.switchToNextInputMethod(getWindowToken(), false /* onlyCurrentIme */);
    }

    /**
     * Auto-caps is rechecked after each key release, since the text around the caret may have
     * changed.
     */
    @Override
    public void onRelease(int primaryCode) {
        updateAutoCaps(false);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false; // let the touch event go through
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeLeft() {
    }

    /**
     * Swiping down closes like the cancel key, flushing pending composing text first.
     */
    @Override
    public void swipeDown() {
        handleClose();
    }

    @Override
    public void swipeUp() {
    }

    /**
     * Logical pages; getKeyboardFor turns one into a concrete layout for the current language.
     */
    enum KeyboardType {
        QWERTY,
        NUMBERS,
        SYMBOLS;
    }

    /**
     * LOCK persists across keys. ON and OFF are recomputed from the editor's caps mode after
     * committed keys on the English letter layout.
     */
    enum ShiftState {
        OFF,
        ON,
        LOCK;
    }

    private boolean blackTheme = false;

    private boolean vibrateOnKey = true;
    private boolean popupOnKey = true;
    private boolean doubleSpaceEnabled = true;
    private boolean emojiOnLongPress = true;

    private static HashMap<Integer, Character> persianCharMap;

    private EmojiKeyboard emojiKeyboard;

    private ShiftState shiftState;

    private LayoutKeyboard qwertyKeyboard;

    private LayoutKeyboard persianKeyboard;

    private LayoutKeyboard numbersKeyboard;

    private LayoutKeyboard persianNumbersKeyboard;

    private LayoutKeyboard symbolsKeyboard;
    private LayoutKeyboard symbolsShiftKeyboard;

    private LayoutKeyboard currentKeyboard;

    // The view of the keyboard.
    private AndroidKeyboardView keyboardView;

    private StringBuilder composing = new StringBuilder();

    private InputMethodManager inputMethodManager;

    /**
     * Compares what the view shows, not currentKeyboard, so it needs a view; both letter layouts
     * count.
     */
    private boolean isQwertyKeyboard() {
        return keyboardView.getKeyboard() == qwertyKeyboard || keyboardView.getKeyboard() == persianKeyboard;
    }

    private boolean isSymbolsKeyboard(boolean shifted) {
        if (shifted) {
            return keyboardView.getKeyboard() == symbolsShiftKeyboard;
        } else
            return keyboardView.getKeyboard() == symbolsKeyboard;
    }

    /**
     * The Persian subtype has only letters and numbers, so any other type, including SYMBOLS,
     * returns Persian letters. The shifted flag matters only for English symbols.
     */
    private LayoutKeyboard getKeyboardFor(KeyboardType type, boolean shifted) {
        if (isPersianSubtype()) {
            switch (type) {
                case QWERTY:
                default:
                    return persianKeyboard;
                case NUMBERS:
                    return persianNumbersKeyboard;
            }
        }
        switch (type) {
            case QWERTY:
            default:
                return qwertyKeyboard;
            case NUMBERS:
                return numbersKeyboard;
            case SYMBOLS:
                return shifted ? symbolsShiftKeyboard : symbolsKeyboard;
        }
    }

    /**
     * A null subtype counts as English. The locale must equal "fa_IR" exactly, so "fa" alone is
     * not Persian.
     */
    private boolean isPersianSubtype() {
        InputMethodSubtype subtype = inputMethodManager.getCurrentInputMethodSubtype();
        if (subtype == null)
            return false;
        return subtype.getLocale().equals("fa_IR");
    }

    private void vibrateKey() {
        if (!vibrateOnKey)
            return;
        // API 26 and later use a 15 ms one-shot effect at amplitude 1, the lowest in its 1 to 255
        // range. Older devices get the duration-only call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            vibrator.vibrate(VibrationEffect.createOneShot(15, 1));
        else
            vibrator.vibrate(15);
    }

    // Always use fullscreen mode.
    @Override
    public boolean onEvaluateFullscreenMode() {
        return true;
    }
}
