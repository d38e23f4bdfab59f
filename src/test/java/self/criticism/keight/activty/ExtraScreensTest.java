/*
 * Robolectric tests for three screens. The article page fetches HTML and shows only a cleaned part
 * of it in its web view. The video player plays a URL and handles back while in fullscreen.
 * TestFragment's pick buttons each start a picker, and a two-item result is checked. Work that
 * finishes off the main thread is awaited with Screens.waitFor.
 */
package self.criticism.keight.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import self.criticism.keight.Screens;
import self.criticism.keight.entity.ArticleModel;
import self.criticism.keight.fragment.TestFragment;

@RunWith(RobolectricTestRunner.class)
public class ExtraScreensTest {

    @Test
    public void articleShowsOnlyItsContentElseTheFailureTip() throws Exception {
        // Only the single-content block should survive: its paragraph, the link's text and the
        // image set to full width. The heading and footer outside it, the href and style
        // attributes and the reply div are all dropped.
        byte[] page = ("<h1>站点标题</h1><div class='single-content'><p>正文</p><img src='a.png' style='width:30px'>"
                + "<a href='http://x/'>链接</a><div class='reply-read'>回复可见</div></div>页脚").getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system choose a free port, which is read back when the base URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a.html", e -> {
            e.sendResponseHeaders(200, page.length);
            e.getResponseBody().write(page);
            e.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        ArticleDetailActivity activity = article(base + "a.html");
        Screens.waitFor(() -> shadowOf(activity.webView).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(activity.webView).getLastLoadDataWithBaseURL().data;
        // Stopping the server here means the second load of the same URL gets no answer and must
        // end in the failure tip.
        server.stop(0);
        assertTrue(html, html.contains("<p>正文</p>") && html.contains("width=\"100%\"") && html.contains("链接"));
        // (?s) lets . cross newlines, so any of these words anywhere in the output fails the test.
        assertFalse(html, html.matches("(?s).*(站点标题|页脚|href|style|回复可见).*"));

        article(base + "a.html");
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "加载失败，请重试！") != null);
    }

    @Test
    public void playerPlaysTheUrlAndBackLeavesFullScreenFirst() {
        String url = "http://127.0.0.1/lesson.mp4";
        // Registering the URL lets the shadow media player prepare it, with a 1000 ms duration and
        // no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<SimplePlayer> run = Robolectric.buildActivity(SimplePlayer.class,
                new Intent().putExtra("title", "第一课").putExtra("rawId", url)).setup();
        SimplePlayer player = run.get();
        Screens.idle();
        assertEquals(NiceVideoPlayer.STATE_PLAYING, player.videoPlayer.getState());
        assertNotNull(Screens.findText(player.videoPlayer, "第一课"));

        Screens.findText(player.videoPlayer, "全屏").performClick();
        assertTrue(player.videoPlayer.isFullScreen());
        // The first back only leaves fullscreen and the page stays; the second finishes it.
        player.onBackPressed();
        assertFalse(player.videoPlayer.isFullScreen());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
        run.pause().stop().destroy();
        assertEquals(NiceVideoPlayer.STATE_IDLE, player.videoPlayer.getState());
    }

    @Test
    public void pickerButtonsAskForTheirKindAndAResultShowsItsTip() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its buttons can be found right away in a
        // bare host activity.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TestFragment()).commitNow();
        String[] buttons = {"选择图片 image/* false", "选择视频 video/* true", "选择音频 audio/* true", "选择多张图片 image/* true"};
        Intent pick = null;
        for (String button : buttons) {
            String[] expected = button.split(" ");
            Screens.findText(host.getWindow().getDecorView(), expected[0]).performClick();
            pick = shadowOf(host).getNextStartedActivityForResult().intent;
            // The extra is read with false as default, so a picker without it counts as single
            // choice.
            assertEquals(button, expected[1] + " " + expected[2], pick.getType() + " " + pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        }
        Intent data = new Intent();
        data.setClipData(ClipData.newRawUri("", Uri.parse("content://media/1")));
        data.getClipData().addItem(new ClipData.Item(Uri.parse("content://media/2")));
        // The result answers the last pick, the multiple-image one, with two URIs in its ClipData;
        // the tip must report that count.
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, data);
        Screens.idle();
        assertNotNull(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选择了2张图片"));
    }

    private static ArticleDetailActivity article(String url) {
        return Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent().putExtra("model", new ArticleModel("t", "", url))).setup().get();
    }
}
