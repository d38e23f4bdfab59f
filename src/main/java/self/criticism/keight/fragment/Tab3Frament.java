/*
 * Shows a titled top bar and, on a click, loads an ad before opening WriteActivity. The click
 * stores the position to open and calls loadAds. When the ad closes, onAdClosed reads and clears
 * that position, so the launch follows the ad.
 */
package self.criticism.keight.fragment;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.wxqyad.ynsjqyr.kpeibnq.R;

import self.criticism.keight.activty.WriteActivity;
import self.criticism.keight.ad.AdFragment;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    /**
     * A value of -1 means no launch is pending; a click sets it to 0.
     */
    private int pendingPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }


    @Override
    protected void initView() {
        topBar.setTitle("检讨书查找");
    }

    @Override
    protected void onAdClosed() {
        // Posted to the top bar's queue, so the launch runs on the UI thread after the current
        // callback. Resetting to -1 keeps a later ad close from opening the screen again.
        topBar.post(() -> {
            if (pendingPosition != -1) {
                WriteActivity.Companion.startWriteActivity(activity, pendingPosition);
            }
            pendingPosition = -1;
        });
    }

    @OnClick
    public void onClick(View view) {
        pendingPosition = 0;
        loadAds();
    }

}
