/*
 * Stand-in for the Pangle (CSJ) ad SDK's entry point, a service that is not rebuilt here.
 * It keeps the configuration it is given and answers init with success on the main thread;
 * every ad request made through it answers "no fill" (see TTAdNative), so the app goes on.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static final TTAdManager manager = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    /**
     * Always posts success; the real init can report fail.
     */
    public static void init(Context context, TTAdConfig adConfig, Callback callback) {
        config = adConfig;
        new Handler(Looper.getMainLooper()).post(callback::success);
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        config = adConfig;
    }

    public static TTAdConfig getConfig() {
        return config;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
