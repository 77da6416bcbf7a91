/*
 * Drives the by-sura memorizing flow end to end under Robolectric, from MemorizingOption's button
 * through the permission check to SurahListing, its task dialog, tabs, row menu, recording and the
 * PagerActivity reader. Each activity is built by hand from the intent the previous one recorded,
 * and the activities share state only through the tasks that SurahMemoDbHelper stores. The helpers
 * keep a fixed order. openListing comes first, a setup_title click must open the dialog before
 * fill, and layOut must run before any row is touched, because rows exist only after layout.
 * Posted work such as spinner refills runs only when settle idles the main looper.
 */
package com.garvalix.labs.albayan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.SurahMemoDbHelper;
import android.support.v7.SurahMemo;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import com.garvalix.labs.albayan.SuraQuranMemorizing.SurahListing;
import com.garvalix.labs.albayan.ui.PagerActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Memorizing by sura, from MemorizingOption: the task dialog and its checks, tabs, edit, delete, recordings. */
@RunWith(RobolectricTestRunner.class)
public class SuraMemorizingTest {

    /**
     * Advances the main looper by 1.1 s, so work posted or delayed up to that point runs. Anything
     * scheduled later stays queued, and a step that depends on it would see stale views.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /**
     * Runs before every test so the by-sura button goes straight to the list. The permission test
     * denies one of the two and later calls this method again to take the granted path.
     */
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /** SurahListing as MemorizingOption's by-sura button opens it. */
    private static SurahListing openListing() {
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist before the click.
        MemorizingOption option = Robolectric.buildActivity(MemorizingOption.class).setup().get();
        option.findViewById(R.id.surah_btn_memo).performClick();
        // Robolectric only records the started intent and consumes it here. SurahListing is then
        // built from that same intent, so whatever extras MemorizingOption puts on it arrive.
        Intent next = shadowOf(option).getNextStartedActivity();
        SurahListing listing = Robolectric.buildActivity(SurahListing.class, next).setup().get();
        settle();
        return listing;
    }

    /** Fills the open task dialog: sura and ayah numbers are 1-based, days by their button ids. */
    private static Dialog fill(int startSura, int startAyah, int endSura, int endAyah, int... dayButtons) {
        // Works on whichever dialog opened last, so the caller must have clicked setup_title, or
        // opened an edit, just before. Spinner positions are 0-based, hence the minus one. For
        // example, sura 2 and ayah 10 select positions 1 and 9.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.start_sura_spinner)).setSelection(startSura - 1);
        ((Spinner) dialog.findViewById(R.id.end_sura_spinner)).setSelection(endSura - 1);
        // The ayah spinners are refilled for the chosen suras only once the selection listeners
        // have run from the looper. Selecting an ayah before this would index the old list.
        settle();
        ((Spinner) dialog.findViewById(R.id.start_ayah_spinner)).setSelection(startAyah - 1);
        ((Spinner) dialog.findViewById(R.id.end_ayah_spinner)).setSelection(endAyah - 1);
        ((Spinner) dialog.findViewById(R.id.from_sp)).setSelection(4);
        ((Spinner) dialog.findViewById(R.id.to_sp)).setSelection(6);
        // Each listed day button is clicked once. The saved task then holds that day's short name,
        // as in "Sat" and "Mon" below, and days not clicked stay empty.
        for (int day : dayButtons) dialog.findViewById(day).performClick();
        settle();
        return dialog;
    }

    private static List<SurahMemo> tasks(Activity activity) {
        // Reads the database directly, so assertions see what was saved whether or not the list
        // has refreshed.
        return new SurahMemoDbHelper(activity).getAllMemos();
    }

