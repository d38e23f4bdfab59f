/*
 * Feedback screen that takes a typed message and one attached picture. Tapping the image slot
 * checks storage permission. If the permission is granted, the media picker opens at once;
 * otherwise a dialog explains the need, and its confirm action runs the permission request. Both
 * launch paths share the picker launcher registered in initView, whose result is drawn into that
 * same image slot. Submitting shows a tip, clears the text and closes the screen.
 */
package self.criticism.keight.activty;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.MediaPickerParameter;
import com.quexin.pickmedialib.MediaPickerResult;
import com.wxqyad.ynsjqyr.kpeibnq.R;

import com.hjq.permissions.XXPermissions;

import self.criticism.keight.base.BaseActivity;
import self.criticism.keight.util.PermissionHelper;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.addimg)
    ImageView addimg;



    /**
     * Built in initView, and both picker launch paths call it, so they rely on initView having run
     * first.
     */
    private ActivityResultLauncher<MediaPickerParameter> mediaLauncher;


    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.addimg:


                // When the permission is granted, this goes straight to a single-picture pick.
                // Otherwise the user is asked through a dialog before any permission request is
                // made.
                if (XXPermissions.isGranted(activity,  Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    MediaPickerParameter request = new MediaPickerParameter();
                    request.picture();
                    request.max(1);
                    mediaLauncher.launch(request);
                } else {
                    // Back presses and outside taps cannot close this dialog, so the user must
                    // choose cancel, which only closes it, or confirm.
                    new QMUIDialog.MessageDialogBuilder(activity)
                            .setTitle("权限")
                            .setMessage("需要获取存取权限，用于选择图片")
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .addAction("取消", (dialog, index) -> {
                                dialog.dismiss();
                            })
                            .addAction("确认", (dialog, index) -> {
                                requestPermission(dialog, index);
                            })
                            .show();
                }
                break;
            case R.id.btnSubmit:
                showSuccessTip(etContent, "提交成功");
                etContent.setText("");
                finish();
                break;
        }
    }

    /**
     * Closes the explaining dialog and then requests the permission. The picker opens only after
     * the callback nested inside the first grant also reports granted, using the same one-picture
     * request as the direct path.
     */
    private void requestPermission(QMUIDialog dialog, int index) {
        dialog.dismiss();

        PermissionHelper.requestPermissions(activity, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                PermissionHelper.requestPermissions(activity, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {

                        MediaPickerParameter request = new MediaPickerParameter();
                        request.picture();
                        request.max(1);
                        mediaLauncher.launch(request);
                    }

                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        topBar.setTitle("建议反馈");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClick(v));
        // AndroidX expects result launchers to be registered before the activity is started. The
        // callback runs when the picker returns.
        mediaLauncher = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<MediaPickerResult>() {
            @Override
            public void onActivityResult(MediaPickerResult result) {
                // Only the first picked item is shown, which matches the max(1) limit set on each
                // request.
                if (result.isPicked()) {
                    Glide.with(activity)
                            .load(result.getResultData().get(0).getPath())
                            .into(addimg);
                }
            }
        });
    }

    private void onBackClick(View v){
        finish();
    }
}
