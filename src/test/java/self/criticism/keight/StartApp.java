package self.criticism.keight;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import configserver.ConfigServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import self.criticism.keight.activty.StartActivity;

/**
 * Starts the app the way Android would: the configuration server stand-in on this machine, the API
 * setting pointed at it, then the launcher activity; prints the screen it reaches.
 * Run with the README's start command (its name keeps it out of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server pick a free port. Its url is read back and set as api.baseUrl
        // before the launcher activity is built.
        ConfigServer server = ConfigServer.start(0, new File("stubs/server"));
        System.setProperty("api.baseUrl", server.baseUrl());
        System.out.println("configuration server: " + server.baseUrl());
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        System.out.println("screen: " + activity.getClass().getSimpleName());
        // Prints the texts of a dialog still showing, else those of the activity's window, so the
        // output shows what is on top.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            print(dialog.getWindow().getDecorView());
        } else {
            print(activity.getWindow().getDecorView());
        }
        // The server stops only when nothing above throws.
        server.stop();
    }

    /**
     * Depth first. Prints each non-empty text on its own line, indented two spaces.
     */
    private static void print(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
