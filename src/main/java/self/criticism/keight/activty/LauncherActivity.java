/*
 * Gates app start behind a slider puzzle, then loads remote ad settings, optionally shows a splash
 * ad, and opens MainActivity. A touch listener on the SeekBar checks the puzzle when the finger
 * lifts. On success it runs a chain on the main thread: fetchAdConfig or fetchAdConfigByPackage,
 * then fetchCloseSwitch, then proceedToSplash, then initAdSdk, then showSplashAd. Each link fills
 * static fields on AdConfig and AdActivity that the next link reads. Every exit path ends in
 * openMainActivity. The three requests share one retryCount, so retries spent on an earlier
 * request reduce those left for later ones.
 */
package self.criticism.keight.activty;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.wxqyad.ynsjqyr.kpeibnq.R;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;

import java.util.Map;

import self.criticism.keight.App;
import self.criticism.keight.MainActivity;
import self.criticism.keight.util.CheckInImages;
import self.criticism.keight.util.AdTimeStore;
import self.criticism.keight.util.BeianHelper;
import self.criticism.keight.ad.AdActivity;
import self.criticism.keight.ad.AdConfig;
import self.criticism.keight.ad.AdSdkHelper;
import self.criticism.keight.ad.ScreenSizeHelper;
import self.criticism.keight.base.BaseActivity;
import self.criticism.keight.entity.AdConfigModel;
import self.criticism.keight.entity.CancelModel;
import self.criticism.keight.view.SlideImageView;

/**
 * 启动页
 */
public class LauncherActivity extends BaseActivity {


    /**
     * Holds the splash ad view once it renders; it is emptied in openMainActivity.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @BindView(R.id.seekBar1)
    SeekBar seekBar;

    @BindView(R.id.slideimga)
    SlideImageView slideImageView;

    @BindView(R.id.resultText)
    TextView resultText;

    @BindView(R.id.flash_view)
    View flashView;
    /**
     * Starts at 1 and is never reset. On a first failure it goes to 2 and retries; on a second
     * failure it goes to 3 and retries; the next failure of any request then moves straight on.
     */
    private int retryCount = 1;

