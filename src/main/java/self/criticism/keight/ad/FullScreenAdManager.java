/*
 * Shows a full-screen video ad in whichever activity was last given to setActivity, through a
 * lazily created singleton. Without force, it fires at most once until
 * AdActivity.fullScreenAllowed is set true again.
 */
package self.criticism.keight.ad;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * 进入主页时的全屏广告(adMode 2)
 */
public class FullScreenAdManager {
    private static FullScreenAdManager instance;
    private Activity activity;

    public static FullScreenAdManager getInstance() {
        if (instance == null) {
            instance = new FullScreenAdManager();
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param force 为 true 时不看 AdActivity.fullScreenAllowed，否则每次验证后只展示一次
     */
    public void loadFullScreenAd(boolean force) {
        // Nothing happens when ads are closed or no activity is set. It also stops when the
        // one-shot flag is spent and force is false.
        if (AdConfig.closeAd || activity == null || !(force || AdActivity.fullScreenAllowed)) {
            return;
        }
        // Cleared even on a forced call and before the load, so a failed load also uses up the
        // allowance.
        AdActivity.fullScreenAllowed = false;
        // Captured now, so a later setActivity does not redirect an ad that is already loading.
        Activity target = activity;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getFullScreenCodeId()).build();
        AdSdkHelper.getAdManager().createAdNative(target).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "全屏广告加载失败 " + code + " " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.showFullScreenVideoAd(target);
            }
        });
    }
}
