/*
 * Shows an about page built from one layout that holds the about texts, a bookmarks panel and a
 * slide-out drawer, and wires a sura search box that opens PagerActivity at a fixed page. The
 * drawer entries, the close cross and the back row all route through onClick, which restyles the
 * entries so only the tapped one looks selected, then opens another screen, swaps in the bookmarks
 * fragment or switches the locale. Whether bookmarksLayout or mainParentLayout is visible is
 * shared state that the bookmarks toolbar icon, the back row, onBackPressed and the bookmarks
 * entry all read or flip. onCreate calls refreshLocale before super.onCreate and inject before
 * dataManager is read. The subscriptions container is filled in onCreate and onResume and emptied
 * in onPause, while showedDialog and dialog carry the translation prompt across recreation.
 */
package com.garvalix.labs.albayan;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.AudioServiceIntents;
import android.support.v7.AppSettings;
import android.support.v7.LocaleUtils;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.AboutIndexListener;
import android.support.v7.AboutTranslationListener;
import android.support.v7.AboutDismissListener;
import android.support.v7.SettingsStore;
import android.support.v7.DataStore;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;
import android.support.v7.BookmarksFragment;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.refactor.kmpautotextview.KMPAutoComplTextView;

import com.garvalix.labs.albayan.ui.PagerActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import timber.log.Timber;

/**
 * Implements View.OnClickListener so one onClick, switching on view id, serves the back row, the
 * close cross and every drawer entry registered at the end of onCreate; the toolbar icons and menu
 * buttons use their own anonymous listeners instead.
 */
