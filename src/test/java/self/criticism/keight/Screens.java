package self.criticism.keight;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Finds and clicks what a user sees: views by their exact text, in screens and dialogs. */
public final class Screens {
    private Screens() {
    }

    /**
     * Depth first, children in index order. Returns the first TextView whose whole text equals
     * text, or null.
     */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the action with this text in the latest dialog. */
    public static void clickInDialog(String text) {
        // A dialog must have been shown already, since the latest dialog is used without a null
        // check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View action = findText(dialog.getWindow().getDecorView(), text);
        if (action == null) {
            throw new AssertionError("no '" + text + "' in the dialog");
        }
        // QMUI wraps the action's text in a clickable parent
        while (!action.isClickable()) {
            action = (View) action.getParent();
        }
        action.performClick();
        idle();
    }

    /** Grants (MODE_ALLOWED) or refuses the app's all-files access, as its settings page would. */
    public static void storage(int mode) {
        // Only the app op for this app's own uid and package is changed.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    public static void idle() {
        // Runs the tasks already due on the paused main looper. Delayed posts stay queued until
        // the clock advances.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for answers that come from other threads. */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        // Waits at most 15 s of wall time. Each round advances the looper clock by 100 ms, so
        // delayed posts come due, and sleeps 20 ms so other threads can make progress.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and waiting continues until the condition holds
                // or the time runs out.
                Thread.currentThread().interrupt();
            }
        }
    }
}
