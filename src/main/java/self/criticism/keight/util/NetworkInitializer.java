/*
 * Configures the shared RxHttp client at startup. The OkHttp client keeps cookies in a file in the
 * external cache and uses 10-second connect, read and write timeouts. A 100000-byte response cache
 * is read only when the network request fails, and the time parameter is left out of cache keys.
 */
package self.criticism.keight.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

public class NetworkInitializer {

    static {
        new OkHttpClient.Builder().build();
    }

    public static void initNetwork(Application application) {

        // 初始化Cookie管理器Cookie进行持久化
        File file = new File(application.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                // 配置Cookie持久化
                .cookieJar(new CookieStore(file))
                // 接口超时配置
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();

        RxHttp.init(okHttpClient);

        RxHttp.setDebug(true, true);
        // 缓存设置
        RxHttpPlugins.setCache(new File(application.getExternalCacheDir(), "RxHttpCache"), 100000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
