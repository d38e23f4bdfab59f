/*
 * Shows a titled top bar whose right-hand button opens a media picker limited to pictures.
 * initView sets the button listener first and registers the result launcher second. The listener
 * reads launcher only when clicked, so this order works as long as initView finishes before any
 * click. The picker's result arrives in the registered callback.
 */
package self.criticism.keight.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaPickerParameter;
import com.quexin.pickmedialib.MediaPickerResult;
import com.quexin.pickmedialib.PickerMediaContract;
import com.wxqyad.ynsjqyr.kpeibnq.R;

import self.criticism.keight.ad.AdFragment;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    /**
     * Set in initView and null until then.
     */
    private ActivityResultLauncher<MediaPickerParameter> launcher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        topbar.setTitle("语录");
        topbar.addRightTextButton("选择", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaPickerParameter selectorSettings = new MediaPickerParameter();
                selectorSettings.picture();
                // Request code 1 goes to the picker with the other parameters; nothing here reads
                // it back.
                selectorSettings.requestCode(1);
                launcher.launch(selectorSettings);

            }
        });
        // AndroidX accepts registerForActivityResult only before the fragment is started, so
        // calling initView later would throw.
        launcher = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<MediaPickerResult>() {
            @Override
            public void onActivityResult(MediaPickerResult selectorResult) {
                selectorResult.isPicked();
            }
        });
    }

    @Override
    protected void onAdClosed() {

    }
}
