/*
 * Rate-limits ads through static timestamps that every page in this package shares. loadAds fills
 * up to two banner containers from the ad SDK, at most once per interval. AdFragment reads and
 * writes lastAdShownTime and AD_INTERVAL_MILLIS here, and FullScreenAdManager clears
 * fullScreenAllowed, so these fields are process-wide state, not per page.
 */
package self.criticism.keight.ad;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import self.criticism.keight.base.BaseActivity;

/**
 * 带广告的页面：广告间隔与 banner
 */
public abstract class AdActivity extends BaseActivity {
    /** 上次插屏广告时间 */
    public static long lastAdShownTime;
    /** 上次 banner 时间 */
    public static long lastBannerShownTime;
    /** 是否允许进入主页时的全屏广告 */
    public static boolean fullScreenAllowed = true;
    /** 两次广告的最短间隔，服务器的 adDelay(分钟) 会改写它 */
    public static long AD_INTERVAL_MILLIS = 60 * 1000;

    /**
     * 广告开启且到了间隔时，在两个容器里各加载一个 banner；没有广告时容器保持为空
     */
    protected void loadAds(ViewGroup banner, ViewGroup banner2) {
        long now = System.currentTimeMillis();
        // Example: with the default 60000 ms, a page opened 30 s after the previous banner load
        // returns here and leaves its containers untouched.
        if (AdConfig.closeAd || now - lastBannerShownTime < AD_INTERVAL_MILLIS) {
            return;
        }
        // Stamped before the requests are sent, so a load that fails still uses up the interval.
        lastBannerShownTime = now;
        // Each non-null container gets its own request, so a page with one container passes null
        // for the other.
        for (ViewGroup container : new ViewGroup[]{banner, banner2}) {
            if (container == null) {
                continue;
            }
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AdConfig.getBannerCodeId())
                    .setExpressViewAcceptedSize(ScreenSizeHelper.getExpressWidth(this), 0)
                    .build();
            AdSdkHelper.getAdManager().createAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    container.removeAllViews();
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    container.removeAllViews();
                    if (!ads.isEmpty()) {
                        container.addView(ads.get(0).getExpressAdView());
                        ads.get(0).render();
                    }
                }
            });
        }
    }
}
