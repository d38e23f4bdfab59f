/* Stand-in for the Pangle (CSJ) ad SDK's manager (service not rebuilt): hands out ad loaders. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
