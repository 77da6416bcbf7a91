/*
 * Checks navigation in the app's screens under Robolectric: the home cards, the drawer items on
 * every screen that has the drawer, the bookmarks pane, back and home-icon targets, the language
 * switch, help, about and the list-based BaseActivity drawer. Most checks click a view and then
 * read the intent the activity started next, turned into a class by clickAndGetStarted, or read
 * the message of the latest showing dialog through latestDialogMessage. A new activity is built
 * for each click, so an intent left over from one click is never read as the result of the next.
 * The language tests rely on the chosen language outliving the activity that set it, because
 * screens built later without any intent still show it.
 */
package com.garvalix.labs.albayan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.BookmarksFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garvalix.labs.albayan.FullQuranMemorizing.FullQuranListing;
import com.garvalix.labs.albayan.SuraQuranMemorizing.SurahListing;
import com.garvalix.labs.albayan.ui.QuranActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Home screen, drawer navigation on every drawer screen, the language switch, help and about. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndDrawerTest {

    /**
     * Builds the screen through create, start and resume with a default intent.
     */
    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Idles the main looper so a start posted by the click handler has happened; returns null when
     * the click started nothing, which is how staying on the same screen is detected.
     */
    static Class<?> clickAndGetStarted(Activity activity, int id) throws ClassNotFoundException {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    /**
     * Returns the text of the latest dialog only while it is showing; with no dialog, or a
     * dismissed one, it returns null.
     */
    static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing()
                ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    @Test
    public void drawerItemsOpenTheirScreensOnEveryDrawerScreen() throws Exception {
        Map<Integer, Class<?>> targets = new LinkedHashMap<>();
        targets.put(R.id.learning_id, QuranDataActivity.class);
        targets.put(R.id.memorizing_id, MemorizingOption.class);
        targets.put(R.id.reminder_id, ReminderActivity.class);
        targets.put(R.id.personal_note_id, PersonalNotes.class);
        targets.put(R.id.intruction_id, HelpActivity.class);
        targets.put(R.id.about_id, About.class);
        // Every screen that has the drawer; each is built once for each drawer item.
        Class<?>[] screens = {Albayan_Main.class, About.class, MemorizingOption.class, PersonalNotes.class,
                ReminderActivity.class, SurahListing.class, FullQuranListing.class, QuranActivity.class};
        for (Class<?> screen : screens) {
            for (Map.Entry<Integer, Class<?>> item : targets.entrySet()) {
                // A new activity for each item, so the previous item's click and highlight state
                // cannot affect this one.
                Activity activity = start(screen.asSubclass(Activity.class));
                Class<?> started = clickAndGetStarted(activity, item.getKey());
                // An item opens nothing on its own screen; the index's learning item stays there too.
                boolean stays = item.getValue() == screen || (screen == QuranActivity.class && item.getKey() == R.id.learning_id);
                assertEquals(screen.getSimpleName(), stays ? null : item.getValue(), started);
            }
            // The download item starts no screen; on every drawer screen it shows the
            // feature-not-available dialog.
            Activity activity = start(screen.asSubclass(Activity.class));
            activity.findViewById(R.id.down_quran_id).performClick();
            assertEquals(activity.getString(R.string.feature_not_available), latestDialogMessage());
        }
    }

    @Test
    public void tappedItemIsHighlightedAndTheOthersReset() throws Exception {
        Albayan_Main main = start(Albayan_Main.class);
        TextView reminders = main.findViewById(R.id.reminder_id);
        TextView learning = main.findViewById(R.id.learning_id);
        // The tapped item turns white and its separator line is hidden.
        clickAndGetStarted(main, R.id.learning_id);
        assertEquals(Color.WHITE, learning.getCurrentTextColor());
        assertEquals(View.GONE, main.findViewById(R.id.learning_line).getVisibility());
        clickAndGetStarted(main, R.id.reminder_id);
        assertEquals(Color.WHITE, reminders.getCurrentTextColor());
        // Tapping another item resets the previous one to the drawer text color and shows its line
        // again.
        assertEquals(main.getResources().getColor(R.color.drawer_text_color), learning.getCurrentTextColor());
        assertEquals(View.VISIBLE, main.findViewById(R.id.learning_line).getVisibility());
    }

    @Test
    public void menuIconsOpenTheDrawerAndTheCrossClosesIt() {
        Albayan_Main main = start(Albayan_Main.class);
        DrawerLayout drawer = main.findViewById(R.id.drawer);
        main.findViewById(R.id.menutest).performClick();
        AppLauncher.settle(main);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        main.findViewById(R.id.cross_id).performClick();
        AppLauncher.settle(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The bookmarks menu icon also opens the drawer, like the menu icon.
        main.findViewById(R.id.menu_bookmarks).performClick();
        AppLauncher.settle(main);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void bookmarksPaneReplacesTheMainLayoutUntilBackOrItsIcon() {
        Albayan_Main main = start(Albayan_Main.class);
        View bookmarks = main.findViewById(R.id.book_mark_layout);
        View home = main.findViewById(R.id.main_parent);
        // The bookmarks item swaps the panes instead of starting a screen: the bookmark layout,
        // holding a BookmarksFragment, is shown and the main layout is hidden.
        main.findViewById(R.id.book_marks_id).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, bookmarks.getVisibility());
        assertEquals(View.GONE, home.getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.bookmark_main) instanceof BookmarksFragment);

        main.findViewById(R.id.toolbar_bookmarks).findViewById(R.id.iconnnn).performClick();
        assertEquals(View.GONE, bookmarks.getVisibility());
        assertEquals(View.VISIBLE, home.getVisibility());

        main.findViewById(R.id.book_marks_id).performClick();
        // Back while the pane is open only restores the main layout; it starts nothing, unlike
        // Back on the plain home screen, which goes to the launcher.
        main.onBackPressed();
        assertEquals(View.VISIBLE, home.getVisibility());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void homeCardsOpenLearningAndMemorizingAndAlertForDownload() throws Exception {
        Albayan_Main main = start(Albayan_Main.class);
        assertEquals(QuranDataActivity.class, clickAndGetStarted(main, R.id.learning_rl));
        assertEquals(MemorizingOption.class, clickAndGetStarted(main, R.id.memorizing_rl));
        // The download card starts nothing and shows the feature-not-available dialog instead.
        assertNull(clickAndGetStarted(main, R.id.download_rl));
        assertEquals(main.getString(R.string.feature_not_available), latestDialogMessage());
    }

    @Test
    public void learningEntryOpensTheQuranIndexAndFinishes() throws Exception {
        // Only create runs: QuranDataActivity starts the Quran index and finishes from onCreate.
        QuranDataActivity entry = Robolectric.buildActivity(QuranDataActivity.class).create().get();
        assertEquals(QuranActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void languageSwitchFlipsDirectionAndLabelAndLaterScreensKeepIt() throws Exception {
        Albayan_Main main = start(Albayan_Main.class);
        main.findViewById(R.id.language_id).performClick();
        // Switching language finishes the screen and starts it again; the rebuilt screen uses the
        // intent it started.
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertTrue(main.isFinishing());
        Albayan_Main arabic = Robolectric.buildActivity(Albayan_Main.class, restart).setup().get();
        // The item is labelled with the language it switches to, so after switching to Arabic it
        // reads "English" and the layout runs right to left.
        assertEquals("English", ((TextView) arabic.findViewById(R.id.language_id)).getText().toString());
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.getWindow().getDecorView().getLayoutDirection());

        // About is built without the restart intent yet still shows Arabic, so the choice is
        // stored outside the activity. Its switch back is then seen on a new home screen, which
        // shows the Arabic label and a left-to-right layout.
        About about = start(About.class);
        assertEquals("English", ((TextView) about.findViewById(R.id.language_id)).getText().toString());
        about.findViewById(R.id.language_id).performClick();
        Albayan_Main english = start(Albayan_Main.class);
        assertEquals("عربى", ((TextView) english.findViewById(R.id.language_id)).getText().toString());
        assertEquals(View.LAYOUT_DIRECTION_LTR, english.getWindow().getDecorView().getLayoutDirection());
    }

    @Test
    @Config(qualifiers = "ar")
    public void onADeviceInArabicTheLanguageItemOfEveryScreenSwitchesToEnglish() {
        Class<?>[] screens = {Albayan_Main.class, About.class, MemorizingOption.class, PersonalNotes.class,
                ReminderActivity.class, SurahListing.class, FullQuranListing.class, QuranActivity.class};
        for (Class<?> screen : screens) {
            // The qualifiers are set again each time because the previous screen's click switched
            // the app to English.
            RuntimeEnvironment.setQualifiers("ar");
            Activity arabic = start(screen.asSubclass(Activity.class));
            assertEquals("English", ((TextView) arabic.findViewById(R.id.language_id)).getText().toString());
            arabic.findViewById(R.id.language_id).performClick();
            // A screen built after the click shows the Arabic label, so the switch took effect
            // from every screen.
            Activity english = start(screen.asSubclass(Activity.class));
            assertEquals(screen.getSimpleName(), "عربى", ((TextView) english.findViewById(R.id.language_id)).getText().toString());
        }
    }

    @Test
    public void backAndHomeIconsGoWhereEachScreenSays() throws Exception {
        Albayan_Main main = start(Albayan_Main.class);
        main.onBackPressed();
        // Back on the home screen starts an intent with the HOME category, which sends the user to
        // the launcher.
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        // Each screen's home icon and Back, and where they lead.
        Object[][] screens = {{About.class, Albayan_Main.class, Albayan_Main.class},
                {MemorizingOption.class, Albayan_Main.class, Albayan_Main.class},
                {PersonalNotes.class, Albayan_Main.class, Albayan_Main.class},
                {ReminderActivity.class, Albayan_Main.class, Albayan_Main.class},
                {SurahListing.class, Albayan_Main.class, MemorizingOption.class},
                {FullQuranListing.class, Albayan_Main.class, MemorizingOption.class}};
        for (Object[] screen : screens) {
            Class<? extends Activity> type = ((Class<?>) screen[0]).asSubclass(Activity.class);
            AppCompatActivity activity = (AppCompatActivity) start(type);
            activity.findViewById(R.id.toolbar).findViewById(R.id.iconnnn).performClick();
            assertEquals(type.getSimpleName(), ((Class<?>) screen[1]).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // A new activity for Back, so the intent started by the home icon is not read again.
            AppCompatActivity again = (AppCompatActivity) start(type);
            again.onBackPressed();
            assertEquals(type.getSimpleName(), ((Class<?>) screen[2]).getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        }
        QuranActivity index = start(QuranActivity.class);
        // Back on the Quran index returns to the home screen.
        index.onBackPressed();
        assertEquals(Albayan_Main.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void helpRendersItsHtmlAndAboutUsesTheFontsItsCodePicks() {
        HelpActivity help = start(HelpActivity.class);
        String text = ((TextView) help.findViewById(R.id.txtHelp)).getText().toString();
        // The help text is given as HTML; no "<" in the shown text means the tags were rendered,
        // not printed.
        assertTrue(text, text.startsWith("How to use Al-Bayan") && !text.contains("<"));
        // Selecting the home option ends the help screen instead of starting another one.
        help.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
        assertTrue(help.isFinishing());

        About about = start(About.class);
        TextView heading = about.findViewById(R.id.about_text);
        TextView body = about.findViewById(R.id.first_text);
        // In the default English locale both the heading and the body use the english_text.TTF
        // font.
        assertEquals("english_text.TTF", shadowOf(heading.getTypeface()).getFontDescription().getFamilyName());
        assertEquals("english_text.TTF", shadowOf(body.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void aboutUsAndBaseActivityStartFromTheManifest() throws Exception {
        AboutUsActivity aboutUs = start(AboutUsActivity.class);
        assertTrue(AppLauncher.visibleTexts(aboutUs.findViewById(R.id.content)).get(0).startsWith("About Al-Bayan"));

        BaseActivity base = start(BaseActivity.class);
        ListView items = base.findViewById(R.id.drawer);
        // The drawer list holds one entry fewer than the drawer_items_list array.
        assertEquals(base.getResources().getStringArray(R.array.drawer_items_list).length - 1, items.getAdapter().getCount());
        // The first entry starts the learning screen.
        items.performItemClick(null, 0, 0);
        assertEquals(QuranDataActivity.class.getName(), shadowOf(base).getNextStartedActivity().getComponent().getClassName());
        DrawerLayout drawer = base.findViewById(R.id.drawer_layout);
        // Opens the end-side drawer without animation, then checks that the cross button closes
        // it.
        drawer.openDrawer(GravityCompat.END, false);
        base.findViewById(R.id.cross_id).performClick();
        AppLauncher.settle(base);
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));
    }
}
