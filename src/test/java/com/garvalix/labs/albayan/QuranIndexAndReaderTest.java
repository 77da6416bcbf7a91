/*
 * Drives the Quran index, the page reader and the screens that share a sura search box, a
 * last-page action, a translation prompt and an audio stop, all under Robolectric. Screens are
 * built from intents by start, and what they launch is read back from Robolectric's record of
 * started activities, with nextReader skipping everything except PagerActivity. Reader pages come
 * from PNG files the tests write into the app's files directory. Shared state such as the last
 * page and the translation timestamp lives in AppSettings and default preferences, which the tests
 * set before starting screens.
 */
package com.garvalix.labs.albayan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.AppSettings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.refactor.kmpautotextview.KMPAutoComplTextView;

import com.garvalix.labs.albayan.FullQuranMemorizing.FullQuranListing;
import com.garvalix.labs.albayan.SuraQuranMemorizing.SurahListing;
import com.garvalix.labs.albayan.service.AudioService;
import com.garvalix.labs.albayan.ui.PagerActivity;
import com.garvalix.labs.albayan.ui.QuranActivity;
import com.garvalix.labs.albayan.ui.TranslationManagerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The Quran index, the reader, sura search, the last page, the translation prompt and the audio stop. */
@RunWith(RobolectricTestRunner.class)
public class QuranIndexAndReaderTest {
    /**
     * These screens must answer the last-page action and show the translation prompt. Each is
     * checked in a loop with its simple name in the failure message.
     */
    private static final Class<?>[] DRAWER_SCREENS = {Albayan_Main.class, About.class, MemorizingOption.class,
            PersonalNotes.class, ReminderActivity.class, SurahListing.class, FullQuranListing.class, QuranActivity.class};

    /**
     * Builds the activity and runs it through create, start and resume. A null intent gives
     * Robolectric's default launch intent.
     */
    private static Activity start(Class<?> screen, Intent intent) {
        return Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
    }

