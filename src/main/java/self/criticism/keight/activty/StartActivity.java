/*
 * Entry screen that shows the privacy dialog when needed, then moves on to LauncherActivity and
 * closes itself whichever way the user chooses.
 */
package self.criticism.keight.activty;

import android.content.Intent;

import com.wxqyad.ynsjqyr.kpeibnq.R;

import self.criticism.keight.base.BaseActivity;
import self.criticism.keight.view.PrivacyDialog;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        // true when the dialog is shown and will report the user's choice
        boolean busy = PrivacyDialog.showIfNeeded(this, new PrivacyDialog.Callback() {
            @Override
            public void onAgree() {
                startActivity(new Intent(mContext
                        , LauncherActivity.class));
                // Finishing removes this entry screen, so Back from the launcher does not return
                // here.
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
        // A false result means the dialog was skipped, so the launcher is started here instead of
        // in onAgree.
        if (!busy) {
            startActivity(new Intent(this
                    , LauncherActivity.class));
            finish();
        }
    }
}
