/*
 * Starts the ad SDK and keeps the user's personalized-ads choice in private shared preferences.
 * Every config built here, at init or after a change, carries that choice, so the running SDK and
 * the stored setting stay in step.
 */
package self.criticism.keight.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import self.criticism.keight.App;

/**
 * 穿山甲广告 SDK 的初始化与个性化推荐开关
 */
public class AdSdkHelper {
    private static final String PREFS_NAME = "ad_settings";
    private static final String KEY_PERSONALIZED = "personalized_ads";

    public static void init(TTAdSdk.Callback callback) {
        TTAdSdk.init(App.getInstance(), buildConfig(), callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public static boolean isPersonalizedAdsEnabled() {
        // Personalization counts as on until the user turns it off.
        return preferences().getBoolean(KEY_PERSONALIZED, true);
    }

    public static void setPersonalizedAds(boolean enabled) {
        preferences().edit().putBoolean(KEY_PERSONALIZED, enabled).apply();
        // The preference is written first, so buildConfig reads the new value when the config is
        // pushed to the running SDK.
        TTAdSdk.updateAdConfig(buildConfig());
    }

    private static TTAdConfig buildConfig() {
        // The choice reaches the SDK as a JSON data entry, "1" when enabled and "0" when disabled.
        String personalType = isPersonalizedAdsEnabled() ? "1" : "0";
        return new TTAdConfig.Builder()
                .appId(AdConfig.getAppId())
                .data("[{\"name\":\"personal_ads_type\",\"value\":\"" + personalType + "\"}]")
                .build();
    }

    private static SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
