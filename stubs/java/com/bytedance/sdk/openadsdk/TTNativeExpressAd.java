/* Stand-in for the Pangle (CSJ) ad SDK's express (banner) ad (service not rebuilt; never filled here). */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void render();
}
