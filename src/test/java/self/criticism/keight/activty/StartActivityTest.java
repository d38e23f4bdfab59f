/*
 * Checks the consent dialog StartActivity shows at launch. Agreeing starts LauncherActivity,
 * finishes the activity and is remembered, so a second launch skips the dialog. Disagreeing only
 * finishes the activity, so the next launch asks again. Within each test the order matters,
 * because the second launch reads what the first answer stored.
 */
package self.criticism.keight.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import self.criticism.keight.Screens;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void firstLaunchAsksAndAgreeingIsRemembered() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Nothing is started while the dialog is still unanswered.
        assertNull(shadowOf(first).getNextStartedActivity());

        Screens.clickInDialog("同意");
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());

        // Clearing the recorded dialog makes the null check below prove that the second launch
        // built none, instead of finding the first one.
        ShadowDialog.reset();
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void disagreeingClosesAndAsksAgainNextTime() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        Screens.clickInDialog("不同意");
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());

        // Refusing stored nothing, so this launch must show the dialog again and stay open.
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(again.isFinishing());
    }
}
