/*
 * Gates a fragment action behind an optional interstitial video. loadAds either shows one or goes
 * straight to the subclass's onAdClosed, using the last-shown time and interval kept in
 * AdActivity.
 */
package self.criticism.keight.ad;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import self.criticism.keight.base.BaseFragment;

/**
 * 带插屏广告的碎片：每个操作先经过 loadAds()，广告结束后回到 onAdClosed()
 */
public abstract class AdFragment extends BaseFragment {

    /**
     * 广告开启且到了间隔时展示插屏；无论关闭、无广告还是广告关闭，都只回调一次 onAdClosed()
     */
    protected void loadAds() {
        long now = System.currentTimeMillis();
        if (AdConfig.closeAd || now - AdActivity.lastAdShownTime < AdActivity.AD_INTERVAL_MILLIS) {
            onAdClosed();
            return;
        }
        // Recorded before loading, so an error still counts toward the interval for every fragment
        // and activity.
        AdActivity.lastAdShownTime = now;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getInterstitialCodeId()).build();
        AdSdkHelper.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                onAdClosed();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The action resumes only when the SDK calls this interaction listener, not when
                // the video starts.
                ad.setFullScreenVideoAdInteractionListener(() -> onAdClosed());
                ad.showFullScreenVideoAd(activity);
            }
        });
    }

    protected abstract void onAdClosed();
}
