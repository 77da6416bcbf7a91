/*
 * Drives the whole-Quran memorizing screens in Robolectric, starting from the memorizing option
 * screen. Each step clicks a view, takes the intent the current screen started and builds the next
 * screen from that intent, so the path runs MemorizingOption, then FullQuranListing, then
 * CreateTaskMemo and back to the listing. Spinner choices, day toggles and confirmation dialogs
 * are set through the real views. The tests then check both the stored schedule and the list rows.
 * Only one schedule is ever kept: saving again updates it, editing reloads it into the setup
 * screen, and deleting asks for confirmation first.
 */
package com.garvalix.labs.albayan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.FullSurahMemo;
import android.support.v7.FullSurahMemoHelper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;

import com.garvalix.labs.albayan.FullQuranMemorizing.CreateTaskMemo;
import com.garvalix.labs.albayan.FullQuranMemorizing.FullQuranListing;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Memorizing the whole Quran, from MemorizingOption: the schedule list, its setup, edit and delete. */
@RunWith(RobolectricTestRunner.class)
public class FullQuranMemorizingTest {

    /**
     * Fails unless the last screen started from `from` is `screen`, then builds that screen from
     * the same intent, so any extras it carries reach the new activity.
     */
    private static <T extends Activity> T startFrom(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T started = Robolectric.buildActivity(screen, next).setup().get();
        // Runs work the new screen posted to the main looper during setup before the caller looks
        // at its views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return started;
    }

    /**
     * Opens the schedule list the way a user does, through the whole-Quran button on the option
     * screen.
     */
    private static FullQuranListing openListing() {
        MemorizingOption option = Robolectric.buildActivity(MemorizingOption.class).setup().get();
        option.findViewById(R.id.full_quran_btn_memo).performClick();
        return startFrom(option, FullQuranListing.class);
    }

    /** Chooses from, to and total, toggles the given days, saves and confirms; returns the list it opens. */
    private static FullQuranListing saveSchedule(CreateTaskMemo setup, int from, int to, int total, int... days) {
        ((Spinner) setup.findViewById(R.id.from_sp)).setSelection(from);
        ((Spinner) setup.findViewById(R.id.to_sp)).setSelection(to);
        ((Spinner) setup.findViewById(R.id.memo_sp)).setSelection(total);
        // Lets the spinners' selection callbacks run before the days are toggled and Save is
        // pressed, so the saved schedule holds the chosen positions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int day : days) setup.findViewById(day).performClick();
        setup.findViewById(R.id.save_btn).performClick();
        // Save opens a confirmation dialog, and nothing is stored or started until its OK button
        // is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        return startFrom(setup, FullQuranListing.class);
    }

    /**
     * A ListView creates its row views only during layout, so it is measured and laid out at a
     * fixed 1080x2000 before getChildAt is used.
     */
    private static ListView layOut(FullQuranListing listing) {
        ListView list = listing.findViewById(R.id.full_quran_lv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    /**
     * Opens the popup from the first row's dot button and calls the popup's listener directly with
     * the chosen item.
     */
    private static void chooseMenuItem(ListView list, int item) {
        list.getChildAt(0).findViewById(R.id.option_menu_dot).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    @Test
    public void setupSavesTheScheduleAndTheListShowsIt() {
        FullQuranListing listing = openListing();
        // With no schedule saved, the list shows its empty view.
        assertEquals(View.VISIBLE, listing.findViewById(R.id.emptyElement).getVisibility());
        listing.findViewById(R.id.setup_title).performClick();
        CreateTaskMemo setup = startFrom(listing, CreateTaskMemo.class);
        // A day toggles on, then off again.
        setup.findViewById(R.id.sun_btn).performClick();
        setup.findViewById(R.id.sun_btn).performClick();
        FullQuranListing shown = saveSchedule(setup, 2, 5, 1, R.id.satur_btn, R.id.wed_btn);

        // Reads the database again through a new helper, so the check goes past the list and onto
        // the stored row.
        List<FullSurahMemo> saved = new FullSurahMemoHelper(setup).getMemos();
        assertEquals(1, saved.size());
        FullSurahMemo memo = saved.get(0);
        // Stored values are one more than the spinner positions: 2, 5 and 1 give "3", "6" and "2 "
        // (with a trailing space). Sunday, clicked twice, is stored as "", and Saturday and
        // Wednesday as "Sat" and "Wed".
        assertEquals("3|6|2 |Sat||Wed", String.join("|", memo.fromTime, memo.toTime, memo.totalTime, memo.saturday, memo.sunday, memo.wednesday));
        View row = layOut(shown).getChildAt(0);
        assertTrue(AppLauncher.visibleTexts(row).containsAll(java.util.Arrays.asList("3", "6", "2 ")));
        // Set days get the highlight image; the others keep the button's own background.
        assertTrue(row.findViewById(R.id.satur_btn).getBackground() instanceof BitmapDrawable);
        assertFalse(row.findViewById(R.id.sun_btn).getBackground() instanceof BitmapDrawable);

        // Saving again updates the one schedule instead of adding another.
        shown.findViewById(R.id.setup_title).performClick();
        // Positions 0, 1 and 0 with no days should become "1", "2", "1 " and an empty Saturday,
        // still in a single row.
        saveSchedule(startFrom(shown, CreateTaskMemo.class), 0, 1, 0);
        saved = new FullSurahMemoHelper(setup).getMemos();
        assertEquals(1, saved.size());
        assertEquals("1|2|1 |", saved.get(0).fromTime + "|" + saved.get(0).toTime + "|" + saved.get(0).totalTime + "|" + saved.get(0).saturday);
    }

    @Test
    public void menuEditsTheScheduleInAFilledSetupAndDeletesItAfterConfirming() {
        FullQuranListing listing = openListing();
        listing.findViewById(R.id.setup_title).performClick();
        FullQuranListing shown = saveSchedule(startFrom(listing, CreateTaskMemo.class), 2, 5, 1, R.id.fri_btn);

        chooseMenuItem(layOut(shown), R.id.edit_surah_memo);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        CreateTaskMemo edit = startFrom(shown, CreateTaskMemo.class);
        // In edit mode the save button is labelled with the edit string, and the spinners are back
        // at the saved positions.
        assertEquals(edit.getString(R.string.edit), ((Button) edit.findViewById(R.id.save_btn)).getText().toString());
        assertEquals(2, ((Spinner) edit.findViewById(R.id.from_sp)).getSelectedItemPosition());
        assertEquals(5, ((Spinner) edit.findViewById(R.id.to_sp)).getSelectedItemPosition());
        assertEquals(1, ((Spinner) edit.findViewById(R.id.memo_sp)).getSelectedItemPosition());
        // The edit keeps the saved Friday, and clicking Monday adds to it, so both are set
        // afterwards while the start becomes position 3, stored as "4".
        FullQuranListing edited = saveSchedule(edit, 3, 5, 1, R.id.mon_btn);
        FullSurahMemo memo = new FullSurahMemoHelper(edit).getMemos().get(0);
        assertEquals("4|Mon|Fri", memo.fromTime + "|" + memo.monday + "|" + memo.friday);

        ListView list = layOut(edited);
        chooseMenuItem(list, R.id.delete_surah_memo);
        // Cancelling the delete dialog keeps the row; only OK removes it, from the adapter and
        // from the database.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        assertEquals(1, list.getAdapter().getCount());
        chooseMenuItem(list, R.id.delete_surah_memo);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(new FullSurahMemoHelper(edit).getMemos().isEmpty());
    }
}