    /** The next activity the screen started that is the reader, or null. */
    private static Intent nextReader(Activity activity) {
        // Pops started intents one by one and drops those for other components, so the reader's
        // intent is found even if something else was started before it. It returns null once the
        // record is empty.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(PagerActivity.class.getName())) return next;
        }
        return null;
    }

    private static List<String> rowTexts(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for an unbound row, so callers first lay the
        // list out tall enough for the positions they read.
        return AppLauncher.visibleTexts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void indexListsEverySuraWithTitleJuzPageAndNumberAndOpensItsPage() {
        QuranActivity index = (QuranActivity) start(QuranActivity.class, null);
        RecyclerView list = (RecyclerView) ((ViewGroup) ((ViewPager) index.findViewById(R.id.index_pager)).getChildAt(0));
        // 144 rows are the 114 suras plus one header for each of the 30 juz.
        assertEquals(144, list.getAdapter().getItemCount());
        // A 20000-pixel-tall layout binds the first rows so their holders exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        // Row 0 is juz 1's header; Al-Fatihah and Al-Baqarah follow, both in juz 1.
        assertEquals("[1, الفاتحة, Al-Fatihah, Juz, 1, Page, 1]", rowTexts(list, 1).toString());
        assertEquals("[2, البقرة, Al-Baqarah, Juz, 1, Page, 2]", rowTexts(list, 2).toString());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Tapping Al-Baqarah's row opens the reader at its first page, 2.
        assertEquals(2, nextReader(index).getIntExtra("page", 0));
    }

    @Test
    public void indexGivesEachSuraTheJuzItStartsIn() {
        QuranActivity index = (QuranActivity) start(QuranActivity.class, null);
        RecyclerView list = (RecyclerView) ((ViewPager) index.findViewById(R.id.index_pager)).getChildAt(0);
        // 200000 pixels is tall enough to bind all 144 rows, so every position can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 200000);
        int[][] suraJuz = {{26, 19}, {65, 28}, {66, 28}};
        for (int[] expected : suraJuz) {
            for (int position = 0; position < 144; position++) {
                List<String> row = rowTexts(list, position);
                // A row is checked only when its first text equals the sura number. Index 4 is the
                // juz value, after the number, the two names and the Juz label. Suras 65 and 66
                // both start in juz 28, and sura 26 in juz 19.
                if (!row.isEmpty() && row.get(0).equals(String.valueOf(expected[0]))) {
                    assertEquals(row.toString(), String.valueOf(expected[1]), row.get(4));
                }
            }
        }
    }

    @Test
    public void readerShowsPagesMarksTheVerseAndSavesTheLastPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Only page 5 gets an image: a 4 by 4 PNG named page005 under width_1024. Pages without a
        // file are shown as text, which the other checks read.
        File images = new File(app.getFilesDir(), "pages/width_1024");
        images.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(images, "page005.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent open = new Intent(app, PagerActivity.class).putExtra("page", 42)
                .putExtra("highlightSura", 2).putExtra("highlightAyah", 255);
        PagerActivity reader = Robolectric.buildActivity(PagerActivity.class, open).setup().get();
        ViewPager pager = reader.findViewById(R.id.quran_pager);
        // Items are zero-based over 604 pages, so page 42 is item 41 and page 604 is item 603.
        assertEquals(604, pager.getAdapter().getCount());
        assertEquals(41, pager.getCurrentItem());
        // A text page is found by a tag equal to its page number. It lists the page number and the
        // suras on it, and the marked verse after a blank line when the intent marked one on that
        // page.
        assertEquals("Page 42\nAl-Baqarah\n\nMarked verse: Al-Baqarah 255", ((TextView) pager.findViewWithTag(42)).getText().toString());
        // Opening a page records it as the last page at once, and moving the pager records the new
        // page.
        assertEquals(42, AppSettings.getInstance(app).getLastPage());

        pager.setCurrentItem(603, false);
        // Idling lets the page-change work run before the text and the saved page are read.
        ShadowLooper.idleMainLooper();
        assertEquals("Page 604\nAl-Ikhlas\nAl-Falaq\nAn-Nas", ((TextView) pager.findViewWithTag(604)).getText().toString());
        assertEquals(604, AppSettings.getInstance(app).getLastPage());

        pager.setCurrentItem(4, false);
        ShadowLooper.idleMainLooper();
        // Item 4 is page 5, the page with an image file, so it is shown as an ImageView instead of
        // text.
        assertTrue(pager.findViewWithTag(5) instanceof ImageView);
    }

    @Test
    public void readerShowsAPageThatHasItsImageOnlyInTheOtherWidth() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // width_1024 exists but is empty, and page 7's image is only under width_1260. The reader
        // still shows it as an image, while page 8, with no file in either folder, falls back to
        // text.
        new File(app.getFilesDir(), "pages/width_1024").mkdirs();
        File images = new File(app.getFilesDir(), "pages/width_1260");
        images.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(images, "page007.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PagerActivity reader = Robolectric.buildActivity(PagerActivity.class, new Intent(app, PagerActivity.class).putExtra("page", 7)).setup().get();
        ViewPager pager = reader.findViewById(R.id.quran_pager);
        assertTrue(pager.findViewWithTag(7) instanceof ImageView);
        assertTrue(pager.findViewWithTag(8) instanceof TextView);
    }

    @Test
    public void suraSearchOpensTheReaderAtTheSurasFirstPage() throws Exception {
        // Each pair is a screen and one of its search boxes. Some screens carry two boxes under
        // separate ids, and each box is tested on its own.
        Object[][] searches = {{Albayan_Main.class, R.id.autocompleteVie}, {Albayan_Main.class, R.id.autocompleteVieww},
                {About.class, R.id.autocompleteVie}, {MemorizingOption.class, R.id.autocompleteVie},
                {ReminderActivity.class, R.id.autocompleteVie}, {FullQuranListing.class, R.id.autocompleteVie},
                {QuranActivity.class, R.id.autocompleteVie}, {QuranActivity.class, R.id.autocompleteView},
                {PersonalNotes.class, R.id.autocompleteVie}, {PersonalNotes.class, R.id.autocompleteViewNote},
                {SurahListing.class, R.id.autocompleteVie}};
        // Each pick is a suggestion text, in Latin or Arabic script, with the page it must open:
        // Al-Baqarah starts on page 2 and An-Nas on page 604.
        Object[][] picks = {{"Baqarah", 2}, {"البقرة", 2}, {"An-Nas", 604}};
        for (Object[] search : searches) {
            for (Object[] pick : picks) {
                Activity activity = start((Class<?>) search[0], null);
                KMPAutoComplTextView view = activity.findViewById((Integer) search[1]);
                view.setText((String) pick[0]);
                ListAdapter suggestions = view.getAdapter();
                // Suggestions can arrive after setText returns, so the loop sleeps 10 ms and idles
                // the main looper up to 200 times, about two seconds, until the adapter has
                // entries.
                for (int wait = 0; wait < 200 && suggestions.getCount() == 0; wait++) {
                    Thread.sleep(10);
                    ShadowLooper.idleMainLooper();
                }
                int position = 0;
                while (!pick[0].equals(suggestions.getItem(position))) position++;
                // Calls the item-click listener directly with the found position, in place of a
                // tap on that suggestion.
                view.getOnItemClickListener().onItemClick(null, view, position, position);
                assertEquals(search[0] + " " + pick[0], pick[1], nextReader(activity).getIntExtra("page", 0));
            }
        }
    }

    @Test
    public void lastPageActionOpensTheSavedPageOrTheFirst() {
        Intent lastPage = new Intent("com.garvalix.labs.androidquran.last_page");
        // With nothing saved, the action opens page 1. After setLastPage(77), every drawer screen
        // opens page 77 for the same action.
        assertEquals(1, nextReader(start(Albayan_Main.class, lastPage)).getIntExtra("page", 0));
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setLastPage(77);
        for (Class<?> screen : DRAWER_SCREENS) {
            assertEquals(screen.getSimpleName(), 77, nextReader(start(screen, lastPage)).getIntExtra("page", 0));
        }
    }

    @Test
    public void translationPromptShowsUntilAnsweredAndItsButtonsAct() throws Exception {
        Intent transUp = new Intent().putExtra("transUp", true);
        for (Class<?> screen : DRAWER_SCREENS) {
            // Resetting drops the previous screen's dialogs so getLatestDialog returns this
            // screen's prompt.
            ShadowDialog.reset();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen.asSubclass(Activity.class), transUp).setup();
            AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(screen.getSimpleName(), prompt.isShowing());
            // Recreated unanswered, the screen closes the prompt and shows it again.
            controller.recreate();
            assertFalse(screen.getSimpleName(), prompt.isShowing());
            prompt = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(screen.getSimpleName(), prompt.isShowing());

            // The positive button starts TranslationManagerActivity and counts as an answer, so a
            // screen recreated after it shows no prompt.
            prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(screen.getSimpleName(), TranslationManagerActivity.class.getName(), next.getComponent().getClassName());
            ShadowDialog.reset();
            controller.recreate();
            assertNull(screen.getSimpleName(), ShadowDialog.getLatestDialog());
        }
        Activity main = start(Albayan_Main.class, transUp);
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(main);
        // The pending flag is set by hand, and the negative button must clear it, so a refusal
        // also answers the prompt.
        prefs.edit().putBoolean("translationPromptPending", true).apply();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prefs.getBoolean("translationPromptPending", true));
    }

    @Test
    public void translationListCheckRecordsItsTimeAndWaitsTenDays() throws Exception {
        // The screens read the real clock; the app's support-package classes read Robolectric's, set to it here.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        AppSettings settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        // translationsUpdateStarted is static and so outlives each screen. Reflection resets it to
        // false before every start so the check runs again.
        java.lang.reflect.Field started = Albayan_Main.class.getDeclaredField("translationsUpdateStarted");
        started.setAccessible(true);
        // At nine days old the stored time is kept unchanged, because the ten-day wait has not
        // passed.
        long nineDaysAgo = System.currentTimeMillis() - 9L * 24 * 60 * 60 * 1000;
        settings.setLastTranslationsUpdate(nineDaysAgo);
        started.set(null, false);
        start(Albayan_Main.class, null);
        assertEquals(nineDaysAgo, settings.getLastTranslationsUpdate());

        long elevenDaysAgo = System.currentTimeMillis() - 11L * 24 * 60 * 60 * 1000;
        settings.setLastTranslationsUpdate(elevenDaysAgo);
        started.set(null, false);
        start(Albayan_Main.class, null);
        // At eleven days the check runs and stores the current time, so the gap from now is under
        // a minute.
        assertTrue(System.currentTimeMillis() - settings.getLastTranslationsUpdate() < 60_000);
    }

    @Test
    public void resumingAScreenStopsTheAudioService() {
        start(QuranActivity.class, null);
        // Resuming QuranActivity starts AudioService with the STOP action, and the service stops
        // itself when it receives that command.
        Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AudioService.class.getName(), stop.getComponent().getClassName());
        assertEquals("com.garvalix.labs.androidquran.action.STOP", stop.getAction());
        // startCommand(0, 1) delivers the captured STOP intent with flags 0 and start id 1.
        AudioService service = Robolectric.buildService(AudioService.class, stop).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
