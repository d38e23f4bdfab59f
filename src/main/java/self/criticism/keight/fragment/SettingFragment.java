/*
 * Settings screen that opens feedback, privacy, policy and about pages and lets the user toggle
 * personalized ads through AdSdkHelper. initViews syncs the toggle icon with the stored setting
 * and shows the toggle only for one channel. viewClick dispatches taps by view id, flipping the
 * setting and the icon together so they stay in step.
 */
package self.criticism.keight.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.wxqyad.ynsjqyr.kpeibnq.R;

import self.criticism.keight.util.BeianHelper;
import self.criticism.keight.activty.AboutActivity;
import self.criticism.keight.activty.FeedbackActivity;
import self.criticism.keight.activty.PrivacyActivity;
import self.criticism.keight.ad.AdSdkHelper;
import self.criticism.keight.base.BaseFragment;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.qtv_user_notice)
    TextView qtv_user_notice;
    @BindView(R.id.beian_numb)
    TextView beian_numb;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        // The icon follows AdSdkHelper's current value each time initViews runs, not a cached
        // field.
        if (AdSdkHelper.isPersonalizedAdsEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }

        // The toggle and its label are visible only when the channel string resource equals this
        // fixed name. Otherwise they are GONE and cannot be tapped.
        if ("vivo".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
            qtv_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
            qtv_user_notice.setVisibility(View.GONE);
        }
        beian_numb.setText(BeianHelper.getBeianNumber());
    }

    @OnClick
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.layoutPrivacy:
                // One activity serves both pages, chosen by the second argument: 0 here, 1 for
                // policy.
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutAbout:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            // The label and the icon share one branch, so tapping either toggles the setting.
            case R.id.qtv_user_notice:
            case R.id.qib_user_notice:
                // Reads the setting again on each tap, so the icon, stored value and toast all
                // follow the new state: enabled becomes disabled, and disabled becomes enabled.
                if (AdSdkHelper.isPersonalizedAdsEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkHelper.setPersonalizedAds(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkHelper.setPersonalizedAds(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