    @BindView(R.id.beian_numb)
    TextView beian_numb;
    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 drops the exit transition, so the launcher disappears without animating.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void initViews() {
        // When the launcher intent only brings an existing task to the front, this instance
        // finishes at once instead of showing the puzzle a second time over the running app.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        beian_numb.setText(BeianHelper.getBeianNumber());
        slideImageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), CheckInImages.randomImageId()));
        seekBar.setMax(10000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                slideImageView.setMove(progress * 0.0001);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The press time is kept in startTime so the release branch can measure how
                    // long the drag took.
                    startTime = System.currentTimeMillis();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Converts milliseconds to seconds as a float; for example, 2350 ms gives
                    // 2.35.
                    elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000.0f;
                    // The puzzle counts as solved when isMatched accepts the current offset with
                    // the 0.1 argument; the SeekBar is then disabled so the slider can't be moved
                    // again.
                    if (slideImageView.isMatched(0.1)) {
                        seekBar.setEnabled(false);
                        playFlashAnimation();
                        showResultText("验证成功,耗时:" + elapsedSeconds + "秒");
                        // Clears the shared AdActivity timestamps and allows full-screen ads
                        // before the config chain starts.
                        AdActivity.lastAdShownTime = 0;
                        AdActivity.lastBannerShownTime = 0;
                        AdActivity.fullScreenAllowed = true;
                        // An app id of "1" or an empty feed code id means the ad ids aren't known
                        // yet, so they are fetched by the fixed package key; otherwise the config
                        // is fetched by the current app id.
                        if ("1".equals(AdConfig.getAppId()) || TextUtils.isEmpty(AdConfig.getFeedCodeId()))
                            fetchAdConfigByPackage();
                        else fetchAdConfig();
                    } else {
                        // 等滑块先处理完抬起事件再复位，否则它会被拖回松手的位置
                        seekBar.post(() -> {
                            resetSlider();
                            showResultText("验证失败");
                        });
                    }
                }
                // Returning false leaves the event to the SeekBar, so it still tracks the drag and
                // updates progress.
                return false;
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature must run before any content view is installed, so both window calls
        // come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    private void playFlashAnimation() {
        flashView.setVisibility(View.VISIBLE);
        // Moves the view from one of its own widths to the right to one width to the left, a
        // right-to-left sweep over 800 ms, with no vertical movement.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(800);
        flashView.setAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the sweep view again once it has crossed, so it only shows during the
                // animation.
                flashView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 关闭启动页，进入主页面
     */
    private void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Detaches any splash ad view before the activity finishes.
        if (mSplashContainer != null) mSplashContainer.removeAllViews();
        finish();
    }

    //用于记录开始滑动的时间
    private long startTime = 0;
    private float elapsedSeconds;


    private void fetchAdConfig() {
        // Sends the current app id as a form field; the response is delivered on the main thread
        // and tied to this activity through RxLife.
        RxHttp request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", AdConfig.getAppId());
        request.asClass(AdConfigModel.class)
                .to(RxLife.toMain(LauncherActivity.this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> obj = adConfigModel.getObj();
                            if (obj != null) {
                                // Ads are turned off when status is "0" and the entry named by the
                                // channel string resource equals "2.6", ignoring case.
                                if ("0".equals(obj.get("status")) && "2.6".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                                    AdConfig.closeAd = true;
                                }
                                // In this branch closeAd is only ever raised, never cleared.
                                if (adConfigModel.getCloseAd() == 1)
                                    AdConfig.closeAd = true;
                                // The vacation value is the default mode; an adMode entry of "1"
                                // to "5" overrides it, and any other value keeps the default.
                                AdConfig.adMode = adConfigModel.getVacation();
                                String admode = obj.get("adMode");
                                if ("1".equals(admode))
                                    AdConfig.adMode = 1;
                                else if ("2".equals(admode))
                                    AdConfig.adMode = 2;
                                else if ("3".equals(admode))
                                    AdConfig.adMode = 3;
                                else if ("4".equals(admode))
                                    AdConfig.adMode = 4;
                                else if ("5".equals(admode))
                                    AdConfig.adMode = 5;

                                String adDelay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        // The delay is given in minutes; for example, "30" gives
                                        // 30 * 60 * 1000 = 1,800,000 ms. A value that isn't a
                                        // number leaves the interval unchanged.
                                        AdActivity.AD_INTERVAL_MILLIS = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // The splash is turned off only on Huawei devices, and only when a
                                // non-empty "zol" entry is present or the mode is 3; in every
                                // other case it is turned on.
                                if ((!TextUtils.isEmpty(obj.get("zol")) || AdConfig.adMode == 3) && AdConfig.isHuawei()) {
                                    AdConfig.isSplash = false;

                                } else {
                                    AdConfig.isSplash = true;
                                }
                            } else {
                                // Without an obj map, closeAd follows the response flag exactly
                                // and can become false.
                                AdConfig.closeAd = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.closeAd = adConfigModel.getCloseAd() == 1;
                        }
                        // Runs for every parsed response, so the chain continues even when the
                        // config was unusable.
                        fetchCloseSwitch();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the shared retry budget is spent, a failed config request is
                        // skipped and the chain moves on with whatever AdConfig already holds.
                        if (retryCount > 2)
                            fetchCloseSwitch();
                        else {
                            retryCount++;
                            fetchAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    private void initAnalytics() {
        // Analytics start with the app key and the channel resource; page views are collected
        // automatically.
        UMConfigure.init(this, AdConfig.appKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initAdSdk() {
        // Once ads are closed, neither analytics nor the ad SDK are initialised.
        if (AdConfig.closeAd) {
            openMainActivity();
            return;
        }
        initAnalytics();
        Log.i("广告TAG", "开始初始化");
        AdSdkHelper.init(new TTAdSdk.Callback() {
            @Override
            public void fail(int i, String s) {
                Log.i("广告TAG", "初始化失败");
                // A failed SDK start disables ads for the rest of the session before moving on.
                AdConfig.closeAd = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Navigation is posted with runOnUiThread, so it runs on the main thread
                        // whatever thread delivered the callback.
                        openMainActivity();
                    }
                });
            }

            @Override
            public void success() {
                Log.i("广告TAG", "初始化成功");
                // isSplash at this point carries the value from the config response, possibly
                // replaced by switch "1" in fetchCloseSwitch.
                if (AdConfig.isSplash)
                    showSplashAd();
                else runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        openMainActivity();
                    }
                });
            }
        });
    }

    private void showSplashAd() {
        AdTimeStore mAdTimeStore = new AdTimeStore(mContext, "adsp");
        // A splash is loaded only if at least AD_INTERVAL_MILLIS has passed since the stored time.
        // The time is recorded before loading, so a failed load still counts toward the interval.
        // For example, with a 30-minute interval and a splash recorded 10 minutes ago, the app
        // goes straight to MainActivity.
        if (System.currentTimeMillis() - mAdTimeStore.getSplashTime() >= AdActivity.AD_INTERVAL_MILLIS) {
            mAdTimeStore.recordSplashTime();

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            int widthPixels = ScreenSizeHelper.getScreenWidth(this);
            int heightPixels = ScreenSizeHelper.getScreenHeight(this);
            float expressViewWidth = ScreenSizeHelper.getExpressWidth(this);
            float expressViewHeight = ScreenSizeHelper.getExpressHeight(this, heightPixels);

            // The slot uses the feed code id with the express size and the full screen size from
            // ScreenSizeHelper.
            final AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AdConfig.getFeedCodeId())
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .setImageAcceptedSize(widthPixels, heightPixels)
                    .build();

            // The trailing 3500 is the timeout argument of loadSplashAd.
            AdSdkHelper.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
                @Override
                public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                }

                @Override
                public void onSplashLoadFail(CSJAdError csjAdError) {
                    openMainActivity();
                }

                @Override
                public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                    // A null ad from the render callback is not shown.
                    if (csjSplashAd == null) {
                        return;
                    }
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // The ad draws into the container made visible above, and MainActivity opens
                    // when the ad reports it has closed.
                    csjSplashAd.showSplashView(mSplashContainer);
                    csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                        @Override
                        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                            Log.d("广告TAG", "onAdShow");
                        }

                        @Override
                        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                            Log.d("广告TAG", "onAdClicked");
                        }

                        @Override
                        public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                            openMainActivity();
                        }
                    });
                }

                @Override
                public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                    openMainActivity();
                }
            }, 3500);
        } else {
            // The interval hasn't passed yet, so no splash is requested.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    openMainActivity();
                }
            });
        }
    }

    private void fetchAdConfigByPackage() {
        RxHttp request = RxHttp.postForm("api/queryConfigByKey");
        // Queries with the fixed package name as key; this path is used when the app id or feed
        // code id is not known yet.
        request.add("key", "com.wxqyad.ynsjqyr.kpeibnq");
        request.asClass(AdConfigModel.class)
                .to(RxLife.toMain(LauncherActivity.this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> obj = adConfigModel.getObj();
                            if (obj != null) {
                                // Each ad id is read from a differently named map entry; a missing
                                // entry passes null to its setter.
                                AdConfig.setAppId(obj.get("appName"));
                                AdConfig.setFeedCodeId(obj.get("huawei"));
                                AdConfig.setInterstitialCodeId(obj.get("vivo"));
                                AdConfig.setFullScreenCodeId(obj.get("xiaomi"));
                                AdConfig.setBannerCodeId(obj.get("oppo"));
                                AdConfig.ignoreCodeId(obj.get("three"));
                                if (adConfigModel.getCloseAd() == 1) AdConfig.closeAd = true;
                                AdConfig.adMode = adConfigModel.getVacation();
                                String admode = obj.get("adMode");
                                if ("1".equals(admode))
                                    AdConfig.adMode = 1;
                                else if ("2".equals(admode))
                                    AdConfig.adMode = 2;
                                else if ("3".equals(admode))
                                    AdConfig.adMode = 3;
                                else if ("4".equals(admode))
                                    AdConfig.adMode = 4;
                                else if ("5".equals(admode))
                                    AdConfig.adMode = 5;

                                String adDelay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        // Minutes to milliseconds; for example, "5" gives 300,000
                                        // ms.
                                        AdActivity.AD_INTERVAL_MILLIS = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                if ((!TextUtils.isEmpty(obj.get("zol")) || AdConfig.adMode == 3) && AdConfig.isHuawei())
                                    AdConfig.isSplash = false;
                                else AdConfig.isSplash = true;
                            } else {
                                AdConfig.closeAd = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.closeAd = adConfigModel.getCloseAd() == 1;
                        }
                        // Runs after every parsed response, matching fetchAdConfig.
                        fetchCloseSwitch();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Draws on the same retryCount as the other requests.
                        if (retryCount > 2)
                            fetchCloseSwitch();
                        else {
                            retryCount++;
                            fetchAdConfigByPackage();
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    private void resetSlider() {
        slideImageView.reset();//恢复成原始图像
        seekBar.setProgress(0);//重置滑块
        resultText.setText("");//清空结果显示
        // Also hides the sweep in case it is still visible.
        flashView.setVisibility(View.INVISIBLE);
    }

    private void fetchCloseSwitch() {
        RxHttp request = RxHttp.get("api/vip/queryCloseSwitch");
        // Sends the channel resource string to the switch query.
        request.add("channel", App.getInstance().getString(R.string.channel));
        request.asClass(CancelModel.class)
                .to(RxLife.toMain(LauncherActivity.this))
                .subscribe(new DefaultObserver<CancelModel>() {
                    @Override
                    public void onNext(CancelModel cancel) {
                        if (cancel.getCode() == 200) {
                            // Each entry sets one flag, chosen by its name "1" to "5"; an isOpen
                            // of "1" means on. Names outside that range are ignored. Entry "1"
                            // overwrites the isSplash value decided during the config fetch.
                            for (CancelModel.ObjDTO object : cancel.getObj()) {
                                switch (object.getSName()) {
                                    case "1":
                                        AdConfig.isSplash = object.getIsOpen().equals("1");
                                        break;
                                    case "2":
                                        AdConfig.switch2Open = object.getIsOpen().equals("1");
                                        break;
                                    case "3":
                                        AdConfig.switch3Open = object.getIsOpen().equals("1");
                                        break;
                                    case "4":
                                        AdConfig.switch4Open = object.getIsOpen().equals("1");
                                        break;
                                    case "5":
                                        AdConfig.switch5Open = object.getIsOpen().equals("1");
                                        break;
                                }
                            }
                        } else AdConfig.closeAd = true;
                        proceedToSplash();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When retries are spent, the app continues with the switch flags
                        // unchanged.
                        if (retryCount > 2)
                            proceedToSplash();
                        else {
                            retryCount++;
                            fetchCloseSwitch();
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    private void proceedToSplash() {
        // Without a feed code id no splash slot can be built, so ads are turned off before the SDK
        // step.
        if (TextUtils.isEmpty(AdConfig.getFeedCodeId())) {
            AdConfig.closeAd = true;
        }
        // The no-argument Handler posts to the calling thread's looper; the RxLife callbacks run
        // on the main thread, so initAdSdk runs there 500 ms later.
        new Handler().postDelayed(() -> initAdSdk(), 500);
    }

    private void showResultText(String text) {
        // Posted with runOnUiThread so the text can be set from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                resultText.setText(text);
            }
        });
    }

}
