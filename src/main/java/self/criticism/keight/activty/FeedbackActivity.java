package self.criticism.keight.activty;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.b;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.k;
import com.quexin.pickmedialib.l;
import com.wxqyad.ynsjqyr.kpeibnq.R;

import d.c.a.j;

import self.criticism.keight.base.BaseActivity;
import self.criticism.keight.util.PermissionHelper;

public class FeedbackActivity extends BaseActivity {
    @BindView
    QMUITopBarLayout topBar;
    @BindView
    EditText etContent;
    @BindView
    ImageView addimg;



    private ActivityResultLauncher<k> mediaLauncher;


    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.addimg:


                if (j.d(activity,  Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    k request = new k();
                    request.q();
                    request.r(1);
                    mediaLauncher.launch(request);
                } else {
                    new QMUIDialog.a(activity)
                            .C("权限")
                            .v("需要获取存取权限，用于选择图片")
                            .t(false)
                            .u(false)
                            .c("取消", (dialog, index) -> {
                                dialog.dismiss();
                            })
                            .c("确认", (dialog, index) -> {
                                requestPermission(dialog, index);
                            })
                            .w();
                }
                break;
            case R.id.btnSubmit:
                showSuccessTip(etContent, "提交成功");
                etContent.setText("");
                finish();
                break;
        }
    }

    private void requestPermission(QMUIDialog dialog, int index) {
        dialog.dismiss();

        PermissionHelper.requestPermissions(activity, new PermissionHelper.PermissionCallback() {
            @Override
            public void onRefused() {
                PermissionHelper.requestPermissions(activity, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onRefused() {

                        k request = new k();
                        request.q();
                        request.r(1);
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
        topBar.o("建议反馈");
        topBar.k(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClick(v));
        mediaLauncher = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<l>() {
            @Override
            public void onActivityResult(l result) {
                if (result.d()) {
                    b.v(activity)
                            .r(result.c().get(0).l())
                            .p0(addimg);
                }
            }
        });
    }

    private void onBackClick(View v){
        finish();
    }
}
