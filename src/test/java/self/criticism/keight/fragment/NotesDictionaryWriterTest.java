/*
 * Drives MainActivity's notes tab (1), its dictionary tab (2) and WriteActivity through their
 * views. Results are read from text views, toasts, dialogs and the LitePal table of Tab3Model. The
 * helpers share state: openTab sets main, page and list, which openNote and backToList then use,
 * so openTab must come first; openWriter replaces page with the writer's window. Steps that post
 * work are followed by Screens.idle or Screens.waitFor before asserting. setUp turns ads off, so
 * no ad closes interleave with the screens.
 */
package self.criticism.keight.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.wxqyad.ynsjqyr.kpeibnq.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import self.criticism.keight.MainActivity;
import self.criticism.keight.Screens;
import self.criticism.keight.activty.NoteActivity;
import self.criticism.keight.activty.WriteActivity;
import self.criticism.keight.ad.AdConfig;
import self.criticism.keight.entity.Tab3Model;

/** 今日检讨 diary and notes, 新华字典, the writer and its prohibited words. */
@RunWith(RobolectricTestRunner.class)
public class NotesDictionaryWriterTest {
    /**
     * Expected full text of tv_dictionary2 for 璀: pinyin, strokes, traditional form and radical, a
     * blank line, then the definition.
     */
    private static final String CUI = "拼音：cuǐ\n笔画：15\n繁体：璀\n部首：王\n\n〔璀璨〕形容珠玉等光彩鲜明：～璨夺目。";
    private ActivityController<MainActivity> main;
    private View page;
    private RecyclerView list;

    @Before
    public void setUp() {
        AdConfig.closeAd = true;
        // Runs before each test, so every test starts with ads off and an external storage
        // directory registered.
        ShadowEnvironment.addExternalDir("sdcard");
    }

