/*
 * Application subclass that keeps a static reference to itself so other classes can reach a
 * Context, and installs MultiDex when the base context is attached. onCreate then turns on
 * permission checking and sets up the LitePal database, swipe-back activity tracking, the RxHttp
 * client and Umeng pre-initialisation. It also offers clipboard copying and cache and database
 * directory paths, which prefer external storage and fall back to internal cache.
 */
package self.criticism.keight;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.quexin.pickmedialib.FileUtils;
import com.umeng.commonsdk.UMConfigure;
import com.wxqyad.ynsjqyr.kpeibnq.R;

import java.io.File;

import org.litepal.LitePal;

import self.criticism.keight.ad.AdConfig;
import self.criticism.keight.util.NetworkInitializer;

public class App extends Application {
    /**
     * Set in onCreate, so getInstance and getContext return null if called before the application
     * is created.
     */
    private static App instance;

    public static App getInstance(){
        return instance;
    }

    public static Context getContext(){
        return instance;
    }

    /**
     * 复制文本到剪切板
     * @param label String
     */
    public void copyToClipboard(String label){
        ClipboardManager cmb = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);

        ClipData clipData = ClipData.newPlainText("com.wxqyad.ynsjqyr.kpeibnq", label);
        cmb.setPrimaryClip(clipData);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public String getCacheDirPath() {
        // getExternalCacheDir can return null when external storage is unavailable, and then the
        // internal cache directory is used.
        File cacheDir = getExternalCacheDir();
        if (cacheDir == null || !cacheDir.exists()) {
            cacheDir = getCacheDir();
        }
        return cacheDir.getAbsolutePath();
    }

    public String getDatabasesPath() {
        String path = getCacheDirPath() + "/databases";
        System.out.println(FileUtils.mkdirs(path));
        return path;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        XXPermissions.setCheckMode(true);

        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        NetworkInitializer.initNetwork(this);

        // 初始化umeng预初始化方法
        UMConfigure.preInit(this, AdConfig.appKey, getString(R.string.channel));
    }
}
