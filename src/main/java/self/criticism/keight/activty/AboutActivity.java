/*
 * Shows the about screen: initView fills the layout named by getLayoutId with a title, a fixed
 * version label and a back button whose click closes the activity.
 */
package self.criticism.keight.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.wxqyad.ynsjqyr.kpeibnq.R;

import self.criticism.keight.base.BaseActivity;

public class AboutActivity extends BaseActivity {
  @BindView(R.id.topbar) QMUITopBarLayout topBar;
  @BindView(R.id.version) TextView version;

  @Override protected int getLayoutId() {
    return R.layout.about_ui;
  }

  @Override protected void initView() {
    topBar.setTitle("关于我们");
    topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClick(v));
    version.setText("V2.6");
  }

  /**
   * Finishing returns to whichever screen started this one.
   */
  private void onBackClick(View v){
    finish();
  }
}
