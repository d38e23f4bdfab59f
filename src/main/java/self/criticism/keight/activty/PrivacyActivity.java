/*
 * Shows either a policy page or a bundled agreement page in a WebView, chosen by the integer
 * "type" extra that start puts on the intent. For type 0 it posts a form request and loads the
 * returned page path appended to ApiConfig.baseUrl. It falls back to a local asset HTML on a
 * non-200 code or on an error. Other types load a local agreement asset directly. After each page
 * finishes, the WebView client calls page-side JavaScript functions to insert the company name,
 * the app name and, for one channel, a notice.
 */
package self.criticism.keight.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;
import com.wxqyad.ynsjqyr.kpeibnq.R;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;

import self.criticism.keight.base.BaseActivity;
import self.criticism.keight.entity.ApiConfig;
import self.criticism.keight.entity.ChannelIdConfig;
import self.criticism.keight.entity.PolicyInfoModel;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * pType 0 selects the remote policy flow and any other value the local agreement page, as read
     * back in initViews.
     */
    public static void start(Context context, int pType) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", pType);
        context.startActivity(intent);
    }

    private void loadPolicy() {
        showLoading("加载中...");
        // The form fields send the app package and the build channel, so the server can return a
        // policy page for that channel.
        RxHttp request = RxHttp.postForm("api/getPolicyInfo");
        request.add("umengid", "com.wxqyad.ynsjqyr.kpeibnq");
        request.add("channelId", ChannelIdConfig.getValue());
        // RxLife.toMain delivers callbacks on the main thread and ties the subscription to this
        // activity's lifecycle, so the WebView is only touched from the UI thread.
        request.asClass(PolicyInfoModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<PolicyInfoModel>() {
            @Override
            public void onError(Throwable e) {
                System.out.println("onError: " + e.getMessage());
                hideLoading();
                // Any request failure shows the bundled asset copy, so the screen still gets a
                // page.
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                hideLoading();
            }

            @Override
            public void onNext(PolicyInfoModel infoModel) {
                System.out.println("onNext: " + infoModel);
                // Only code 200 counts as success; the path is appended with no separator, so a
                // path "p/1.html" becomes baseUrl + "p/1.html".
                if (infoModel.getCode() == 200) {
                    webView.loadUrl(ApiConfig.baseUrl + infoModel.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initViews() {
        // Defaults to 0, so a launch without the extra shows the policy page.
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript must be enabled for the evaluateJavascript calls in onPageFinished to run the
        // page's functions.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView pView, String pUrl) {
                super.onPageFinished(pView, pUrl);
                // The callbacks ignore the returned value; the calls only change the page.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                webView.evaluateJavascript("textModify('" + getString(org.litepal.R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                // The notice is injected only when the channel string resource equals "vivo".
                if ("vivo".equals(getString(R.string.channel))) {
                    webView.evaluateJavascript("setNotice('为向您提供更便携、更准确的信息展示、搜索及推送服务，我们会根据您的设备信息和您的浏览使用信息，提取您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推送信息和可能的商业广告。穿山甲有可能会启用定向推送向用户推送广告，用户可以在我的-个性化推荐-关闭个性化推荐。')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                }
            }
        });
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPolicy();
        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        topBar.addLeftBackImageButton().setOnClickListener(pView -> onBackClick(pView));
    }

    private void onBackClick(View pView) {
        finish();
    }
}
