/*
 * Wires the views of a note screen into a NoteActivity. The constructor looks up each view by id
 * inside the given root view and stores it, cast to the expected widget type, in the matching
 * field of the target. Every lookup is required, so a missing id or a view of another type fails
 * while the binding is being built.
 */
package self.criticism.keight.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.media.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class NoteActivity_ViewBinding implements Unbinder {

    /**
     * Must run on the UI thread, after the target's layout has been inflated into source, since
     * every field is read from source at once.
     */
    @UiThread
    public NoteActivity_ViewBinding(NoteActivity target, View source) {
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, com.wxqyad.ynsjqyr.kpeibnq.R.id.date, "field 'date'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, com.wxqyad.ynsjqyr.kpeibnq.R.id.content, "field 'content'", EditText.class);
        target.addimg = Utils.findRequiredViewAsType(source, com.wxqyad.ynsjqyr.kpeibnq.R.id.addimg, "field 'addimg'", QMUIAlphaImageButton.class);
        target.img = Utils.findRequiredViewAsType(source, com.wxqyad.ynsjqyr.kpeibnq.R.id.img, "field 'img'", ImageView.class);
        target.topbar = Utils.findRequiredViewAsType(source, com.wxqyad.ynsjqyr.kpeibnq.R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, com.wxqyad.ynsjqyr.kpeibnq.R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

  @Override
  public void unbind() {
  }
}
