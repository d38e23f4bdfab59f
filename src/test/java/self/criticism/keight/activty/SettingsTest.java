/*
 * Tests the fourth tab of MainActivity, where its settings live, and the screens it opens, with
 * ads closed before each test. The personalised-ads switch must be kept across a restart, and each
 * entry must start its activity, whose back control then closes it. The privacy page URL must come
 * from a local ConfigServer, or else from the bundled page. A feedback picture must be picked
 * after the all-files permission and then submitted.
 */
package self.criticism.keight.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.wxqyad.ynsjqyr.kpeibnq.R;

import configserver.ConfigServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import self.criticism.keight.MainActivity;
import self.criticism.keight.Screens;
import self.criticism.keight.ad.AdConfig;
import self.criticism.keight.entity.ApiConfig;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        // The switch is static, so setting it here makes every MainActivity in these tests start
        // with ads closed.
        AdConfig.closeAd = true;
    }

    @Test
    public void personalisedAdsSwitchIsKeptAcrossRestart() {
        ActivityController<MainActivity> run = Robolectric.buildActivity(MainActivity.class).setup();
        View mine = openMine(run.get());
        assertNotNull(Screens.findText(mine, run.get().getString(R.string.beianhao1)));
        ImageView icon = mine.findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(R.mipmap.icon_set_notice_open, iconOf(icon));

        icon.performClick();
        Screens.idle();
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_close, iconOf(icon));
        // Turning recommendation off must also reach the ad SDK's config, seen as "value":"0" in
        // its data string.
        assertTrue(TTAdSdk.getConfig().getData().contains("\"value\":\"0\""));
        run.pause().stop().destroy();

        // A fresh MainActivity must show the closed icon, so the choice is stored beyond the first
        // activity.
        mine = openMine(Robolectric.buildActivity(MainActivity.class).setup().get());
        icon = mine.findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, iconOf(icon));
        // Tapping the label toggles the switch as well as tapping the icon.
        Screens.findText(mine, "个性化推荐").performClick();
        Screens.idle();
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_open, iconOf(icon));
    }

    @Test
    public void entriesOpenTheirScreensAndBackClosesThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = openMine(main);
        Object[][] entries = {{"建议反馈", FeedbackActivity.class}, {"隐私政策", PrivacyActivity.class},
                {"用户协议", PrivacyActivity.class}, {"关于我们", AboutActivity.class}};
        for (Object[] entry : entries) {
            Screens.findText(mine, (String) entry[0]).performClick();
            Screens.idle();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
            // The screen is built from the intent actually started, so its extras reach it.
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) entry[1], intent).setup().get();
            // About must show V2.6, the agreement must load the bundled user_agreement.html, and
            // the policy's intent must carry type 0.
            if (screen instanceof AboutActivity) {
                assertNotNull(Screens.findText(screen.getWindow().getDecorView(), "V2.6"));
            } else if (entry[0].equals("用户协议")) {
                assertEquals("file:///android_asset/user_agreement.html", shadowOf(((PrivacyActivity) screen).webView).getLastLoadedUrl());
            } else if (screen instanceof PrivacyActivity) {
                assertEquals(0, intent.getIntExtra("type", -1));
            }
            // Privacy pages close from the QMUI top bar's back item and the others from
            // topbar_right_btn; either way the screen must be finishing.
            screen.findViewById(screen instanceof PrivacyActivity
                    ? com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back : R.id.topbar_right_btn).performClick();
            assertTrue(entry[0] + " closes", screen.isFinishing());
        }
    }

    @Test
    public void policyComesFromTheServerElseTheBundledPage() throws Exception {
        // A server that is started and stopped leaves baseUrl on a port nothing answers, so the
        // bundled page is used and the loading dialog closes.
        serve(new File("stubs/server")).stop();
        assertEquals("file:///android_asset/privacy_policy.html", policyUrl());
        assertFalse("loading tip gone", ShadowDialog.getLatestDialog().isShowing());

        // A data folder whose config.json lists no policies also leads to the bundled page.
        File noPolicy = Files.createTempDirectory("cfg").toFile();
        Files.write(new File(noPolicy, "config.json").toPath(), "{\"policies\": []}".getBytes());
        ConfigServer server = serve(noPolicy);
        assertEquals("file:///android_asset/privacy_policy.html", policyUrl());
        server.stop();

        server = serve(new File("stubs/server"));
        // With the stubs/server data, the page comes from the server under its policy/ path.
        assertEquals(server.baseUrl() + "policy/privacy_vivo.html", policyUrl());
        server.stop();
    }

    @Test
    public void feedbackPictureIsPickedOnceGrantedThenSubmitClearsAndCloses() throws Exception {
        // Gives the shadow environment an external storage folder for the picture flow.
        ShadowEnvironment.addExternalDir("sdcard");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ImageView picture = activity.findViewById(R.id.addimg);
        Drawable before = picture.getDrawable();
        // With access refused, tapping the picture asks first, and confirming opens the all-files
        // access settings for a result.
        Screens.storage(AppOpsManager.MODE_IGNORED);
        picture.performClick();
        Screens.clickInDialog("确认");
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        Screens.storage(AppOpsManager.MODE_ALLOWED);
        // Granting access and returning from settings must go straight on to the GET_CONTENT
        // picker.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        Screens.idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.png");
        // A real 8 by 8 PNG is written so the picked URI points at a readable image; the wait
        // compares drawable references until the picture changes.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Screens.waitFor(() -> picture.getDrawable() != before);

        EditText text = activity.findViewById(R.id.etContent);
        text.setText("建议");
        // Submitting text shows the success tip, empties the field and closes the page.
        Screens.findText(activity.getWindow().getDecorView(), "提交").performClick();
        Screens.idle();
        assertNotNull(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功"));
        assertEquals("", text.getText().toString());
        assertTrue(activity.isFinishing());
    }

    /**
     * Starts a ConfigServer on a free port over the given folder and points the app at it; the
     * caller must stop it.
     */
    private static ConfigServer serve(File data) throws Exception {
        ConfigServer server = ConfigServer.start(0, data);
        ApiConfig.baseUrl = server.baseUrl();
        return server;
    }

    /**
     * Returns the resource id that the icon's current drawable was created from.
     */
    private static int iconOf(ImageView icon) {
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** Opens the policy, lets its page finish loading and returns the page's url. */
    private static String policyUrl() {
        // The policy page is opened with type 0, as the settings entry does.
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, new Intent().putExtra("type", 0)).setup().get();
        Screens.waitFor(() -> shadowOf(activity.webView).getLastLoadedUrl() != null);
        String url = shadowOf(activity.webView).getLastLoadedUrl();
        // The shadow web view only records the URL, so the test reports the page finished itself
        // and expects the page to then run a setNotice script.
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, url);
        assertTrue(shadowOf(activity.webView).getLastEvaluatedJavascript().startsWith("setNotice('"));
        return url;
    }

    /**
     * Selecting index 3, the fourth tab, and idling shows the settings page; returning the root
     * view lets findText search the whole window.
     */
    private static View openMine(MainActivity main) {
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(3);
        Screens.idle();
        return main.findViewById(R.id.layoutAbout).getRootView();
    }
}
