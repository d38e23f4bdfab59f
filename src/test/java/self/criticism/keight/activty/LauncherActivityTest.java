/*
 * Tests the slide check on the launch screen. Each test starts a local ConfigServer on a free port
 * over stubs/server, points ApiConfig.baseUrl at it, resets the static ad settings and builds the
 * launcher. A test drags the seek bar to or away from the piece's target. It then checks the
 * result text, the requests the server recorded in order, the AdConfig values taken from the
 * answers, and that MainActivity starts while the launcher finishes.
 */
package self.criticism.keight.activty;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.wxqyad.ynsjqyr.kpeibnq.R;

import configserver.ConfigServer;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import self.criticism.keight.MainActivity;
import self.criticism.keight.Screens;
import self.criticism.keight.ad.AdConfig;
import self.criticism.keight.entity.ApiConfig;
import self.criticism.keight.view.SlideImageView;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * The two requests a launch makes, in order: the config looked up by the package name, then
     * the close switches for the channel.
     */
    private static final String BY_PACKAGE = "/api/queryConfigByKey?key=com.wxqyad.ynsjqyr.kpeibnq";
    private static final String SWITCHES = "/api/vip/queryCloseSwitch?channel=vivo";
    private ConfigServer server;
    private LauncherActivity launcher;
    private SeekBar bar;

    @Before
    public void setUp() throws Exception {
        server = ConfigServer.start(0, new File("stubs/server"));
        ApiConfig.baseUrl = server.baseUrl();
        // AdConfig is static, so every test restores app id "1" and an empty feed id. From there
        // the config is asked for by package name, whereas a set app id is asked for by that id.
        AdConfig.setAppId("1");
        AdConfig.setFeedCodeId("");
        AdConfig.closeAd = false;
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        bar = launcher.findViewById(R.id.seekBar1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void matchSaysSuccessAndTheServersCodeIdsLeadToMain() {
        slide(target());
        assertTrue(result().matches("验证成功,耗时:[0-9.]+秒"));
        opensMain();
        assertEquals(asList(BY_PACKAGE, SWITCHES), server.requests());
        assertEquals(asList("5398765", "888765432", "958765433", "958765434", "958765435", false),
                asList(AdConfig.getAppId(), AdConfig.getFeedCodeId(), AdConfig.getInterstitialCodeId(),
                        AdConfig.getFullScreenCodeId(), AdConfig.getBannerCodeId(), AdConfig.closeAd));
    }

    @Test
    public void missSaysFailureAndPutsTheSliderBack() {
        int target = target();
        // Aims 2500 off the target on the side that stays in range, so 6000 becomes 3500 and 3000
        // becomes 5500.
        slide(target > 5000 ? target - 2500 : target + 2500);
        Screens.idle();
        assertEquals("验证失败", result());
        assertEquals(0, bar.getProgress());
        assertTrue(server.requests().isEmpty());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void aConfiguredAppIsAskedForByItsAppId() {
        AdConfig.setAppId("5398765");
        AdConfig.setFeedCodeId("888765432");
        slide(target());
        opensMain();
        assertEquals(asList("/api/queryConfigByKey?key=5398765", SWITCHES), server.requests());
    }

    @Test
    public void failingServerIsRetriedThenMainOpensWithAdsClosed() {
        // The down/ prefix shows up in each recorded path. Once it is stripped, the config request
        // appears three times before the switch request, and ads end up closed.
        ApiConfig.baseUrl = server.baseUrl() + "down/";
        slide(target());
        opensMain();
        assertEquals(asList(BY_PACKAGE, BY_PACKAGE, BY_PACKAGE, SWITCHES),
                asList(server.requests().stream().map(r -> r.replace("/down", "")).toArray()));
        assertTrue(AdConfig.closeAd);
    }

    @Test
    public void answersKeptFromAnEarlierLaunchServeWhenTheServerIsDown() {
        slide(target());
        opensMain();
        // With the server gone and the settings reset, the second launch can only get these values
        // from what the first launch kept.
        server.stop();
        AdConfig.setAppId("1");
        AdConfig.setFeedCodeId("");
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        bar = launcher.findViewById(R.id.seekBar1);
        slide(target());
        opensMain();
        assertEquals(asList("888765432", false), asList(AdConfig.getFeedCodeId(), AdConfig.closeAd));
    }

    /** A progress at which the piece sits on its target. */
    private int target() {
        SlideImageView piece = launcher.findViewById(R.id.slideimga);
        int progress = 0;
        // Steps in 100s until the piece matches within 0.1, then resets the bar and returns 900
        // beyond that step, so a first match at 4200 returns 5100.
        do bar.setProgress(progress += 100); while (!piece.isMatched(0.1));
        bar.setProgress(0);
        return progress + 900;
    }

    /** Drags the seek bar's thumb from the start to this progress and lets go. */
    private void slide(int progress) {
        float start = bar.getPaddingLeft(), y = bar.getHeight() / 2f;
        // Maps progress out of 10000 onto the track between the paddings: with left and right
        // padding 20 and width 520, 5000 lands at x 260.
        float x = start + (bar.getWidth() - start - bar.getPaddingRight()) * progress / 10000f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, start, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 600, MotionEvent.ACTION_UP, x, y, 0));
    }

    private String result() {
        return ((TextView) launcher.findViewById(R.id.resultText)).getText().toString();
    }

    private void opensMain() {
        // Waits because the requests are answered off the main thread; peek leaves the intent in
        // place for getNextStartedActivity to take.
        Screens.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }
}
