/*
 * Asks once per install for consent to the user agreement and privacy policy, and stores agreement
 * in private preferences. The return value tells the caller whether to wait for the callback or
 * continue at once.
 */
package self.criticism.keight.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * 首次启动时的用户协议和隐私政策确认框，同意后记住选择
 */
public class PrivacyDialog {
    private static final String PREFS_NAME = "privacy";
    private static final String KEY_AGREED = "agreed";

    public interface Callback {
        void onAgree();

        void onDisagree();
    }

    /**
     * @return true 表示正在询问，结果通过 callback 返回；false 表示已经同意过
     */
    public static boolean showIfNeeded(Activity activity, Callback callback) {
        SharedPreferences preferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Once the user has agreed, the dialog never shows again and no callback fires.
        if (preferences.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("欢迎使用本应用！请您仔细阅读《用户协议》和《隐私政策》，了解我们如何收集、使用和保护您的信息。"
                        + "您可以在“我的”页面随时查看。点击“同意”即表示您已阅读并同意上述协议。")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction("不同意", (dialog, index) -> {
                    dialog.dismiss();
                    // Disagreeing stores nothing, so the next call asks again.
                    callback.onDisagree();
                })
                .addAction("同意", (dialog, index) -> {
                    // Saved before the callback, so code run inside onAgree already reads the
                    // agreement as true.
                    preferences.edit().putBoolean(KEY_AGREED, true).apply();
                    dialog.dismiss();
                    callback.onAgree();
                })
                .show();
        return true;
    }
}
