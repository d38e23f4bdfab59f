/*
 * Downloads an article page and shows a cleaned part of it in a web view under a top bar. initView
 * reads the ArticleModel passed as the intent extra "model" and calls loadArticle with its url.
 * loadArticle shows a loading tip, then fetches and rewrites the page with Jsoup on a background
 * thread. It posts back through topBar to hide the tip and either render the kept HTML or show an
 * error tip.
 */
package self.criticism.keight.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.wxqyad.ynsjqyr.kpeibnq.R;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import self.criticism.keight.ad.AdActivity;
import self.criticism.keight.entity.ArticleModel;
import self.criticism.keight.view.ProgressWebView;

public class ArticleDetailActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    @BindView(R.id.bannerView) ViewGroup bannerView;

    private void loadArticle(String url){
        showLoading("加载中...");
        // The network fetch must stay off the main thread, so every view update below is posted
        // back through topBar.post.
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    Document document = Jsoup.connect(url).get();
                    // Selected before the rewrites below; the list holds the document's own nodes,
                    // so edits made afterwards still appear in its html() output.
                    Elements elementsByClass = document.getElementsByClass("single-content");
                    Elements img = document.getElementsByTag("img");
                    for (Element element : img) {
                        element.removeAttr("style");
                        // Inline styles are dropped and width is forced to 100% so images fit the
                        // web view instead of overflowing it.
                        element.attr("width","100%").attr("height","auto");
                    }
                    Elements a = document.getElementsByTag("a");
                    for (Element element : a) {
                        // Link text stays visible but can no longer be followed inside the web
                        // view.
                        element.removeAttr("href");
                        
                    }

                    Elements replyElements = document.getElementsByClass("reply-read");
                    if (replyElements != null){
                        replyElements.remove();
                    }

                    // html() joins the inner markup of every single-content element, without the
                    // elements' own tags.
                    String html = elementsByClass.html();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });
                } catch (IOException e) {
                    // Connection failures and HTTP error statuses from Jsoup arrive here as
                    // IOException; the tip is shown on the main thread.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ArticleModel articleModel = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle("详情");
        loadArticle(articleModel.url);
    }

}
