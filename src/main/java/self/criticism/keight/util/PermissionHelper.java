package self.criticism.keight.util;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import d.c.a.d_2;
import d.c.a.j;

import java.util.List;

public class PermissionHelper {
    public static void requestPermissions(Activity activity, PermissionCallback callback, String ... permissions) {
        j request = j.l(activity);
        request.g(permissions);
        request.h(new d_2() {
            boolean alreadyShown = false;
            @Override
            public void b(List<String> list, boolean all) {
                if (all) {
                    if (callback != null) {
                        callback.onRefused();
                    }
                } else {
                    if (!alreadyShown) {
                        showPermissionDialog(activity, list);
                        alreadyShown = true;
                    }
                }
            }

            @Override
            public void a(List<String> list, boolean all) {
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
            j.j(activity, permissions);
        });
        builder.show();
    }

    public interface PermissionCallback {
        void onRefused();
    }
}
