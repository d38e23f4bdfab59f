/* Stand-in for umeng's MobclickAgent (analytics service not rebuilt): records the page mode, sends nothing. */
package com.umeng.analytics;

public final class MobclickAgent {
    private static PageMode pageMode = PageMode.AUTO;

    public enum PageMode {
        AUTO, MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