    /**
     * row is an index among the laid-out children, not an adapter position, so layOut must come
     * first. The popup's listener is called directly because Robolectric shows no real menu to
     * tap.
     */
    private static void chooseMenuItem(ListView list, int row, int item) {
        list.getChildAt(row).findViewById(R.id.option_menu_dot).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    /**
     * Robolectric performs no layout pass, so a ListView has no child rows until it is measured
     * and laid out here. The 1080 by 4000 size leaves room for every row these tests touch.
     */
    private static ListView layOut(SurahListing listing) {
        ListView list = listing.findViewById(R.id.surah_quran_lv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void bySuraButtonAsksForMissingPermissionsThenOpensTheList() {
        // Only audio is denied; write access stays granted from the @Before method.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        MemorizingOption option = Robolectric.buildActivity(MemorizingOption.class).setup().get();
        option.findViewById(R.id.surah_btn_memo).performClick();
        // Robolectric records a permission request as a started activity with this action instead
        // of showing a dialog.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(option).getNextStartedActivity().getAction());
        assertEquals(1, shadowOf(option).getLastRequestedPermission().requestCode);
        // The grant result is delivered by hand with request code 1, which matches the recorded
        // request. One denial among the two is enough for the "Permission Denied" toast.
        option.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO},
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());

        grantPermissions();
        option.findViewById(R.id.surah_btn_memo).performClick();
        assertEquals(SurahListing.class.getName(), shadowOf(option).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setupDialogChecksTheRangeAndSavesAValidTask() {
        SurahListing listing = openListing();
        assertEquals("No memorizing tasks yet.", ((TextView) listing.findViewById(R.id.emptyElement)).getText().toString());
        listing.findViewById(R.id.setup_title).performClick();
        // Start sura 3 after end sura 2 is rejected with the checkSurah message.
        Dialog dialog = fill(3, 1, 2, 1);
        dialog.findViewById(R.id.apply).performClick();
        assertEquals(listing.getString(R.string.checkSurah), ShadowToast.getTextOfLatestToast());

        // The same dialog is reused, since a rejected apply leaves it open. Within sura 2, ayah 10
        // after ayah 5 gives checkAyah, and neither attempt saved a task.
        fill(2, 10, 2, 5);
        dialog.findViewById(R.id.apply).performClick();
        assertEquals(listing.getString(R.string.checkAyah), ShadowToast.getTextOfLatestToast());
        assertTrue(tasks(listing).isEmpty());

        // The ayah list follows the sura's ayah count.
        assertEquals(286, ((Spinner) dialog.findViewById(R.id.start_ayah_spinner)).getAdapter().getCount());
        // Sura 3 now follows sura 2, so ayah 10 to ayah 5 is valid across suras.
        fill(2, 10, 3, 5, R.id.satur_btn, R.id.mon_btn);
        dialog.findViewById(R.id.apply).performClick();
        SurahMemo task = tasks(listing).get(0);
        // Stored numbers are 1-based, matching fill's arguments rather than the spinner positions.
        assertEquals("2:10 3:5", task.startSura + ":" + task.startAyah + " " + task.endSura + ":" + task.endAyah);
        // The times "5" and "7" come from fill's positions 4 and 6 of the from and to spinners.
        assertEquals("10|5|5|7|Sat|Mon", String.join("|", task.fromVerse, task.toVerse, task.fromTime, task.toTime, task.saturday, task.monday));

        List<String> row = AppLauncher.visibleTexts(layOut(listing).getChildAt(0));
        assertEquals("[01, Al-Baqarah, 10, Aal-E-Imran, 5]", row.subList(0, 5).toString());
        // containsAll is used because the order of the remaining texts is not fixed. Passing the
        // row as the message shows the actual texts on failure.
        assertTrue(row.toString(), row.containsAll(java.util.Arrays.asList("5", "7", "Sat", "Mon")));
    }

    @Test
    public void tabsSplitTasksByMemorizedAndShowTheirEmptyMessages() {
        SurahListing listing = openListing();
        // With no tasks at all, the memorized tab shows its own empty message rather than the one
        // checked in the previous test.
        listing.findViewById(R.id.filer_list).performClick();
        settle();
        assertEquals(listing.getString(R.string.empty_memorized), ((TextView) listing.findViewById(R.id.emptyElement)).getText().toString());

        listing.findViewById(R.id.setup_title).performClick();
        fill(2, 1, 2, 5).findViewById(R.id.apply).performClick();
        listing.findViewById(R.id.setup_title).performClick();
        fill(3, 1, 3, 5).findViewById(R.id.apply).performClick();
        // Tasks come back in insertion order, so index 1 is the sura 3 task. Setting "Yes"
        // directly marks it memorized without going through the reader.
        new SurahMemoDbHelper(listing).updateReadCorrect(tasks(listing).get(1).id, "Yes");

        // Pairs of tab id and expected row count. The target tab holds the one unmemorized task,
        // the memorized tab holds one, and the all tab holds both.
        int[][] tabs = {{R.id.target_list, 1}, {R.id.filer_list, 1}, {R.id.all_list, 2}};
        for (int[] tab : tabs) {
            listing.findViewById(tab[0]).performClick();
            settle();
            assertEquals(tab[1], ((ListView) listing.findViewById(R.id.surah_quran_lv)).getAdapter().getCount());
        }
        // The loop ends on the all tab, where item 1 is the sura 3 task marked above.
        assertEquals("Aal-E-Imran", ((SurahMemo) ((ListView) listing.findViewById(R.id.surah_quran_lv)).getAdapter().getItem(1)).toSurah);
    }

    @Test
    public void menuEditsATaskInItsFilledDialogAndDeletesItOnlyAfterConfirming() throws Exception {
        SurahListing listing = openListing();
        listing.findViewById(R.id.setup_title).performClick();
        fill(2, 10, 3, 5).findViewById(R.id.apply).performClick();
        // Dismisses, through its ok button, the dialog that appears after this save, so the list
        // underneath can be laid out.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        settle();
        ListView list = layOut(listing);

        // Edit goes through a confirming dialog whose ok starts a fresh SurahListing carrying the
        // task. That activity is built from the recorded intent below.
        chooseMenuItem(list, 0, R.id.edit_surah_memo);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        SurahListing editing = Robolectric.buildActivity(SurahListing.class, shadowOf(listing).getNextStartedActivity()).setup().get();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Positions 1, 9, 2 and 4 are the 0-based form of 2:10 to 3:5, so the dialog reopens
        // filled with the saved task.
        int[][] restored = {{R.id.start_sura_spinner, 1}, {R.id.start_ayah_spinner, 9}, {R.id.end_sura_spinner, 2}, {R.id.end_ayah_spinner, 4}};
        for (int[] spinner : restored) {
            assertEquals(spinner[1], ((Spinner) dialog.findViewById(spinner[0])).getSelectedItemPosition());
        }
        ((Spinner) dialog.findViewById(R.id.end_ayah_spinner)).setSelection(19);
        dialog.findViewById(R.id.apply).performClick();
        assertEquals(1, tasks(editing).size());
        assertEquals("20", tasks(editing).get(0).toVerse);

        // Records first so that a file exists whose removal on delete can be checked.
        recordThroughTheRow(listing, tasks(listing).get(0));
        list = layOut(listing);
        chooseMenuItem(list, 0, R.id.delete_surah_memo);
        // The path is read before confirming, because the task row is gone afterwards.
        File recording = new File(tasks(listing).get(0).record);
        // Cancel keeps both the file and the task; only ok removes both.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        assertTrue(recording.exists());
        assertEquals(1, tasks(listing).size());
        chooseMenuItem(list, 0, R.id.delete_surah_memo);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertFalse(recording.exists());
        assertTrue(tasks(listing).isEmpty());
    }

    /** Records the task through its row's record and stop buttons, and leaves a file where the recording goes. */
    private static void recordThroughTheRow(SurahListing listing, SurahMemo task) throws Exception {
        // Switches to the target tab, so the task to record must be the first unmemorized one.
        listing.findViewById(R.id.target_list).performClick();
        settle();
        View row = layOut(listing).getChildAt(0);
        row.findViewById(R.id.record_btn).performClick();
        // The record button stores the output path in the task at once, named after fromSurah and
        // fromVerse with a .3gp extension.
        String path = new SurahMemoDbHelper(listing).getAllMemos().get(0).record;
        assertTrue(path, path.endsWith("/" + task.fromSurah + "-" + task.fromVerse + ".3gp"));
        // Robolectric's recorder writes nothing, so an empty file is created where the recording
        // goes. The exists checks and the play button rely on it.
        new File(path).createNewFile();
        row.findViewById(R.id.stop_btn).performClick();
    }

    @Test
    public void recordingIsPlayedInTheReaderWhichMarksTheTaskMemorized() throws Exception {
        SurahListing listing = openListing();
        listing.findViewById(R.id.setup_title).performClick();
        fill(2, 1, 2, 5).findViewById(R.id.apply).performClick();
        listing.findViewById(R.id.setup_title).performClick();
        // A second task from sura 114 makes index 0, the sura 2 task, one of several rows, so the
        // flow must pick the right one.
        fill(114, 1, 114, 6).findViewById(R.id.apply).performClick();
        SurahMemo task = tasks(listing).get(0);
        recordThroughTheRow(listing, task);
        ListView list = layOut(listing);
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.play_btn).getVisibility());

        // ShadowMediaPlayer fails to prepare a source it has no info for. Here it gets a 1000 ms
        // duration and no preparation delay, so playback starts at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tasks(listing).get(0).record),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        row.findViewById(R.id.play_btn).performClick();
        Intent play = shadowOf(listing).getNextStartedActivity();
        assertEquals(PagerActivity.class.getName(), play.getComponent().getClassName());
        // The reader is asked to open page 2 for this task, which starts at sura 2, ayah 1.
        assertEquals(2, play.getIntExtra("page", 0));
        PagerActivity reader = Robolectric.buildActivity(PagerActivity.class, play).setup().get();
        // player is private in PagerActivity, so it is read by reflection.
        Field player = PagerActivity.class.getDeclaredField("player");
        player.setAccessible(true);
        assertTrue(((MediaPlayer) player.get(reader)).isPlaying());

        // Marking the task memorized in the reader writes "Yes", and the memorized tab then counts
        // only this task, while the sura 114 task stays in the target tab.
        reader.findViewById(R.id.memorized_btn).performClick();
        assertEquals("Yes", tasks(listing).get(0).readCorrect);
        listing.findViewById(R.id.filer_list).performClick();
        settle();
        assertEquals(1, ((ListView) listing.findViewById(R.id.surah_quran_lv)).getAdapter().getCount());
    }

    @Test
    public void readOpensThePageOfTheTasksStartVerseWithThatVerseMarkedAndNoStopBeforeRecording() {
        SurahListing listing = openListing();
        listing.findViewById(R.id.setup_title).performClick();
        fill(2, 142, 2, 150).findViewById(R.id.apply).performClick();
        View row = layOut(listing).getChildAt(0);
        // Before any recording the stop button is gone, not just hidden.
        assertEquals(View.GONE, row.findViewById(R.id.stop_btn).getVisibility());
        row.findViewById(R.id.surah_btn).performClick();
        PagerActivity reader = Robolectric.buildActivity(PagerActivity.class, shadowOf(listing).getNextStartedActivity()).setup().get();
        android.support.v4.view.ViewPager pager = reader.findViewById(R.id.quran_pager);
        // Pager items are 0-based, so item 21 is page 22, and the page view is found by its
        // page-number tag.
        assertEquals(21, pager.getCurrentItem());
        assertEquals("Page 22\nAl-Baqarah\n\nMarked verse: Al-Baqarah 142", ((TextView) pager.findViewWithTag(22)).getText().toString());
    }

    @Test
    public void theNextTasksDialogShowsNoDayAndSavesOnlyTheDaysChosenInIt() {
        SurahListing listing = openListing();
        listing.findViewById(R.id.setup_title).performClick();
        fill(2, 1, 2, 5, R.id.satur_btn, R.id.mon_btn).findViewById(R.id.apply).performClick();
        listing.findViewById(R.id.setup_title).performClick();
        Dialog second = fill(3, 1, 3, 5, R.id.sun_btn);
        // The Saturday button chosen in the first task's dialog shows white text here, so a new
        // dialog starts with no day selected.
        assertEquals(listing.getResources().getColor(R.color.white), ((TextView) second.findViewById(R.id.satur_btn)).getCurrentTextColor());
        second.findViewById(R.id.apply).performClick();
        SurahMemo task = tasks(listing).get(1);
        // Saturday and Monday are saved as empty strings, and Sunday as "Sun".
        assertEquals("||Sun", task.saturday + "|" + task.monday + "|" + task.sunday);

        // The first task's row, recycled for the second task, shows only the second task's day.
        ListView list = layOut(listing);
        // Passing row 0's view as convertView forces the adapter's recycling path. A selected day
        // draws a BitmapDrawable background, and Saturday from the first task must not carry over.
        View recycled = list.getAdapter().getView(1, list.getChildAt(0), list);
        assertFalse(recycled.findViewById(R.id.satur_btn).getBackground() instanceof BitmapDrawable);
        assertTrue(recycled.findViewById(R.id.sun_btn).getBackground() instanceof BitmapDrawable);
    }
}