public class About extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static tables of string resource ids, shared by every instance; both arrays hold the same
     * three ids in the same order.
     */
    private static int[] sectionTitles = {R.string.quran_sura, R.string.menu_bookmarks, R.string.quran_juz2};
    private static int[] secondarySectionTitles = {R.string.quran_sura, R.string.menu_bookmarks, R.string.quran_juz2};

    /**
     * English display name of the locale current when onCreate runs, so a later locale switch only
     * shows up after the activity is recreated and this is read again.
     */
    String language;
    TextView aboutTextView, firstText, secondText, thirdText, fourthText, fifthText, sixthText, eighthText;
    private Toolbar toolbar;
    private ImageView bookmarksMenuButton;
    private RelativeLayout leftBackLayout;
    DrawerLayout drawerLayout;
    LinearLayout drawerContent;
    ImageView crossButton, menuButton;
    TextView learningText, memorizingText, downloadText, bookmarksText, reminderText, personalNoteText, instructionText, aboutText, languageText;
    View learningLine, memorizingLine, downloadLine, reminderLine, personalNoteLine, instructionLine, aboutLine, bookmarkLine;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Mirrored-layout state captured once in onCreate; onResume compares the live state against it
     * and restarts the activity when they differ.
     */
    private boolean initialLayoutState;
    /**
     * True from onPause until the next onResume, and false again once onResume completes.
     */
    private boolean paused;
    /**
     * Not assigned anywhere in this class; onCreate reads its lastPage field only after the
     * applicationComponent.inject(this) call, so moving that read above the injection would change
     * what it sees.
     */
    public SettingsStore dataManager;
    /**
     * Stays null until the translation prompt is built in onCreate; onSaveInstanceState tests it
     * against null and onDestroy dismisses it when set. The download-entry alert in onClick is
     * never stored here.
     */
    public AlertDialog dialog = null;
    RelativeLayout mainParentLayout, bookmarksLayout;
    /**
     * Set to true the moment the translation prompt is built, and restored from the saved bundle
     * on recreation so the prompt is not rebuilt for the same intent.
     */
    private boolean showedDialog = false;
    public AppSettings preferences;
    /**
     * Like dataManager, not assigned in this class; it is read only in onCreate after the
     * injection call, when the ten-day translation check fires.
     */
    public DataStore translationUpdater;
    private ActionMode actionMode;
    /**
     * Static, so it is shared by every instance in the process: once one creation triggers the
     * refresh, later creations skip the ten-day check entirely, since nothing in this class resets
     * it.
     */
    private static boolean translationsUpdateChecked;
    /**
     * Observable of the last page taken from dataManager in onCreate; onCreate may subscribe a
     * listener to it and onResume adds a bare subscription each time.
     */
    private Observable<Integer> pageObservable;
    /**
     * Holds every subscription this activity makes so onPause can drop them all in one clear()
     * call.
     */
    private CompositeDisposable subscriptions;

    int dropdownLayoutId;
    KMPAutoComplTextView suraSearchView;
    /**
     * Sura names read from R.array.sura_name_test; the search view is given its own list built
     * from the same array rather than this one.
     */
    String[] suraNames;
    List<String> suraNameList;
    ArrayAdapter<String> suraAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before every resource read in this method, including the
        // language lookup below and the string arrays for the search box.
        QuranApplication quranApp = (QuranApplication) getApplication();
        quranApp.refreshLocale(this, false);
        super.onCreate(savedInstanceState);
        // Injection comes after super.onCreate but before dataManager and translationUpdater are
        // read further down; both are only assigned outside this class.
        quranApp.applicationComponent.inject(this);
        setContentView(R.layout.activity_about);

        // The language's name in English, for the "Arabic" and "English" checks below. For any
        // other language the fonts and sizes from the layout are kept.
        language = getResources().getConfiguration().locale.getDisplayLanguage(Locale.ENGLISH);
        // Created before anything is added to it, both here in onCreate and later in onResume.
        subscriptions = new CompositeDisposable();
        preferences = AppSettings.getInstance(this);
        // isLayoutMirrored reads preferences, so this line has to follow the AppSettings
        // assignment just above or it would dereference a null field.
        initialLayoutState = isLayoutMirrored();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        ((ImageView) toolbar.findViewById(R.id.iconnnn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(About.this, Albayan_Main.class);
                startActivity(i);
                finish();
            }
        });
        // The main toolbar becomes the action bar only briefly; the bookmarks toolbar replaces it
        // a few lines down.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        aboutTextView = (TextView) findViewById(R.id.about_text);
        firstText = (TextView) findViewById(R.id.first_text);
        secondText = (TextView) findViewById(R.id.second_text);
        thirdText = (TextView) findViewById(R.id.third_text);
        fourthText = (TextView) findViewById(R.id.fourth_text);
        fifthText = (TextView) findViewById(R.id.fifth_text);
        sixthText = (TextView) findViewById(R.id.six_text);
        eighthText = (TextView) findViewById(R.id.eight_text);

        // Back row, handled in onClick: it closes the bookmarks panel first and only leaves the
        // screen when the panel is already hidden.
        leftBackLayout = (RelativeLayout) findViewById(R.id.left_back_rl);

        // The bookmarks toolbar icon only acts while the bookmarks panel is visible: it hides the
        // panel, shows the main layout and restores the bookmarks entry's unselected look. When
        // the panel is hidden the tap does nothing, unlike the back key.
        Toolbar bookmarks_toolbar = (Toolbar) findViewById(R.id.toolbar_bookmarks);
        ((ImageView) bookmarks_toolbar.findViewById(R.id.iconnnn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (bookmarksLayout.getVisibility() == View.VISIBLE) {
                    bookmarksLayout.setVisibility(View.GONE);
                    mainParentLayout.setVisibility(View.VISIBLE);
                    bookmarksText.setBackgroundResource(android.R.color.transparent);
                    bookmarksText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                    bookmarkLine.setVisibility(View.VISIBLE);
                }
            }
        });
        // The second setSupportActionBar call replaces the first, so bookmarks_toolbar is the
        // action bar from here on. setDisplayShowTitleEnabled(false) is applied to each toolbar in
        // turn.
        setSupportActionBar(bookmarks_toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        // Each toolbar has its own menu button, looked up inside that toolbar, and both open the
        // same drawer content below.
        menuButton = (ImageView) toolbar.findViewById(R.id.menutest);
        bookmarksMenuButton = (ImageView) bookmarks_toolbar.findViewById(R.id.menu_bookmarks);
        drawerContent = (LinearLayout) findViewById(R.id.drawerlytt);
        crossButton = (ImageView) findViewById(R.id.cross_id);
        learningText = (TextView) findViewById(R.id.learning_id);
        memorizingText = (TextView) findViewById(R.id.memorizing_id);
        downloadText = (TextView) findViewById(R.id.down_quran_id);
        bookmarksText = (TextView) findViewById(R.id.book_marks_id);
        reminderText = (TextView) findViewById(R.id.reminder_id);
        personalNoteText = (TextView) findViewById(R.id.personal_note_id);
        instructionText = (TextView) findViewById(R.id.intruction_id);
        aboutText = (TextView) findViewById(R.id.about_id);
        languageText = (TextView) findViewById(R.id.language_id);
        learningLine = (View) findViewById(R.id.learning_line);
        memorizingLine = (View) findViewById(R.id.memorizing_line);
        downloadLine = (View) findViewById(R.id.download_line);
        reminderLine = (View) findViewById(R.id.reminder_line);
        personalNoteLine = (View) findViewById(R.id.personal_line);
        instructionLine = (View) findViewById(R.id.instruc_line);
        aboutLine = (View) findViewById(R.id.about_line);
        bookmarkLine = (View) findViewById(R.id.bookmark_line);
        mainParentLayout = (RelativeLayout) findViewById(R.id.main_parent);
        bookmarksLayout = (RelativeLayout) findViewById(R.id.book_mark_layout);

        dropdownLayoutId = android.R.layout.simple_dropdown_item_1line;
        suraNames = getResources().getStringArray(R.array.sura_name_test);
        suraNameList = Arrays.asList(suraNames);
        // Adapter over suraNameList using the platform's one-line dropdown row layout; the search
        // view further down is fed with setDatas instead.
        suraAdapter = new ArrayAdapter<String>(this, dropdownLayoutId, suraNameList);

        suraSearchView = (KMPAutoComplTextView) findViewById(R.id.autocompleteVie);
        // The search view gets a fresh list from the same string array; the popup listener below
        // matches the picked text against fixed literals, not against positions in this list.
        suraSearchView.setDatas(Arrays.asList(getResources().getStringArray(R.array.sura_name_test)));

        // Opens the page on which the picked sura (Arabic or English name) begins.
        suraSearchView.setOnPopupItemClickListener(new KMPAutoComplTextView.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(CharSequence item) {

                // The picked text is compared with equals, so matching is exact and
                // case-sensitive, and the first branch that matches wins. Text matching no branch
                // opens nothing. For example, picking "Hud" passes the first test of each earlier
                // branch, fails it, and reaches openPage(221).
                String suraName = item.toString();

                // Each branch accepts either of two spellings, the escaped literal or the Latin
                // name, and both lead to the same page; "Fatihah" opens page 1 and "Baqarah" opens
                // page 2.
                if (suraName.equals("\u0627\u0644\u0641\u0627\u062a\u062d\u0629") || suraName.equals("Fatihah")) {
                    openPage(1);
                } else if (suraName.equals("\u0627\u0644\u0628\u0642\u0631\u0629") || suraName.equals("Baqarah")) {
                    openPage(2);
                } else if (suraName.equals("\u0622\u0644 \u0639\u0645\u0631\u0627\u0646") || suraName.equals("Aal-E-Imran")) {
                    openPage(50);
                } else if (suraName.equals("\u0627\u0644\u0646\u0633\u0627\u0621") || suraName.equals("An-Nisa")) {
                    openPage(77);
                } else if (suraName.equals("\u0627\u0644\u0645\u0627\u0626\u062f\u0629") || suraName.equals("Maaidah")) {
                    openPage(106);
                } else if (suraName.equals("\u0627\ufef7\u0646\u0639\u0627\u0645") || suraName.equals("Anaam")) {
                    openPage(128);
                } else if (suraName.equals("\u0627\ufef7\u0639\u0631\u0627\u0641") || suraName.equals("Araaf")) {
                    openPage(151);
                } else if (suraName.equals("\u0627\ufef7\u0646\u0641\u0627\u0644") || suraName.equals("Anfal")) {
                    openPage(177);
                } else if (suraName.equals("\u0627\u0644\u062a\u0648\u0628\u0629") || suraName.equals("At-Tawbah")) {
                    openPage(187);
                } else if (suraName.equals("\u064a\u0648\u0646\u0633") || suraName.equals("Yunus")) {
                    openPage(208);
                } else if (suraName.equals("\u0647\u0648\u062f") || suraName.equals("Hud")) {
                    openPage(221);
                } else if (suraName.equals("\u064a\u0648\u0633\u0641") || suraName.equals("Yusuf")) {
                    openPage(235);
                } else if (suraName.equals("\u0627\u0644\u0631\u0639\u062f") || suraName.equals("Ar-Raad")) {
                    openPage(249);
                } else if (suraName.equals("\u0625\u0628\u0631\u0627\u0647\u064a\u0645") || suraName.equals("Ibrahim")) {
                    openPage(255);
                } else if (suraName.equals("\u0627\u0644\u062d\u062c\u0631") || suraName.equals("Hijr")) {
                    openPage(262);
                } else if (suraName.equals("\u0627\u0644\u0646\u062d\u0644") || suraName.equals("An-Nahl")) {
                    openPage(267);
                } else if (suraName.equals("\u0627\ufef9\u0633\u0631\u0627\u0621") || suraName.equals("Isra")) {
                    openPage(282);
                } else if (suraName.equals("\u0627\u0644\u0643\u0647\u0641") || suraName.equals("Kahf")) {
                    openPage(293);
                } else if (suraName.equals("\u0645\u0631\u064a\u0645") || suraName.equals("Maryam")) {
                    openPage(305);
                } else if (suraName.equals("\u0637\u0647") || suraName.equals("Ta-Ha")) {
                    openPage(312);
                } else if (suraName.equals("\u0627\ufef7\u0646\u0628\u064a\u0627\u0621") || suraName.equals("Anbiya")) {
                    openPage(322);
                } else if (suraName.equals("\u0627\u0644\u062d\u062c") || suraName.equals("Hajj")) {
                    openPage(332);
                } else if (suraName.equals("\u0627\u0644\u0645\u0624\u0645\u0646\u0648\u0646") || suraName.equals("Muminun")) {
                    openPage(342);
                } else if (suraName.equals("\u0627\u0644\u0646\u0648\u0631") || suraName.equals("An-Nur")) {
                    openPage(350);
                } else if (suraName.equals("\u0627\u0644\u0641\u0631\u0642\u0627\u0646") || suraName.equals("Furqan")) {
                    openPage(359);
                } else if (suraName.equals("\u0627\u0644\u0634\u0639\u0631\u0627\u0621") || suraName.equals("Ash-Shuara")) {
                    openPage(367);
                } else if (suraName.equals("\u0627\u0644\u0646\u0645\u0644") || suraName.equals("An-Naml")) {
                    openPage(377);
                } else if (suraName.equals("\u0627\u0644\u0642\u0635\u0635") || suraName.equals("Qasas")) {
                    openPage(385);
                } else if (suraName.equals("\u0627\u0644\u0639\u0646\u0643\u0628\u0648\u062a") || suraName.equals("Ankabut")) {
                    openPage(396);
                } else if (suraName.equals("\u0627\u0644\u0631\u0648\u0645") || suraName.equals("Ar-Rum")) {
                    openPage(404);
                } else if (suraName.equals("\u0644\u0642\u0645\u0627\u0646") || suraName.equals("Luqman")) {
                    openPage(411);
                } else if (suraName.equals("\u0627\u0644\u0633\u062c\u062f\u0629") || suraName.equals("As-Sajdah")) {
                    openPage(415);
                } else if (suraName.equals("\u0627\ufef7\u062d\u0632\u0627\u0628") || suraName.equals("Ahzab")) {
                    openPage(418);
                } else if (suraName.equals("\u0633\u0628\u0623") || suraName.equals("Saba")) {
                    openPage(428);
                } else if (suraName.equals("\u0641\u0627\u0637\u0631") || suraName.equals("Fatir")) {
                    openPage(434);
                } else if (suraName.equals("\u064a\u0633") || suraName.equals("Ya-Seen")) {
                    // "Ya-Seen" opens page 440; the pages rise in branch order, so a new entry has
                    // to be placed by its page to keep the list readable.
                    openPage(440);
                } else if (suraName.equals("\u0627\u0644\u0635\u0627\u0641\u0627\u062a") || suraName.equals("As-Saaffat")) {
                    openPage(446);
                } else if (suraName.equals("\u0635") || suraName.equals("Sad")) {
                    openPage(453);
                } else if (suraName.equals("\u0627\u0644\u0632\u0645\u0631") || suraName.equals("Az-Zumar")) {
                    openPage(458);
                } else if (suraName.equals("\u063a\u0627\u0641\u0631") || suraName.equals("Ghafir")) {
                    openPage(467);
                } else if (suraName.equals("\u0641\u0635\u0644\u062a") || suraName.equals("Fussilat")) {
                    openPage(477);
                } else if (suraName.equals("\u0627\u0644\u0634\u0648\u0631\u0649") || suraName.equals("Ash-Shura")) {
                    openPage(483);
                } else if (suraName.equals("\u0627\u0644\u0632\u062e\u0631\u0641") || suraName.equals("Az-Zukhruf")) {
                    openPage(489);
                } else if (suraName.equals("\u0627\u0644\u062f\u062e\u0627\u0646") || suraName.equals("Ad-Dukhan")) {
                    openPage(496);
                } else if (suraName.equals("\u0627\u0644\u062c\u0627\u062b\u064a\u0629") || suraName.equals("Jathiya")) {
                    openPage(499);
                } else if (suraName.equals("\u0627\ufef7\u062d\u0642\u0627\u0641") || suraName.equals("Ahqaf")) {
                    openPage(502);
                } else if (suraName.equals("\u0645\u062d\u0645\u062f") || suraName.equals("Muhammad")) {
                    openPage(507);
                } else if (suraName.equals("\u0627\u0644\u0641\u062a\u062d") || suraName.equals("Fath")) {
                    openPage(511);
                } else if (suraName.equals("\u0627\u0644\u062d\u062c\u0631\u0627\u062a") || suraName.equals("Hujurat")) {
                    openPage(515);
                } else if (suraName.equals("\u0642") || suraName.equals("Qaf")) {
                    openPage(518);
                } else if (suraName.equals("\u0627\u0644\u0630\u0627\u0631\u064a\u0627\u062a") || suraName.equals("Adh-Dhariyat")) {
                    openPage(520);
                } else if (suraName.equals("\u0627\u0644\u0637\u0648\u0631") || suraName.equals("At-Tur")) {
                    openPage(523);
                } else if (suraName.equals("\u0627\u0644\u0646\u062c\u0645") || suraName.equals("An-Najm")) {
                    openPage(526);
                } else if (suraName.equals("\u0627\u0644\u0642\u0645\u0631") || suraName.equals("Qamar")) {
                    openPage(528);
                } else if (suraName.equals("\u0627\u0644\u0631\u062d\u0645\u0646") || suraName.equals("Ar-Rahman")) {
                    openPage(531);
                } else if (suraName.equals("\u0627\u0644\u0648\u0627\u0642\u0639\u0629") || suraName.equals("Waqiah")) {
                    openPage(534);
                } else if (suraName.equals("\u0627\u0644\u062d\u062f\u064a\u062f") || suraName.equals("Hadid")) {
                    openPage(537);
                } else if (suraName.equals("\u0627\u0644\u0645\u062c\u0627\u062f\u0644\u0629") || suraName.equals("Mujadila")) {
                    openPage(542);
                } else if (suraName.equals("\u0627\u0644\u062d\u0634\u0631") || suraName.equals("Hashr")) {
                    openPage(545);
                } else if (suraName.equals("\u0627\u0644\u0645\u0645\u062a\u062d\u0646\u0629") || suraName.equals("Mumtahana")) {
                    openPage(549);
                } else if (suraName.equals("\u0627\u0644\u0635\u0641") || suraName.equals("As-Saf")) {
                    openPage(551);
                } else if (suraName.equals("\u0627\u0644\u062c\u0645\u0639\u0629") || suraName.equals("Jumuah")) {
                    openPage(553);
                } else if (suraName.equals("\u0627\u0644\u0645\u0646\u0627\u0641\u0642\u0648\u0646") || suraName.equals("Munafiqun")) {
                    openPage(554);
                } else if (suraName.equals("\u0627\u0644\u062a\u063a\u0627\u0628\u0646") || suraName.equals("At-Taghabun")) {
                    openPage(556);
                } else if (suraName.equals("\u0627\u0644\u0637\u0644\u0627\u0642") || suraName.equals("At-Talaq")) {
                    openPage(558);
                } else if (suraName.equals("\u0627\u0644\u062a\u062d\u0631\u064a\u0645") || suraName.equals("At-Tahrim")) {
                    openPage(560);
                } else if (suraName.equals("\u0627\u0644\u0645\u0644\u0643") || suraName.equals("Mulk")) {
                    openPage(562);
                } else if (suraName.equals("\u0627\u0644\u0642\u0644\u0645") || suraName.equals("Qalam")) {
                    openPage(564);
                } else if (suraName.equals("\u0627\u0644\u062d\u0627\u0642\u0629") || suraName.equals("Haqqah")) {
                    openPage(566);
                } else if (suraName.equals("\u0627\u0644\u0645\u0639\u0627\u0631\u062c") || suraName.equals("Maarij")) {
                    openPage(568);
                } else if (suraName.equals("\u0646\u0648\u062d") || suraName.equals("Nuh")) {
                    openPage(570);
                } else if (suraName.equals("\u0627\u0644\u062c\u0646") || suraName.equals("Jinn")) {
                    openPage(572);
                } else if (suraName.equals("\u0627\u0644\u0645\u0632\u0645\u0644") || suraName.equals("Muzzammil")) {
                    openPage(574);
                } else if (suraName.equals("\u0627\u0644\u0645\u062f\u062b\u0631") || suraName.equals("Muddaththir")) {
                    openPage(575);
                } else if (suraName.equals("\u0627\u0644\u0642\u064a\u0627\u0645\u0629") || suraName.equals("Qiyamah")) {
                    openPage(577);
                } else if (suraName.equals("\u0627\ufef9\u0646\u0633\u0627\u0646") || suraName.equals("Insan")) {
                    openPage(578);
                } else if (suraName.equals("\u0627\u0644\u0645\u0631\u0633\u0644\u0627\u062a") || suraName.equals("Mursalat")) {
                    openPage(580);
                } else if (suraName.equals("\u0627\u0644\u0646\u0628\u0623") || suraName.equals("An-Naba")) {
                    openPage(582);
                } else if (suraName.equals("\u0627\u0644\u0646\u0627\u0632\u0639\u0627\u062a") || suraName.equals("An-Naziaat")) {
                    openPage(583);
                } else if (suraName.equals("\u0639\u0628\u0633") || suraName.equals("Abasa")) {
                    openPage(585);
                } else if (suraName.equals("\u0627\u0644\u062a\u0643\u0648\u064a\u0631") || suraName.equals("At-Takwir")) {
                    openPage(586);
                } else if (suraName.equals("\u0627\u0644\u0627\u0646\u0641\u0637\u0627\u0631") || suraName.equals("Infitar")) {
                    // From here several consecutive names share a page: "Infitar" and "Mutaffifin"
                    // both pass 587, and each still needs its own branch because matching is by
                    // name.
                    openPage(587);
                } else if (suraName.equals("\u0627\u0644\u0645\u0637\u0641\u0641\u064a\u0646") || suraName.equals("Mutaffifin")) {
                    openPage(587);
                } else if (suraName.equals("\u0627\u0644\u0627\u0646\u0634\u0642\u0627\u0642") || suraName.equals("Inshiqaq")) {
                    openPage(589);
                } else if (suraName.equals("\u0627\u0644\u0628\u0631\u0648\u062c") || suraName.equals("Buruj")) {
                    openPage(590);
                } else if (suraName.equals("\u0627\u0644\u0637\u0627\u0631\u0642") || suraName.equals("At-Tariq")) {
                    openPage(591);
                } else if (suraName.equals("\u0627\ufef7\u0639\u0644\u0649") || suraName.equals("Ala")) {
                    openPage(591);
                } else if (suraName.equals("\u0627\u0644\u063a\u0627\u0634\u064a\u0629") || suraName.equals("Ghashiyah")) {
                    openPage(592);
                } else if (suraName.equals("\u0627\u0644\u0641\u062c\u0631") || suraName.equals("Fajr")) {
                    openPage(593);
                } else if (suraName.equals("\u0627\u0644\u0628\u0644\u062f") || suraName.equals("Balad")) {
                    openPage(594);
                } else if (suraName.equals("\u0627\u0644\u0634\u0645\u0633") || suraName.equals("Ash-Shams")) {
                    openPage(595);
                } else if (suraName.equals("\u0627\u0644\u0644\u064a\u0644") || suraName.equals("Layl")) {
                    openPage(595);
                } else if (suraName.equals("\u0627\u0644\u0636\u062d\u0649") || suraName.equals("Ad-Dhuhaa")) {
                    openPage(596);
                } else if (suraName.equals("\u0627\u0644\u0634\u0631\u062d") || suraName.equals("Sharh")) {
                    openPage(596);
                } else if (suraName.equals("\u0627\u0644\u062a\u064a\u0646") || suraName.equals("At-Tin")) {
                    openPage(597);
                } else if (suraName.equals("\u0627\u0644\u0639\u0644\u0642") || suraName.equals("Alaq")) {
                    openPage(597);
                } else if (suraName.equals("\u0627\u0644\u0642\u062f\u0631") || suraName.equals("Qadr")) {
                    openPage(598);
                } else if (suraName.equals("\u0627\u0644\u0628\u064a\u0646\u0629") || suraName.equals("Bayyinah")) {
                    openPage(598);
                } else if (suraName.equals("\u0627\u0644\u0632\u0644\u0632\u0644\u0629") || suraName.equals("Az-Zalzalah")) {
                    openPage(599);
                } else if (suraName.equals("\u0627\u0644\u0639\u0627\u062f\u064a\u0627\u062a") || suraName.equals("Adiyat")) {
                    openPage(599);
                } else if (suraName.equals("\u0627\u0644\u0642\u0627\u0631\u0639\u0629") || suraName.equals("Qariah")) {
                    openPage(600);
                } else if (suraName.equals("\u0627\u0644\u062a\u0643\u0627\u062b\u0631") || suraName.equals("At-Takathur")) {
                    openPage(600);
                } else if (suraName.equals("\u0627\u0644\u0639\u0635\u0631") || suraName.equals("Asr")) {
                    // Three branches in a row pass 601: "Asr", "Humazah" and "Fil".
                    openPage(601);
                } else if (suraName.equals("\u0627\u0644\u0647\u0645\u0632\u0629") || suraName.equals("Humazah")) {
                    openPage(601);
                } else if (suraName.equals("\u0627\u0644\u0641\u064a\u0644") || suraName.equals("Fil")) {
                    openPage(601);
                } else if (suraName.equals("\u0642\u0631\u064a\u0634") || suraName.equals("Quraysh")) {
                    openPage(602);
                } else if (suraName.equals("\u0627\u0644\u0645\u0627\u0639\u0648\u0646") || suraName.equals("Maaun")) {
                    openPage(602);
                } else if (suraName.equals("\u0627\u0644\u0643\u0648\u062b\u0631") || suraName.equals("Kawthar")) {
                    openPage(602);
                } else if (suraName.equals("\u0627\u0644\u0643\u0627\u0641\u0631\u0648\u0646") || suraName.equals("Kafirun")) {
                    openPage(603);
                } else if (suraName.equals("\u0627\u0644\u0646\u0635\u0631") || suraName.equals("An-Nasr")) {
                    openPage(603);
                } else if (suraName.equals("\u0627\u0644\u0645\u0633\u062f") || suraName.equals("Masad")) {
                    openPage(603);
                } else if (suraName.equals("\u0627\ufef9\u062e\u0644\u0627\u0635") || suraName.equals("Ikhlas")) {
                    // The last three branches all pass 604, the highest page any branch here
                    // requests; the lowest is 1.
                    openPage(604);
                } else if (suraName.equals("\u0627\u0644\u0641\u0644\u0642") || suraName.equals("Falaq")) {
                    openPage(604);
                } else if (suraName.equals("\u0627\u0644\u0646\u0627\u0633") || suraName.equals("An-Nas")) {
                    openPage(604);
                }
            }
        });

        // Opens the drawer from the main toolbar's menu button.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                drawerLayout.openDrawer(drawerContent);
            }
        });

        // Opens the same drawer from the bookmarks toolbar's menu button, so the drawer is
        // reachable while either layout is showing.
        bookmarksMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                drawerLayout.openDrawer(drawerContent);
            }
        });

        // Arabic gets two separate checks: the first gives aboutTextView the bold asset font at
        // 13sp, and the second gives the other seven texts the normal asset font at 10sp.
        if (language.equals("Arabic")) {
            Typeface arabicFont = Typeface.createFromAsset(getAssets(), "arabic_bold.TTF");
            aboutTextView.setTypeface(arabicFont);
            aboutTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
        if (language.equals("Arabic")) {
            // Each call to createFromAsset loads the font file from assets again, so the Arabic
            // path loads two fonts and the English path loads one.
            Typeface arabicFont = Typeface.createFromAsset(getAssets(), "arabic_normal.TTF");
            firstText.setTypeface(arabicFont);
            secondText.setTypeface(arabicFont);
            thirdText.setTypeface(arabicFont);
            fourthText.setTypeface(arabicFont);
            fifthText.setTypeface(arabicFont);
            sixthText.setTypeface(arabicFont);
            eighthText.setTypeface(arabicFont);
            firstText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            secondText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            thirdText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            fourthText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            fifthText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            sixthText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            eighthText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

        } else if (language.equals("English")) {
            Typeface englishFont = Typeface.createFromAsset(getAssets(), "english_text.TTF");
            aboutTextView.setTypeface(englishFont);
            firstText.setTypeface(englishFont);
            secondText.setTypeface(englishFont);
            thirdText.setTypeface(englishFont);
            fourthText.setTypeface(englishFont);
            fifthText.setTypeface(englishFont);
            sixthText.setTypeface(englishFont);
            eighthText.setTypeface(englishFont);
        }

        // Every view registered here is handled by the switch in onClick; a view whose id has no
        // case there would get no reaction on tap.
        leftBackLayout.setOnClickListener(this);
        crossButton.setOnClickListener(this);
        learningText.setOnClickListener(this);
        memorizingText.setOnClickListener(this);
        downloadText.setOnClickListener(this);
        bookmarksText.setOnClickListener(this);
        reminderText.setOnClickListener(this);
        personalNoteText.setOnClickListener(this);
        instructionText.setOnClickListener(this);
        aboutText.setOnClickListener(this);
        languageText.setOnClickListener(this);

        // Restoring this flag after recreation, such as a rotation, keeps an answered translation
        // dialog from being shown a second time for the same intent.
        if (savedInstanceState != null) {
            showedDialog = savedInstanceState.getBoolean("si_showed_dialog", false);
        }

        // Reads dataManager, so it must stay after the injection call near the top of this method.
        pageObservable = dataManager.lastPage.observe();

        // The launch intent drives two optional steps: a translation prompt when the transUp extra
        // is true, and a last-page subscription when the action matches.
        final Intent intent = getIntent();
        if (intent != null) {
            final Bundle extras = intent.getExtras();
            // The prompt is built only if the extras exist, transUp is true and showedDialog is
            // false. A first launch with transUp shows it; a recreation whose saved flag came back
            // true skips it.
            if (extras != null && extras.getBoolean("transUp", false) && !showedDialog) {
                showedDialog = true;
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.translation_updates_available);
                // Not cancelable, so the back key and outside touches leave it open; only the two
                // buttons can answer it.
                builder.setCancelable(false);
                // Both button listeners are created with this activity passed in, and the built
                // dialog is kept in the dialog field for onDestroy and onSaveInstanceState.
                builder.setPositiveButton(R.string.translation_dialog_yes, AboutTranslationListener.create(this));
                builder.setNegativeButton(R.string.translation_dialog_later, AboutDismissListener.create(this));
                dialog = builder.create();
                dialog.show();
            }

            final String action = intent.getAction();
            // Only an intent carrying exactly this action string subscribes a listener; any other
            // or missing action leaves pageObservable unobserved until onResume.
            if ("com.garvalix.labs.androidquran.last_page".equals(action)) {
                // observeOn moves each emitted page number onto the main thread before the
                // listener receives it.
                final Observable<Integer> observable = pageObservable
                        .observeOn(AndroidSchedulers.mainThread());
                // Added to subscriptions, so onPause's clear() disposes it; onResume adds only a
                // bare subscription and does not add this listener back.
                subscriptions.add(observable.subscribe(new AboutIndexListener(this)));
            }
        }

        // The window is ten days: DAY_IN_MILLIS times 10 is 864,000,000 ms. With a last update
        // twelve days ago the difference exceeds that and the refresh runs; with one three days
        // ago it does not, and the flag stays false so the next creation checks again.
        if (!translationsUpdateChecked) {
            final long lastUpdate = preferences.getLastTranslationsUpdate();
            Timber.d("checking whether we should update translations..");
            if ((System.currentTimeMillis() - lastUpdate) > (DateUtils.DAY_IN_MILLIS * 10)) {
                Timber.d("updating translations list...");
                // The flag is set only on the path that triggers the refresh, before
                // updateTranslations is called.
                translationsUpdateChecked = true;
                translationUpdater.updateTranslations(true);
            }
        }

        // The toggle ties the drawer to the bound action bar; onDrawerOpened adds nothing beyond
        // super.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerSlide(View drawerView,
                                  float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // The keyboard is hidden as soon as the drawer starts to slide, so typing in the
                // sura search box does not leave the keyboard over the drawer. getCurrentFocus can
                // be null when no view has focus, and the hide call is skipped then.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocus = getCurrentFocus();
                if (currentFocus != null) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        };

        // The toggle is created after drawerLayout is looked up and is registered with it before
        // syncState() is called on it.
        drawerLayout.addDrawerListener(drawerToggle);
        // syncState updates the toggle's indicator to match whether the drawer is currently open.
        drawerToggle.syncState();
    }

    /**
     * The drawer entries follow one pattern: close the drawer, give the tapped entry the
     * menu_background_new drawable and white text and hide its divider, then reset the others to a
     * transparent background and drawer_text_color. The bookmarks entry is not reset by the
     * others, and the language entry has no divider.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Same logic as onBackPressed: an open bookmarks panel is closed first, and only when
            // it is hidden does the row leave for Albayan_Main.
            case R.id.left_back_rl:
                if (bookmarksLayout.getVisibility() == View.VISIBLE) {
                    bookmarksLayout.setVisibility(View.GONE);
                    mainParentLayout.setVisibility(View.VISIBLE);
                    bookmarksText.setBackgroundResource(android.R.color.transparent);
                    bookmarksText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                    bookmarkLine.setVisibility(View.VISIBLE);
                } else {
                    Intent backintent = new Intent(getApplicationContext(), Albayan_Main.class);
                    // CLEAR_TOP finishes any activities above an existing Albayan_Main in its
                    // task, and NEW_TASK is there because the intent is built from the application
                    // context.
                    backintent.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(backintent);
                    finish();
                }
                break;

            case R.id.cross_id:
                // The cross only closes the drawer and changes no selection styling.
                drawerLayout.closeDrawers();
                break;

            case R.id.learning_id:

                drawerLayout.closeDrawers();
                learningText.setBackground(ContextCompat.getDrawable(this, R.drawable.menu_background_new));
                learningText.setTextColor(getResources().getColor(R.color.white));
                learningLine.setVisibility(View.GONE);

                memorizingText.setBackgroundResource(android.R.color.transparent);
                memorizingText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                memorizingLine.setVisibility(View.VISIBLE);

                downloadText.setBackgroundResource(android.R.color.transparent);
                downloadText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                downloadLine.setVisibility(View.VISIBLE);

                reminderText.setBackgroundResource(android.R.color.transparent);
                reminderText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                reminderLine.setVisibility(View.VISIBLE);

                personalNoteText.setBackgroundResource(android.R.color.transparent);
                personalNoteText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                personalNoteLine.setVisibility(View.VISIBLE);

                instructionText.setBackgroundResource(android.R.color.transparent);
                instructionText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);

                aboutText.setBackgroundResource(android.R.color.transparent);
                aboutText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);

                languageText.setBackgroundResource(android.R.color.transparent);
                languageText.setTextColor(getResources().getColor(R.color.drawer_text_color));

                // This screen is not finished here, so on return the learning entry still shows as
                // selected.
                startActivity(new Intent(this, QuranDataActivity.class));
                break;

            case R.id.memorizing_id:

                drawerLayout.closeDrawers();
                memorizingText.setBackground(ContextCompat.getDrawable(this, R.drawable.menu_background_new));
                memorizingText.setTextColor(getResources().getColor(R.color.white));
                memorizingLine.setVisibility(View.GONE);

                learningText.setBackgroundResource(android.R.color.transparent);
                learningText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                learningLine.setVisibility(View.VISIBLE);

                downloadText.setBackgroundResource(android.R.color.transparent);
                downloadText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                downloadLine.setVisibility(View.VISIBLE);

                reminderText.setBackgroundResource(android.R.color.transparent);
                reminderText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                reminderLine.setVisibility(View.VISIBLE);

                personalNoteText.setBackgroundResource(android.R.color.transparent);
                personalNoteText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                personalNoteLine.setVisibility(View.VISIBLE);

                instructionText.setBackgroundResource(android.R.color.transparent);
                instructionText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);

                aboutText.setBackgroundResource(android.R.color.transparent);
                aboutText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);

                languageText.setBackgroundResource(android.R.color.transparent);
                languageText.setTextColor(getResources().getColor(R.color.drawer_text_color));

                // Like the learning entry, this opens MemorizingOption without finishing, leaving
                // the memorizing entry highlighted behind it.
                startActivity(new Intent(this, MemorizingOption.class));
                break;

            case R.id.down_quran_id:

                drawerLayout.closeDrawers();
                downloadText.setBackground(ContextCompat.getDrawable(this, R.drawable.menu_background_new));
                downloadText.setTextColor(getResources().getColor(R.color.white));
                downloadLine.setVisibility(View.GONE);

                learningText.setBackgroundResource(android.R.color.transparent);
                learningText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                learningLine.setVisibility(View.VISIBLE);

                memorizingText.setBackgroundResource(android.R.color.transparent);
                memorizingText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                memorizingLine.setVisibility(View.VISIBLE);

                reminderText.setBackgroundResource(android.R.color.transparent);
                reminderText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                reminderLine.setVisibility(View.VISIBLE);

                personalNoteText.setBackgroundResource(android.R.color.transparent);
                personalNoteText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                personalNoteLine.setVisibility(View.VISIBLE);

                instructionText.setBackgroundResource(android.R.color.transparent);
                instructionText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);

                aboutText.setBackgroundResource(android.R.color.transparent);
                aboutText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);

                languageText.setBackgroundResource(android.R.color.transparent);
                languageText.setTextColor(getResources().getColor(R.color.drawer_text_color));

                // The download entry opens no screen; it shows a titled alert instead. This alert
                // is not stored in the dialog field, so onDestroy does not dismiss it.
                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.alert))
                        .setMessage(getResources().getString(R.string.feature_not_available))
                        .show();
                break;

            case R.id.reminder_id:

                drawerLayout.closeDrawers();
                reminderText.setBackground(ContextCompat.getDrawable(this, R.drawable.menu_background_new));
                reminderText.setTextColor(getResources().getColor(R.color.white));
                reminderLine.setVisibility(View.GONE);

                learningText.setBackgroundResource(android.R.color.transparent);
                learningText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                learningLine.setVisibility(View.VISIBLE);

                memorizingText.setBackgroundResource(android.R.color.transparent);
                memorizingText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                memorizingLine.setVisibility(View.VISIBLE);

                downloadText.setBackgroundResource(android.R.color.transparent);
                downloadText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                downloadLine.setVisibility(View.VISIBLE);

                personalNoteText.setBackgroundResource(android.R.color.transparent);
                personalNoteText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                personalNoteLine.setVisibility(View.VISIBLE);

                instructionText.setBackgroundResource(android.R.color.transparent);
                instructionText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);

                aboutText.setBackgroundResource(android.R.color.transparent);
                aboutText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);

                languageText.setBackgroundResource(android.R.color.transparent);
                languageText.setTextColor(getResources().getColor(R.color.drawer_text_color));

                // Opens ReminderActivity and keeps this screen, with the reminder entry
                // highlighted, underneath.
                startActivity(new Intent(this, ReminderActivity.class));
                break;

            case R.id.personal_note_id:

                drawerLayout.closeDrawers();
                personalNoteText.setBackground(ContextCompat.getDrawable(this, R.drawable.menu_background_new));
                personalNoteText.setTextColor(getResources().getColor(R.color.white));
                personalNoteLine.setVisibility(View.GONE);

                learningText.setBackgroundResource(android.R.color.transparent);
                learningText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                learningLine.setVisibility(View.VISIBLE);

                memorizingText.setBackgroundResource(android.R.color.transparent);
                memorizingText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                memorizingLine.setVisibility(View.VISIBLE);

                downloadText.setBackgroundResource(android.R.color.transparent);
                downloadText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                downloadLine.setVisibility(View.VISIBLE);

                reminderText.setBackgroundResource(android.R.color.transparent);
                reminderText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                reminderLine.setVisibility(View.VISIBLE);

                instructionText.setBackgroundResource(android.R.color.transparent);
                instructionText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);

                aboutText.setBackgroundResource(android.R.color.transparent);
                aboutText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);

                languageText.setBackgroundResource(android.R.color.transparent);
                languageText.setTextColor(getResources().getColor(R.color.drawer_text_color));

                // Opens PersonalNotes the same way, with no finish, so back returns here.
                startActivity(new Intent(this, PersonalNotes.class));
                break;

            case R.id.intruction_id:

                drawerLayout.closeDrawers();
                instructionText.setBackground(ContextCompat.getDrawable(this, R.drawable.menu_background_new));
                instructionText.setTextColor(getResources().getColor(R.color.white));
                instructionLine.setVisibility(View.GONE);

                learningText.setBackgroundResource(android.R.color.transparent);
                learningText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                learningLine.setVisibility(View.VISIBLE);

                memorizingText.setBackgroundResource(android.R.color.transparent);
                memorizingText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                memorizingLine.setVisibility(View.VISIBLE);

                downloadText.setBackgroundResource(android.R.color.transparent);
                downloadText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                downloadLine.setVisibility(View.VISIBLE);

                reminderText.setBackgroundResource(android.R.color.transparent);
                reminderText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                reminderLine.setVisibility(View.VISIBLE);

                personalNoteText.setBackgroundResource(android.R.color.transparent);
                personalNoteText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                personalNoteLine.setVisibility(View.VISIBLE);

                aboutText.setBackgroundResource(android.R.color.transparent);
                aboutText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);

                languageText.setBackgroundResource(android.R.color.transparent);
                languageText.setTextColor(getResources().getColor(R.color.drawer_text_color));

                // Opens HelpActivity; the instruction entry stays highlighted until another entry
                // is tapped.
                startActivity(new Intent(this, HelpActivity.class));
                break;

            case R.id.about_id:

                drawerLayout.closeDrawers();
                // The about entry only restyles the drawer and starts nothing, since this screen
                // already shows the about text.
                aboutText.setBackground(ContextCompat.getDrawable(this, R.drawable.menu_background_new));
                aboutText.setTextColor(getResources().getColor(R.color.white));
                aboutLine.setVisibility(View.GONE);

                learningText.setBackgroundResource(android.R.color.transparent);
                learningText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                learningLine.setVisibility(View.VISIBLE);

                memorizingText.setBackgroundResource(android.R.color.transparent);
                memorizingText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                memorizingLine.setVisibility(View.VISIBLE);

                downloadText.setBackgroundResource(android.R.color.transparent);
                downloadText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                downloadLine.setVisibility(View.VISIBLE);

                reminderText.setBackgroundResource(android.R.color.transparent);
                reminderText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                reminderLine.setVisibility(View.VISIBLE);

                personalNoteText.setBackgroundResource(android.R.color.transparent);
                personalNoteText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                personalNoteLine.setVisibility(View.VISIBLE);

                instructionText.setBackgroundResource(android.R.color.transparent);
                instructionText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);

                languageText.setBackgroundResource(android.R.color.transparent);
                languageText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                break;

            case R.id.language_id:

                drawerLayout.closeDrawers();
                // The language entry gets the selected look, but no line is hidden because it has
                // no divider.
                languageText.setBackground(ContextCompat.getDrawable(this, R.drawable.menu_background_new));
                languageText.setTextColor(getResources().getColor(R.color.white));

                learningText.setBackgroundResource(android.R.color.transparent);
                learningText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                learningLine.setVisibility(View.VISIBLE);

                memorizingText.setBackgroundResource(android.R.color.transparent);
                memorizingText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                memorizingLine.setVisibility(View.VISIBLE);

                downloadText.setBackgroundResource(android.R.color.transparent);
                downloadText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                downloadLine.setVisibility(View.VISIBLE);

                reminderText.setBackgroundResource(android.R.color.transparent);
                reminderText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                reminderLine.setVisibility(View.VISIBLE);

                personalNoteText.setBackgroundResource(android.R.color.transparent);
                personalNoteText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                personalNoteLine.setVisibility(View.VISIBLE);

                instructionText.setBackgroundResource(android.R.color.transparent);
                instructionText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);

                aboutText.setBackgroundResource(android.R.color.transparent);
                aboutText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);

                // The entry's current label decides the target: the escaped literal maps to locale
                // "ar" and "English" maps to "en". Any other label leaves locale null, so the
                // entry is restyled and nothing else happens.
                final String dialogButtonText = languageText.getText().toString();
                Locale locale = null;

                if (dialogButtonText.equals("\u0639\u0631\u0628\u0649")) {
                    locale = new Locale("ar");

                } else if (dialogButtonText.equals("English")) {
                    locale = new Locale("en");
                }

                if (locale != null) {
                    // Updates this activity's resources first, then the application's, so screens
                    // started later from either context read the new locale.
                    setAppLocale(this, locale);
                    Context appContext = getApplicationContext();

                    // An About instance is never the application object, so this branch always
                    // runs when a locale was chosen.
                    if (this != appContext) {
                        setAppLocale(appContext, locale);

                        Intent intent = getIntent();
                        // The activity restarts with the same intent, so onCreate runs again under
                        // the new configuration. A fresh start has no saved state, so a transUp
                        // extra on that intent can show the prompt again.
                        finish();
                        startActivity(intent);
                    }
                }
                break;

            case R.id.book_marks_id:

                drawerLayout.closeDrawers();
                // The bookmarks entry restyles only itself; the other entries keep whatever
                // selected look they had.
                bookmarksText.setBackground(ContextCompat.getDrawable(this, R.drawable.menu_background_new));
                bookmarksText.setTextColor(getResources().getColor(R.color.white));
                bookmarkLine.setVisibility(View.GONE);

                // Swapping visibility makes bookmarksLayout the open panel, which the back row,
                // back key and bookmarks toolbar icon then close.
                mainParentLayout.setVisibility(View.GONE);
                bookmarksLayout.setVisibility(View.VISIBLE);
                // A new BookmarksFragment replaces whatever is in bookmark_main on each tap, so
                // repeated taps do not stack fragments. commit schedules the transaction rather
                // than running it at once.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                BookmarksFragment bookmarksFragment = new BookmarksFragment();
                transaction.replace(R.id.bookmark_main, bookmarksFragment);
                transaction.commit();
                break;
        }
    }

    /**
     * Rewrites the locale on the Configuration taken from the given context's resources and pushes
     * it back with updateConfiguration. Layout direction is also set from the locale on API 17 and
     * up; below that only the locale changes.
     */
    private static void setAppLocale(Context context, Locale locale) {
        final Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLayoutDirection(config.locale);
        }

        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    @Override
    public void onResume() {
        // A bare subscription with no observer, added before super.onResume; onPause clears it
        // along with any others.
        subscriptions.add(pageObservable.subscribe());
        super.onResume();
        // If the mirrored state changed while away, the activity restarts with its own intent. For
        // example, created left-to-right (false) and later set to use the Arabic layout gives
        // true, which differs, so it restarts.
        if (isLayoutMirrored() != initialLayoutState) {

            final Intent intent = getIntent();
            finish();
            startActivity(intent);
        } else {

            // When no restart is needed, a service is started with the intent AudioServiceIntents
            // builds for the given STOP action string.
            final Intent detailIntent = AudioServiceIntents.create(
                    this, "com.garvalix.labs.androidquran.action.STOP");
            startService(detailIntent);
        }
        paused = false;
    }

    @Override
    protected void onPause() {
        // clear() rather than dispose() keeps the container usable, so onResume can add to it
        // again after each pause.
        subscriptions.clear();
        paused = true;
        super.onPause();
    }

    private boolean isLayoutMirrored() {
        // Mirrored when the Arabic-layout preference is on or the current locale is right-to-left;
        // either one alone is enough.
        return preferences.useArabicLayout() ||
                LocaleUtils.isRtl();
    }

    @Override
    public final void onSupportActionModeFinished(ActionMode mode) {
        actionMode = null;
        super.onSupportActionModeFinished(mode);
    }

    @Override
    public final void onSupportActionModeStarted(ActionMode mode) {
        actionMode = mode;
        super.onSupportActionModeStarted(mode);
    }

    @Override
    public void onBackPressed() {

        if (bookmarksLayout.getVisibility() == View.VISIBLE) {
            bookmarksLayout.setVisibility(View.GONE);
            mainParentLayout.setVisibility(View.VISIBLE);
            bookmarksText.setBackgroundResource(android.R.color.transparent);
            bookmarksText.setTextColor(getResources().getColor(R.color.drawer_text_color));
            bookmarkLine.setVisibility(View.VISIBLE);
        } else {
            Intent backintent = new Intent(getApplicationContext(), Albayan_Main.class);
            backintent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(backintent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // An unanswered translation prompt is closed with its screen.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // A prompt still unanswered when the screen is saved counts as not shown, so the
        // recreated screen shows it again.
        // Saved before super so the flag survives recreation and is read back in onCreate.
        outState.putBoolean("si_showed_dialog", showedDialog && dialog == null);
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds a PagerActivity intent with the given page and with jumpToTranslation read from
     * preferences at call time. No range check is made here; the search listener passes only pages
     * from 1 to 604.
     */
    public final void openPage(int page) {
        final Intent intent = new Intent(this, PagerActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("jumpToTranslation", preferences.shouldJumpToTranslation());
        startActivity(intent);
    }
}
