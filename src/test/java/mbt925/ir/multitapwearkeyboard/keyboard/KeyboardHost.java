/*
 * Drives SoftKeyboard as the framework would for tests. The constructor optionally sets the
 * current subtype, creates the service, starts input on an EditText, shows the window and then
 * fetches the keyboard view. press and swipeDown feed synthetic touches straight to that view and
 * idle the main looper, so the typed text is in the EditText on return.
 */
package mbt925.ir.multitapwearkeyboard.keyboard;

import static org.robolectric.Shadows.shadowOf;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.EditText;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

// Does the system's part in hosting SoftKeyboard: binds an editor, shows the window, taps keys.
class KeyboardHost {
    final SoftKeyboard ime;
    final EditText editText = new EditText(RuntimeEnvironment.getApplication());
    final AndroidKeyboardView view;

    KeyboardHost(int inputType, String locale) throws Exception {
        if (locale != null) {
            InputMethodManager imm = RuntimeEnvironment.getApplication().getSystemService(InputMethodManager.class);
            shadowOf(imm).setCurrentInputMethodSubtype(new InputMethodSubtype.InputMethodSubtypeBuilder().setSubtypeLocale(locale).build());
        }
        ime = Robolectric.setupService(SoftKeyboard.class);
        editText.setInputType(inputType);
        EditorInfo info = new EditorInfo();
        ((InputMethodService.InputMethodImpl) ime.onCreateInputMethodInterface()).startInput(editText.onCreateInputConnection(info), info);
        // The input method window needs a token before showWindow; a fresh Binder is supplied as
        // one.
        ReflectionHelpers.callInstanceMethod(ime.getWindow(), "setToken", ReflectionHelpers.ClassParameter.from(IBinder.class, new Binder()));
        ime.showWindow(true);
        idle();
        // Read by reflection from SoftKeyboard's private field after the window was shown and the
        // looper idled.
        view = ReflectionHelpers.getField(ime, "keyboardView");
    }

    String text() {
        return editText.getText().toString();
    }

    Keyboard.Key key(String label) {
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            // Matches label text only, so keys without a label are never found; the first match in
            // layout order wins.
            if (key.label != null && label.contentEquals(key.label)) {
                return key;
            }
        }
        return null;
    }

    // Taps the key with this label, held for a long press when it ends in '!'; false if the keyboard showing has none.
    boolean press(String label) {
        // A lone "!" is a label to tap, not a hold marker, because holding needs at least two
        // characters.
        boolean hold = label.length() > 1 && label.endsWith("!");
        Keyboard.Key key = key(hold ? label.substring(0, label.length() - 1) : label);
        if (key == null) {
            return false;
        }
        // Aims at the key's centre, adding back the view padding that key coordinates leave out: x
        // 40, width 20 and padding 5 give 55.
        float x = key.x + key.width / 2f + view.getPaddingLeft();
        float y = key.y + key.height / 2f + view.getPaddingTop();
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, down, x, y);
        // One second of clock with the finger down lets a long-press timeout fire; zero only runs
        // messages already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(hold ? 1 : 0));
        touch(down, MotionEvent.ACTION_UP, SystemClock.uptimeMillis(), x, y);
        idle();
        return true;
    }

    // A fast downward stroke from the top row.
    void swipeDown() {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 5; i++) {
            // Six events, ten ms apart, at the horizontal centre; for a 200-pixel-high view, y
            // runs 10, 50, 90, 130, 170, 210.
            touch(down, i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, down + 10 * i, view.getWidth() / 2f, 10 + i * view.getHeight() / 5f);
        }
        idle();
    }

    void touch(long down, int action, long time, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
