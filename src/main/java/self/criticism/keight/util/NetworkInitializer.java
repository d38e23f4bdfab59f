package self.criticism.keight.util;

import android.app.Application;

import i.e_2;
import i.f.b.b;
import i.f.i.r;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetworkInitializer {

    static {
        new OkHttpClient.Builder().build();
    }

    public static void initNetwork(Application application) {

        // 初始化Cookie管理器Cookie进行持久化
        File file = new File(application.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                // 配置Cookie持久化
                .cookieJar(new i.f.e.a(file))
                // 接口超时配置
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();

        r.n(okHttpClient);

        r.q(true, true);
        // 缓存设置
        e_2.h(new File(application.getExternalCacheDir(), "RxHttpCache"), 100000L, b.REQUEST_NETWORK_FAILED_READ_CACHE);
        e_2.j("time");
    }
}
