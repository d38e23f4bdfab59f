/*
 * Binds the views of a Tab2Frament layout onto its fields through ButterKnife. The constructor
 * looks up each view by id inside the given root view and casts it to the field's type.
 * findRequiredViewAsType throws when a view is missing or has another type, so the layout must
 * hold all eight ids. unbind does nothing, so the fields keep their views afterwards.
 */
package self.criticism.keight.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.R;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab2Frament_ViewBinding implements Unbinder {
  @UiThread
  public Tab2Frament_ViewBinding(Tab2Frament target, View view) {
    target.add = Utils.findRequiredViewAsType(view, R.id.add, "field 'add'", ImageView.class);
    target.list = Utils.findRequiredViewAsType(view, com.wxqyad.ynsjqyr.kpeibnq.R.id.list, "field 'list'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(view, com.wxqyad.ynsjqyr.kpeibnq.R.id.empty_view, "field 'empty_view'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(view, com.wxqyad.ynsjqyr.kpeibnq.R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(view, com.wxqyad.ynsjqyr.kpeibnq.R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(view, com.wxqyad.ynsjqyr.kpeibnq.R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(view, com.wxqyad.ynsjqyr.kpeibnq.R.id.iv4, "field 'iv4'", ImageView.class);
    // The top bar must be a QMUITopBarLayout; any other view type at this id makes the bind fail.
    target.topbar = Utils.findRequiredViewAsType(view, com.wxqyad.ynsjqyr.kpeibnq.R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
  }
}
