/*
 * Looks up each view of a launcher layout under a root view by resource id and stores it in the
 * matching field of a LauncherActivity, all within the constructor. The unbind method has an empty
 * body.
 */
package self.criticism.keight.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wxqyad.ynsjqyr.kpeibnq.R;

import self.criticism.keight.view.SlideImageView;

public class LauncherActivity_ViewBinding implements Unbinder {
  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    // Each lookup is required: Butter Knife throws if the id is absent under source or the view
    // has another type, naming the quoted field in the error.
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar1, "field 'seekBar'", SeekBar.class);
    target.slideImageView = Utils.findRequiredViewAsType(source, R.id.slideimga, "field 'slideImageView'", SlideImageView.class);
    target.resultText = Utils.findRequiredViewAsType(source, R.id.resultText, "field 'resultText'", TextView.class);
    // flashView is stored as a plain View, so only its presence is checked, not its type.
    target.flashView = Utils.findRequiredView(source, R.id.flash_view, "field 'flashView'");
    target.beian_numb = Utils.findRequiredViewAsType(source, R.id.beian_numb, "field 'beian_numb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