    @Test
    public void notesAreSavedAndListedNewestFirst() {
        openTab(1);
        // No notes exist at this point, so the empty view shows.
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_view).getVisibility());
        NoteActivity note = openNote(page.findViewById(R.id.add));
        long now = System.currentTimeMillis();
        // A new note shows today's day of month in time and month.year in date.
        assertEquals(new SimpleDateFormat("dd").format(now), text(note, R.id.time));
        assertEquals(new SimpleDateFormat("MM.yyyy").format(now), text(note, R.id.date));
        // Empty text with no picture is refused with a dialog, and the editor stays open.
        save(note, "");
        assertNotNull(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请输入内容"));
        assertFalse(note.isFinishing());
        save(note, "上课迟到");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(note.isFinishing());
        save(openNote(page.findViewById(R.id.add)), "作业没交");

        // Resuming MainActivity lets the list reload and show the notes just saved.
        backToList();
        assertEquals(View.GONE, page.findViewById(R.id.empty_view).getVisibility());
        // Newest first: the note saved last is child 0.
        assertEquals("作业没交", text(list.getChildAt(0), R.id.content));
        assertEquals("上课迟到", text(list.getChildAt(1), R.id.content));
    }

    @Test
    public void tappingANoteOfTheDayEditsThatNoteAndKeepsTheOther() {
        // newNote opens the editor straight away with pos 0, without MainActivity, and both notes
        // land in the table.
        save(newNote(), "早上睡过头，晨会迟到了十分钟");
        save(newNote(), "晚上打游戏到两点，第二天没精神");
        openTab(1);
        // Child 0 is the later of the two notes.
        NoteActivity note = openNote(list.getChildAt(0));
        assertEquals("晚上打游戏到两点，第二天没精神", text(note, R.id.content));
        save(note, "以后十二点前睡");

        backToList();
        // Editing updates the note in place: the count stays 2 and the edited note keeps first
        // place.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("以后十二点前睡", text(list.getChildAt(0), R.id.content));
        assertEquals("早上睡过头，晨会迟到了十分钟", text(openNote(list.getChildAt(1)), R.id.content));
    }

    @Test
    public void clearingANoteIsRefusedAndKeepsIt() {
        save(newNote(), "旧的检讨");
        openTab(1);
        NoteActivity note = openNote(list.getChildAt(0));
        // Clearing an existing note gets the same refusal, and the stored row keeps its old text.
        save(note, "");
        assertNotNull(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请输入内容"));
        assertFalse(note.isFinishing());
        // Ordering by id descending makes element 0 the latest row.
        assertEquals("旧的检讨", LitePal.order("id desc").find(Tab3Model.class).get(0).getContent());
    }

    @Test
    public void aPictureAloneIsANoteAndEditingTheTextKeepsIt() throws Exception {
        NoteActivity note = newNote();
        // With all-files access allowed, tapping addimg goes straight to the picker.
        Screens.storage(AppOpsManager.MODE_ALLOWED);
        note.findViewById(R.id.addimg).performClick();
        File picture = pick(note, "a.png");
        // A picture with empty text is enough to save.
        save(note, "");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        openTab(1);
        save(openNote(list.getChildAt(0)), "改过的检讨");
        Tab3Model saved = LitePal.order("id desc").find(Tab3Model.class).get(0);
        assertEquals("改过的检讨", saved.getContent());
        // Saving new text keeps the picture path stored earlier.
        assertEquals(picture.getPath(), saved.getImg());
    }

    @Test
    public void longPressAsksAndConfirmingDeletes() {
        save(newNote(), "要删除的");
        openTab(1);
        View item = list.getChildAt(0);
        // Long press: DOWN, then the looper is advanced a second past the long-press timeout, then
        // UP at the same point.
        long down = SystemClock.uptimeMillis();
        item.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        item.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        Screens.idle();
        assertNotNull(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定删除吗?"));
        assertNull("releasing the long press opened the note", shadowOf(main.get()).getNextStartedActivity());

        Screens.clickInDialog("确认");
        // Confirming removes the note from the adapter and the table, and the empty view returns.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_view).getVisibility());
        assertTrue(LitePal.order("id desc").find(Tab3Model.class).isEmpty());
    }

    @Test
    public void pickedPictureReachesTheNote() throws Exception {
        NoteActivity note = newNote();
        // Access ignored: tapping addimg first asks in a dialog, and confirming opens the
        // all-files access settings screen for a result.
        Screens.storage(AppOpsManager.MODE_IGNORED);
        note.findViewById(R.id.addimg).performClick();
        Screens.clickInDialog("确认");
        Intent settings = shadowOf(note).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // Access is granted before the result comes back, so the picker opens next.
        Screens.storage(AppOpsManager.MODE_ALLOWED);
        shadowOf(note).receiveResult(settings, Activity.RESULT_OK, null);
        pick(note, "a.png");
        ImageView img = note.findViewById(R.id.img);
        // The picture is set asynchronously, so the test polls until the drawable is set.
        Screens.waitFor(() -> img.getDrawable() != null);

        // granted now: the picker opens at once
        note.findViewById(R.id.addimg).performClick();
        File second = pick(note, "b.png");
        save(note, "带图的检讨");
        // The second pick replaces the first picture, so b.png's path is what gets saved.
        assertEquals(second.getPath(), LitePal.order("id desc").find(Tab3Model.class).get(0).getImg());
    }

    @Test
    public void enterShowsTheEntryAnUnknownOrEmptyOneClears() {
        openTab(2);
        lookUp("璀");
        // The entry arrives later, so the test waits for it instead of asserting right away.
        Screens.waitFor(() -> CUI.equals(text(page, R.id.tv_dictionary2)));
        assertEquals("璀", text(page, R.id.tv_dictionary1));
        // A character the dictionary lacks clears both fields.
        lookUp("龘");
        Screens.waitFor(() -> text(page, R.id.tv_dictionary1).isEmpty());
        assertEquals("", text(page, R.id.tv_dictionary2));
        // The fields are filled again so the empty lookup below has something to clear.
        lookUp("璀");
        Screens.waitFor(() -> CUI.equals(text(page, R.id.tv_dictionary2)));
        lookUp("");
        // An empty lookup clears both fields at once, with no wait.
        assertEquals("", text(page, R.id.tv_dictionary1) + text(page, R.id.tv_dictionary2));
    }

    @Test
    public void prohibitedWordsAreStarredAndNothingIsGenerated() {
        openWriter(new Intent().putExtra("type", 1));
        check("最好的国家级和世界级，赌博内幕加微信第一，最好");
        // Each character of a prohibited word becomes one star, so 最好 gives ** and 国家级 gives ***;
        // 第一 and the punctuation stay.
        assertEquals("**的***和***，*******第一，**", text(page, R.id.et));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvTips).getVisibility());
        // Prohibited words block generation, so the title stays empty.
        assertEquals("", text(page, R.id.tvtitle));
    }

    @Test
    public void emptyInputIsRefusedAndCleanTextIsContinued() {
        openWriter(new Intent());
        // Checking with no text shows the "empty input" dialog and generates nothing.
        page.findViewById(R.id.btnCheck).performClick();
        Screens.idle();
        assertNotNull(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "输入内容为空"));
        assertEquals("", text(page, R.id.tvtitle));

        check("我错了");
        String generated = text(page, R.id.tvtitle);
        // Clean input is continued to exactly 1000 characters that begin with the input.
        assertEquals(1000, generated.length());
        assertTrue(generated.startsWith("我错了"));
        assertFalse(page.findViewById(R.id.tvTips).isShown());
    }

    @Test
    public void tab3OpensTheWriter() {
        // Tab3Frament is hosted alone. Tapping xx records a started intent, which is then used to
        // build WriteActivity.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Tab3Frament()).commitNow();
        host.findViewById(R.id.xx).performClick();
        Screens.idle();
        openWriter(shadowOf(host).getNextStartedActivity());
        // The writer opened from that intent titles its top bar 检讨书查找.
        assertEquals("检讨书查找", ((QMUITopBarLayout) page.findViewById(R.id.topbar)).getTitleView().getText().toString());
    }

    /**
     * Builds a new MainActivity on every call and switches the pager to the tab. Tab 1 maps to
     * Tab2Frament and any other tab to DictionaryFrament; page is that fragment's view and list
     * its R.id.list.
     */
    private void openTab(int tab) {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewPager) main.get().findViewById(R.id.pager)).setCurrentItem(tab);
        Screens.idle();
        Class<?> type = tab == 1 ? Tab2Frament.class : DictionaryFrament.class;
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                page = f.getView();
            }
        }
        list = page.findViewById(R.id.list);
    }

    /** The editor has closed: the main screen shows again. */
    private void backToList() {
        // Pausing and resuming reruns the activity's resume path, as when returning from the
        // editor.
        main.pause().resume();
        Screens.idle();
    }

    private NoteActivity openNote(View clicked) {
        clicked.performClick();
        Screens.idle();
        // The test runner only records started intents, so the editor is built from the intent
        // MainActivity recorded.
        return Robolectric.buildActivity(NoteActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
    }

    private static NoteActivity newNote() {
        return Robolectric.buildActivity(NoteActivity.class, new Intent().putExtra("pos", 0)).setup().get();
    }

    private static void save(NoteActivity note, String content) {
        ((EditText) note.findViewById(R.id.content)).setText(content);
        // topbar_right_btn is the save action; idling lets its toast, dialog or finish happen.
        note.findViewById(R.id.topbar_right_btn).performClick();
        Screens.idle();
    }

    /**
     * Expects a GET_CONTENT request for a result. It writes a real 8×8 PNG into the cache
     * directory, returns it as a file Uri and gives the file back so callers can compare stored
     * paths.
     */
    private static File pick(NoteActivity note, String name) throws Exception {
        Screens.idle();
        Intent picker = shadowOf(note).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        shadowOf(note).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Screens.idle();
        return file;
    }

    private void lookUp(String word) {
        EditText field = page.findViewById(R.id.et_dictionary);
        field.setText(word);
        // Only the ENTER key-down is sent; the lookup must fire on it.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Screens.idle();
    }

    private void openWriter(Intent intent) {
        // The whole decor view is used, so text() and findViewById search the writer's entire
        // window.
        page = Robolectric.buildActivity(WriteActivity.class, intent).setup().get().getWindow().getDecorView();
    }

    /** Types the text, checks it and waits for the check's answer. */
    private void check(String input) {
        ((EditText) page.findViewById(R.id.et)).setText(input);
        page.findViewById(R.id.btnCheck).performClick();
        // The check shows a dialog while it works; its closing marks the answer as ready.
        Screens.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static String text(Activity screen, int id) {
        // Resolves through the activity's decor view, so any view in its window can be read.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
