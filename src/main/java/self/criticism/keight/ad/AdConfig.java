/*
 * Keeps the ad settings as mutable static state shared by the whole process: an app id and four
 * slot code ids behind getters and setters, plus public switches that are read and written
 * directly. Until a setter runs, the app id is "1" and every code id is empty. None of the
 * accessors synchronise. isHuawei compares the build's channel string resource with a fixed
 * channel name.
 */
package self.criticism.keight.ad;

import com.wxqyad.ynsjqyr.kpeibnq.R;

import self.criticism.keight.App;

/**
 * 广告配置：启动页从服务器取得后写入
 */
public class AdConfig {
    /** 友盟 appkey */
    public static final String appKey = "651d1dad3fe214897e7a4fbe";

    private static String appId = "1";
    private static String feedCodeId = "";
    private static String interstitialCodeId = "";
    private static String fullScreenCodeId = "";
    private static String bannerCodeId = "";

    /** 关闭全部广告 */
    public static boolean closeAd;
    /** 广告形式 1~5，2 为进入主页时的全屏广告 */
    public static int adMode;
    /** 是否展示开屏广告 */
    public static boolean isSplash = true;
    public static boolean switch2Open;
    public static boolean switch3Open;
    public static boolean switch4Open;
    public static boolean switch5Open;

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String appId) {
        AdConfig.appId = appId;
    }

    public static String getFeedCodeId() {
        return feedCodeId;
    }

    public static void setFeedCodeId(String feedCodeId) {
        AdConfig.feedCodeId = feedCodeId;
    }

    public static String getInterstitialCodeId() {
        return interstitialCodeId;
    }

    public static void setInterstitialCodeId(String interstitialCodeId) {
        AdConfig.interstitialCodeId = interstitialCodeId;
    }

    public static String getFullScreenCodeId() {
        return fullScreenCodeId;
    }

    public static void setFullScreenCodeId(String fullScreenCodeId) {
        AdConfig.fullScreenCodeId = fullScreenCodeId;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        AdConfig.bannerCodeId = bannerCodeId;
    }

    /**
     * 360 渠道的代码位，本应用没有该渠道的广告位，不使用
     */
    public static void ignoreCodeId(String codeId) {
    }

    /**
     * Reads the string through App.getInstance(), so the application object must already exist;
     * the match is exact and case-sensitive.
     */
    public static boolean isHuawei() {
        return "huawei".equals(App.getInstance().getString(R.string.channel));
    }
}
