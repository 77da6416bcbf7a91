/*
 * Drives bookmark import and the bookmarks pane through the real activities under Robolectric,
 * checking the dialogs shown and what reaches the bookmarks database. Import runs off the main
 * thread, so each step clicks a dialog button and then waits for the next dialog with nextDialog.
 * Pane tests open the pane from a drawer item, lay out its RecyclerView by hand so rows exist, and
 * compare each row's visible texts. Row texts and dialog messages are matched exactly, so changing
 * the app's strings changes these results.
 */
package com.garvalix.labs.albayan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.Bookmark;
import android.support.v7.BookmarksDbHelper;
import android.support.v7.ImportData;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garvalix.labs.albayan.FullQuranMemorizing.FullQuranListing;
import com.garvalix.labs.albayan.SuraQuranMemorizing.SurahListing;
import com.garvalix.labs.albayan.ui.PagerActivity;
import com.garvalix.labs.albayan.ui.QuranActivity;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Bookmarks: the import of a backup file, the bookmarks pane on every drawer screen, and adding a tag. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {
    /**
     * Two bookmarks and one tag, id 7 named Study, carried only by the first bookmark (4:1 on page
     * 77); the import dialog counts 2 bookmarks and 1 tag.
     */
    private static final String BACKUP = "{\"bookmarks\":[{\"sura\":4,\"ayah\":1,\"page\":77,\"tags\":[7]},"
            + "{\"sura\":2,\"ayah\":255,\"page\":42,\"tags\":[]}],\"tags\":[{\"id\":7,\"name\":\"Study\"}]}";

    private static Uri file(String name, String text) throws Exception {
        // Written to the cache directory and handed over as a file Uri.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
        return Uri.fromFile(file);
    }

    private static BookmarksDbHelper store() {
        // A new helper on each call, reading the same database the import writes to.
        return new BookmarksDbHelper(RuntimeEnvironment.getApplication());
    }

    /** Waits for the import, which runs on a background thread, to report its dialog. */
    private static AlertDialog nextDialog(AlertDialog previous) throws InterruptedException {
        // Up to 300 polls of 10 ms, about three seconds, idling the main looper each time so a
        // dialog posted from the background thread gets shown; past the limit the unchanged dialog
        // comes back and the message check fails.
        for (int wait = 0; wait < 300 && ShadowDialog.getLatestDialog() == previous; wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static QuranImportActivity openOn(Uri uri) {
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/json");
        List<ResolveInfo> handlers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(view, 0);
        // Checks that the manifest routes a JSON view intent to QuranImportActivity before
        // starting it.
        assertEquals(QuranImportActivity.class.getName(), handlers.get(0).activityInfo.name);
        return Robolectric.buildActivity(QuranImportActivity.class, view).setup().get();
    }

    @Test
    public void backupFileIsReadShownAndImportedAndFinishCloses() throws Exception {
        QuranImportActivity importer = openOn(file("bookmarks.json", BACKUP));
        AlertDialog found = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation is already open when setup returns, showing the counts read from the
        // file.
        assertEquals("The backup holds 2 bookmarks and 1 tags. Import them?", message(found));
        found.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AlertDialog done = nextDialog(found);
        assertEquals(importer.getString(R.string.import_done), message(done));

        List<Bookmark> saved = store().getBookmarks();
        assertEquals(2, saved.size());
        // Bookmarks come back in file order, with sura, ayah and page kept.
        assertEquals("4:1 p77", saved.get(0).sura + ":" + saved.get(0).ayah + " p" + saved.get(0).page);
        // The first bookmark's tag id still leads to the tag named Study.
        assertEquals("Study", store().getTags().get(saved.get(0).tags.get(0)).name);
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The finish dialog's positive button closes the importer.
        assertTrue(importer.isFinishing());
    }

    @Test
    public void failedImportRetriesWithTheSameDataAndCancelCloses() throws Exception {
        QuranImportActivity importer = openOn(file("bookmarks.json", BACKUP));
        // Dropping the table through the presenter's own database makes the import fail after the
        // file was read.
        importer.presenter.model.getWritableDatabase().execSQL("DROP TABLE bookmarks");
        AlertDialog found = (AlertDialog) ShadowDialog.getLatestDialog();
        found.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AlertDialog failed = nextDialog(found);
        assertEquals(importer.getString(R.string.import_failed), message(failed));

        // With the table recreated, the retry started from the failure dialog succeeds without
        // reopening the activity.
        importer.presenter.model.getWritableDatabase().execSQL("create table bookmarks(_id INTEGER PRIMARY KEY AUTOINCREMENT, sura INTEGER, ayah INTEGER, page INTEGER)");
        failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AlertDialog done = nextDialog(failed);
        assertEquals(importer.getString(R.string.import_done), message(done));
        assertEquals(2, store().getBookmarks().size());

        QuranImportActivity second = openOn(file("bookmarks.json", BACKUP));
        // A second importer fails the same way, so the failure dialog's negative button can be
        // checked to close it.
        second.presenter.model.getWritableDatabase().execSQL("DROP TABLE bookmarks");
        found = (AlertDialog) ShadowDialog.getLatestDialog();
        found.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        nextDialog(found).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isFinishing());
    }

    @Test
    public void fileThatIsNotABackupShowsAnErrorAndImportsNothing() throws Exception {
        // Valid JSON without a bookmarks list is refused as not a backup and nothing is written.
        QuranImportActivity importer = openOn(file("notes.json", "{\"notes\":[]}"));
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(importer.getString(R.string.import_not_backup), message(error));
        assertTrue(store().getBookmarks().isEmpty());
    }

    @Test
    public void bookmarksPaneListsBookmarksWithTagsOnEveryDrawerScreenAndOpensTheirPage() throws Exception {
        // Every drawer screen must offer the pane; QuranActivity's drawer item is bookmark_id, the
        // others use book_marks_id.
        Class<?>[] screens = {Albayan_Main.class, About.class, MemorizingOption.class, PersonalNotes.class,
                ReminderActivity.class, SurahListing.class, FullQuranListing.class, QuranActivity.class};
        Activity empty = Robolectric.buildActivity(Albayan_Main.class).setup().get();
        empty.findViewById(R.id.book_marks_id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the database still empty, the pane shows the placeholder text instead of rows.
        assertTrue(AppLauncher.visibleTexts(empty.findViewById(R.id.bookmark_main)).contains("No bookmarks yet."));

        ImportData data = ImportData.parse(BACKUP);
        // Stored directly, bypassing the import activity and its dialogs.
        store().importData(data);
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            activity.findViewById(screen == QuranActivity.class ? R.id.bookmark_id : R.id.book_marks_id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The pane is bookmark_main's first child, and its list is the pane's first child.
            ViewGroup pane = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.bookmark_main)).getChildAt(0);
            RecyclerView list = (RecyclerView) pane.getChildAt(0);
            // A RecyclerView creates rows during layout, so a 1080x2000 measure and layout pass is
            // run before rows are read.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2000);
            // Row texts in order: sura name, verse, tags, the Juz label and number, the Page label
            // and number; the untagged second row has no tag text.
            assertEquals(screen.getSimpleName(), "[النساء, 4:1, Study, Juz, 4, Page, 77]", AppLauncher.visibleTexts(list.getChildAt(0)).toString());
            assertEquals("[البقرة, 2:255, Juz, 1, Page, 42]", AppLauncher.visibleTexts(list.getChildAt(1)).toString());
            list.getChildAt(1).performClick();
            Intent open = shadowOf(activity).getNextStartedActivity();
            assertEquals(PagerActivity.class.getName(), open.getComponent().getClassName());
            // Tapping a row opens the reader at the bookmark's page through the page extra.
            assertEquals(42, open.getIntExtra("page", 0));
        }
    }

    /** The bookmarks pane opened from the screen's drawer, its list laid out. */
    private static RecyclerView pane(Activity activity, int drawerItem) {
        activity.findViewById(drawerItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Same path through bookmark_main as in the drawer test.
        return layOut((RecyclerView) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.bookmark_main)).getChildAt(0)).getChildAt(0));
    }

    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        // Depth-first search returning the first TextView with exactly this text, or null when
        // none matches.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Long-presses the first row, taps the second, and opens the tag dialog from the action mode. */
    private static AlertDialog tagBothRows(Activity activity, RecyclerView list) {
        // The long press starts a selection with the first row; the tap then adds the second row.
        list.getChildAt(0).performLongClick();
        list.getChildAt(1).performClick();
        // The list is laid out again before the second row's activated state is read.
        assertTrue(layOut(list).getChildAt(1).isActivated());
        // The action mode's Tags item is found by its visible title.
        withText(activity.getWindow().getDecorView(), "Tags").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void tagsAddedFromTheTagDialogAreGivenToTheSelectedBookmarksInThePane() throws Exception {
        store().importData(ImportData.parse(BACKUP));
        QuranActivity index = Robolectric.buildActivity(QuranActivity.class).setup().get();
        RecyclerView list = pane(index, R.id.bookmark_id);
        // The tag dialog's neutral button opens a second dialog for naming a new tag.
        tagBothRows(index, list).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog addTag = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) addTag.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0)).setText("Memorize");
        // Saving the new tag starts no activity.
        addTag.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(index).getNextStartedActivity());

        AlertDialog tags = tagBothRows(index, list);
        // Reopened with both rows selected, the list checks Study, which only the first bookmark
        // has, and leaves the new Memorize unchecked.
        assertEquals("[true, false]", java.util.Arrays.toString(new boolean[] {
                tags.getListView().isItemChecked(0), tags.getListView().isItemChecked(1)}));
        // Checking Memorize and confirming gives every checked tag to every selected bookmark, so
        // the second row gains Study too.
        tags.getListView().performItemClick(null, 1, 1);
        tags.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layOut(list);
        assertEquals("[النساء, 4:1, Study, Memorize, Juz, 4, Page, 77]", AppLauncher.visibleTexts(list.getChildAt(0)).toString());
        assertEquals("[البقرة, 2:255, Study, Memorize, Juz, 1, Page, 42]", AppLauncher.visibleTexts(list.getChildAt(1)).toString());
        // Confirming also ends the selection.
        assertTrue(!list.getChildAt(1).isActivated());
    }

    @Test
    public void aBookmarkOfAPageAloneIsShownUnderItsPagesSura() throws Exception {
        // A bookmark with only a page carries no sura or ayah.
        QuranImportActivity importer = openOn(file("page.json", "{\"bookmarks\":[{\"page\":100}],\"tags\":[]}"));
        AlertDialog found = (AlertDialog) ShadowDialog.getLatestDialog();
        found.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        nextDialog(found);
        Activity main = Robolectric.buildActivity(Albayan_Main.class).setup().get();
        RecyclerView list = pane(main, R.id.book_marks_id);
        // It is listed under the sura its page falls in, with no verse text.
        assertEquals("[النساء, Juz, 4, Page, 100]", AppLauncher.visibleTexts(list.getChildAt(0)).toString());
        list.getChildAt(0).performClick();
        // Opening it still goes to its page.
        assertEquals(100, shadowOf(main).getNextStartedActivity().getIntExtra("page", 0));
    }
}
