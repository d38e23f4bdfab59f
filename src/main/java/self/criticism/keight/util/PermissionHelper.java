/*
 * Requests runtime permissions through XXPermissions and reports only full success to the caller.
 * A partial grant or a denial shows a dialog that offers to open the system permission settings.
 */
package self.criticism.keight.util;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PermissionHelper {
    public static void requestPermissions(Activity activity, PermissionCallback callback, String ... permissions) {
        XXPermissions request = XXPermissions.with(activity);
        request.permission(permissions);
        request.request(new OnPermissionCallback() {
            // A separate flag for each request, so that if both a partial grant in onGranted and
            // onDenied arrive, the dialog appears only once.
            boolean alreadyShown = false;
            @Override
            public void onGranted(List<String> list, boolean all) {
                if (all) {
                    if (callback != null) {
                        // The callback is skipped when null, so callers can request permissions
                        // without reacting to the result.
                        callback.onGranted();
                    }
                } else {
                    if (!alreadyShown) {
                        showPermissionDialog(activity, list);
                        alreadyShown = true;
                    }
                }
            }

            @Override
            public void onDenied(List<String> list, boolean never) {
                if (!alreadyShown) {
                    showPermissionDialog(activity, list);
                    alreadyShown = true;
                }
            }
        });
    }

    private static void showPermissionDialog(Activity activity, List<String> permissions) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("未授予相关权限，功能无法正常使用，是否去授权？");
        builder.addAction("否", (dialog, index) -> dialog.dismiss());
        builder.addAction("是", (dialog, index) -> {
            dialog.dismiss();
            // Opens the permission settings page for the listed permissions, and the caller is not
            // told the outcome.
            XXPermissions.startPermissionActivity(activity, permissions);
        });
        builder.show();
    }

    public interface PermissionCallback {
        void onGranted();
    }
}
