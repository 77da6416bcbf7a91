/*
 * Shows a memorizing screen with a list of saved full-surah memos, a search box that jumps to a
 * surah's first page, a side drawer of app sections, and a bookmarks panel that replaces the main
 * content. onCreate wires every view and listener, may show a translation-update prompt from the
 * launch intent, and starts a translation-list refresh once ten days have passed. onClick routes
 * the header controls and the drawer rows. Most rows restyle the menu and start another activity,
 * while bookmarks swaps mainParent for bookmarkLayout. onResume and onPause add and clear the
 * last-page subscription, and onResume restarts the screen if the layout direction changed since
 * creation.
 */
package com.garvalix.labs.albayan.FullQuranMemorizing;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.AudioServiceIntents;
import android.support.v7.AppSettings;
import android.support.v7.LocaleUtils;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.FullSurahMemoHelper;
import android.support.v7.FullSurahMemoAdapter;
import android.support.v7.FullQuranListingIndexListener;
import android.support.v7.FullQuranListingTranslationListener;
import android.support.v7.FullQuranListingDismissListener;
import android.support.v7.FullSurahMemo;
import android.support.v7.SurahMemoAdapter;
import android.support.v7.SettingsStore;
import android.support.v7.DataStore;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;
import android.support.v7.BookmarksFragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.refactor.kmpautotextview.KMPAutoComplTextView;

import com.garvalix.labs.albayan.About;
import com.garvalix.labs.albayan.Albayan_Main;
import com.garvalix.labs.albayan.HelpActivity;
import com.garvalix.labs.albayan.MemorizingOption;
import com.garvalix.labs.albayan.PersonalNotes;
import com.garvalix.labs.albayan.QuranApplication;
import com.garvalix.labs.albayan.QuranDataActivity;
import com.garvalix.labs.albayan.R;
import com.garvalix.labs.albayan.ReminderActivity;
import com.garvalix.labs.albayan.ui.PagerActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import timber.log.Timber;

/**
 * Registered as the click listener for the back row, the setup title, the drawer's close cross and
 * every drawer row, so all of those clicks arrive at the single onClick switch.
 */
public class FullQuranListing extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the display name of the current locale's language in English, such as "Arabic" for an
     * "ar" locale, because getDisplayLanguage is called with Locale.ENGLISH.
     */
    String languageCode;
    ImageView menuButton;
    TextView learningText, memorizingText, downloadText, bookmarksText, reminderText;
    TextView personalNoteText, instructionText, aboutText, languageText;
    View learningLine, memorizingLine, downloadLine, reminderLine, personalLine, instructionLine;
    View aboutLine, bookmarkLine;
    private ListView fullQuranList;
    private RelativeLayout backLayout;
    /**
     * Set to false at the end of onResume and to true in onPause, so it is true only while the
     * activity is not in the foreground.
     */
    private boolean paused;
    /**
     * Holds the active support action mode between the started and finished callbacks further
     * down.
     */
    private ActionMode actionMode;
    /**
     * This flag is static, so it is shared by every instance of this activity in the process.
     * After one instance starts a translation update, later instances skip the ten-day check.
     * Nothing in this class sets it back to false.
     */
    private static boolean translationsUpdating;
    /**
     * Assigned in onCreate before isLayoutMirrored first reads it. openPage, onCreate and
     * isLayoutMirrored all depend on it.
     */
    public AppSettings settings;
    private ImageView bookmarkMenuIcon;
    ImageView closeButton;
    /**
     * Built in onCreate with this activity as its context. It supplies the memo list shown in
     * fullQuranList.
     */
    FullSurahMemoHelper memoHelper;
    private TextView setupTitle;
    /**
     * Records whether the layout was mirrored at creation. onResume compares the current value
     * against it to decide whether to recreate the screen.
     */
    private boolean initialLayoutFlag;
    /**
     * Nothing in this class assigns it. onCreate reads its lastPage observable after the injection
     * call, so it must be set by then.
     */
    public SettingsStore pageStore;
    /**
     * Nothing in this class assigns it either. onCreate calls updateTranslations on it only when
     * the ten-day check passes.
     */
    public DataStore translationUpdater;
    /**
     * These two layouts are shown one at a time. Opening bookmarks hides mainParent and shows
     * bookmarkLayout, and the three back paths reverse that.
     */
    RelativeLayout bookmarkLayout, mainParent;
    /**
     * Collects the last-page subscriptions. onPause clears it, which disposes them, and onResume
     * and onCreate add to it again.
     */
    private CompositeDisposable subscriptions;
    /**
     * Taken once in onCreate from pageStore. onResume subscribes to it every time and onCreate
     * subscribes with an index listener for the last-page action.
     */
    private Observable<Integer> lastPageObservable;
    /**
     * Kept as a field so the drawer's listener and icon state come from one toggle. It is created,
     * registered and synced at the end of onCreate.
     */
    public ActionBarDrawerToggle drawerToggle;
    ArrayList<FullSurahMemo> memos;
    DrawerLayout drawer;
    LinearLayout drawerContent;
    /**
     * Non-null only after onCreate builds the translation prompt. onDestroy dismisses it and
     * onSaveInstanceState reads whether it is still set.
     */
    public AlertDialog dialog = null;
    /**
     * True once the translation prompt has been shown in this instance or restored as shown. It
     * stops onCreate from building the prompt twice for the same intent.
     */
    private boolean dialogShown = false;
    Toolbar toolbar;
    /**
     * The search box. Its popup entries come from the sura_name_test array, and picking one opens
     * that surah's starting page through openPage.
     */
    KMPAutoComplTextView autoCompleteView;
    /**
     * Built over suraNameList with the platform one-line dropdown layout. The search box is fed
     * its data with setDatas, not through this adapter.
     */
    ArrayAdapter<String> suraAdapter;
    List<String> suraNameList;
    /**
     * Filled from the sura_name_test array. Arrays.asList wraps it as suraNameList, so that list
     * is fixed-size and reflects this same array.
     */
    String[] suraNames;
    /**
     * Layout resource for each dropdown row of suraAdapter.
     */
    int dropdownLayoutId;

    // storing string resources into Array
    private static int[] menuTitleResIds = new int[]{
            R.string.quran_sura, R.string.menu_bookmarks,
            R.string.quran_juz2
    };

    /**
     * Holds the same three string ids, in the same order, as menuTitleResIds above: sura,
     * bookmarks, then juz.
     */
    private static int[] menuTitleResIdsBackup = new int[]{R.string.quran_sura, R.string.menu_bookmarks,
            R.string.quran_juz2
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale is refreshed before super.onCreate, so resources loaded during creation and
        // setContentView already use the chosen language.
        QuranApplication app = ((QuranApplication) getApplication());
        app.refreshLocale(this, false);
        super.onCreate(savedInstanceState);
        // Injection happens after super.onCreate and before pageStore and translationUpdater are
        // first read later in this method. Moving those reads above this call would find them
        // unset.
        app.applicationComponent.inject(this);
        setContentView(R.layout.activity_full_quran_listing);
        memoHelper = new FullSurahMemoHelper(this);
        // Reads the locale from the configuration that refreshLocale has just applied, so it
        // reflects the language in use on this screen.
        languageCode = getResources().getConfiguration().locale.getDisplayLanguage(Locale.ENGLISH);
        subscriptions = new CompositeDisposable();
        settings = AppSettings.getInstance(this);
        // settings must be assigned on the line above, because isLayoutMirrored reads it. The
        // result is the baseline onResume compares against.
        initialLayoutFlag = isLayoutMirrored();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        ImageView toolbarIcon = (ImageView) toolbar.findViewById(R.id.iconnnn);
        // The main toolbar icon returns to Albayan_Main. CLEAR_TOP removes any activities above an
        // existing instance of it, and finish() also removes this screen.
        toolbarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Albayan_Main.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        // Each setSupportActionBar call replaces the previous action bar. After the second call
        // below, the bookmark toolbar is the one the activity holds. The title is turned off after
        // each call.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        memos = new ArrayList<FullSurahMemo>();
        fullQuranList = (ListView) findViewById(R.id.full_quran_lv);
        setupTitle = (TextView) findViewById(R.id.setup_title);
        backLayout = (RelativeLayout) findViewById(R.id.left_back_rl);
        // The bookmark toolbar has its own icon with the same id. Here that icon only closes the
        // bookmarks panel and does not leave the screen.
        Toolbar bookmarkToolbar = (Toolbar) findViewById(R.id.toolbar_bookmarks);
        ImageView bookmarkIcon = (ImageView) bookmarkToolbar.findViewById(R.id.iconnnn);
        bookmarkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Does nothing unless the bookmarks panel is open. It then brings back the main
                // content and resets the bookmarks drawer row to its plain style. The same steps
                // appear in onClick and onBackPressed and must stay in step.
                if (bookmarkLayout.getVisibility() == View.VISIBLE) {
                    bookmarkLayout.setVisibility(View.GONE);
                    mainParent.setVisibility(View.VISIBLE);
                    bookmarksText.setBackgroundResource(android.R.color.transparent);
                    bookmarksText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                    bookmarkLine.setVisibility(View.VISIBLE);
                }
            }
        });
        setSupportActionBar(bookmarkToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        drawer = (DrawerLayout) findViewById(R.id.drawer);
        menuButton = (ImageView) toolbar.findViewById(R.id.menutest);
        bookmarkMenuIcon = (ImageView) bookmarkToolbar.findViewById(R.id.menu_bookmarks);
        drawerContent = (LinearLayout) findViewById(R.id.drawerlytt);
        closeButton = (ImageView) findViewById(R.id.cross_id);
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
        personalLine = (View) findViewById(R.id.personal_line);
        instructionLine = (View) findViewById(R.id.instruc_line);
        aboutLine = (View) findViewById(R.id.about_line);
        bookmarkLine = (View) findViewById(R.id.bookmark_line);
        mainParent = (RelativeLayout) findViewById(R.id.main_parent);
        bookmarkLayout = (RelativeLayout) findViewById(R.id.book_mark_layout);
        // The platform's single-line dropdown row, used for suraAdapter.
        dropdownLayoutId = android.R.layout.simple_dropdown_item_1line;
        suraNames = getResources().getStringArray(R.array.sura_name_test);
        suraNameList = Arrays.asList(suraNames);
        // Any change to the sura_name_test array changes both this list and the search data below.
        suraAdapter = new ArrayAdapter<String>(this, dropdownLayoutId, suraNameList);
        autoCompleteView = (KMPAutoComplTextView) findViewById(R.id.autocompleteVie);
        // Loads the same array again as a separate copy, and that copy is what the search box
        // searches.
        final String[] suraPageNames = getResources().getStringArray(R.array.sura_name_test);
        autoCompleteView.setDatas(Arrays.asList(suraPageNames));
        // Maps the picked entry to a page in the 604-page range through a chain of string
        // comparisons. Each branch accepts either an escaped Arabic label or an English
        // transliteration. For example, "Baqarah" opens page 2 and "Kahf" opens page 293.
        autoCompleteView.setOnPopupItemClickListener(new KMPAutoComplTextView.OnPopupItemClickListener() {
            @Override
            public final void onPopupItemClick(CharSequence charSequence) {
                // The comparison is exact and case-sensitive. A label in the array that matches
                // none of the branches opens nothing, because the chain has no final else.
                String suraName = charSequence.toString();
                // Page 1 is where the first entry starts. Every other branch passes its surah's
                // starting page in the same way.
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
                    // Several later surahs share a starting page. Here "Infitar" and "Mutaffifin"
                    // both open page 587.
                    openPage(587);
                } else if (suraName.equals("\u0627\u0644\u0645\u0637\u0641\u0641\u064a\u0646") || suraName.equals("Mutaffifin")) {
                    openPage(587);
                } else if (suraName.equals("\u0627\u0644\u0627\u0646\u0634\u0642\u0627\u0642") || suraName.equals("Inshiqaq")) {
                    openPage(589);
                } else if (suraName.equals("\u0627\u0644\u0628\u0631\u0648\u062c") || suraName.equals("Buruj")) {
                    openPage(590);
                } else if (suraName.equals("\u0627\u0644\u0637\u0627\u0631\u0642") || suraName.equals("At-Tariq")) {
                    // "At-Tariq" and "Ala" both open page 591, so either pick lands on the same
                    // page.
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
                    openPage(601);
                } else if (suraName.equals("\u0627\u0644\u0647\u0645\u0632\u0629") || suraName.equals("Humazah")) {
                    // Three entries, "Asr", "Humazah" and "Fil", all open page 601.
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
                    // The last three entries, "Ikhlas", "Falaq" and "An-Nas", all open page 604,
                    // the highest page used in this chain.
                    openPage(604);
                } else if (suraName.equals("\u0627\u0644\u0641\u0644\u0642") || suraName.equals("Falaq")) {
                    openPage(604);
                } else if (suraName.equals("\u0627\u0644\u0646\u0627\u0633") || suraName.equals("An-Nas")) {
                    openPage(604);
                }
            }
        });
        // Both toolbars have a menu icon, and both open the same drawer panel. The drawer is
        // reachable whether or not the bookmarks panel is showing.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                drawer.openDrawer(drawerContent);
            }
        });
        bookmarkMenuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                drawer.openDrawer(drawerContent);
            }
        });
        // The setup title is routed through the shared onClick, where it opens CreateTaskMemo
        // unless a recording is in progress.
        setupTitle.setOnClickListener(this);
        // The adapter gets the memo list from the helper once, at creation. Memos added later show
        // up only after the activity is recreated or the adapter is refreshed elsewhere.
        FullSurahMemoAdapter fullQuranAdapter = new FullSurahMemoAdapter(this, memoHelper.getMemos());
        fullQuranList.setAdapter(fullQuranAdapter);
        fullQuranAdapter.notifyDataSetChanged();
        // ListView shows the emptyElement view in place of the list whenever the adapter reports
        // no items.
        fullQuranList.setEmptyView(findViewById(R.id.emptyElement));
        backLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        learningText.setOnClickListener(this);
        memorizingText.setOnClickListener(this);
        downloadText.setOnClickListener(this);
        bookmarksText.setOnClickListener(this);
        reminderText.setOnClickListener(this);
        personalNoteText.setOnClickListener(this);
        instructionText.setOnClickListener(this);
        aboutText.setOnClickListener(this);
        languageText.setOnClickListener(this);
        // Restores whether the translation prompt was already handled before the recreation. The
        // key matches the one written in onSaveInstanceState.
        if (savedInstanceState != null) {
            dialogShown = savedInstanceState.getBoolean("si_showed_dialog", false);
        }
        // Taken after injection, because pageStore is an injected field. Both onResume and the
        // last-page branch below reuse this one observable.
        lastPageObservable = pageStore.lastPage.observe();
        Intent intent = getIntent();
        // Extras and action are each checked for null separately, so an intent without extras can
        // still carry the last-page action.
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // dialogShown survives recreation through "si_showed_dialog" (saved in
                // onSaveInstanceState, restored above). A rotation with the same "transUp" intent
                // therefore doesn't show an answered dialog a second time.
                if (extras.getBoolean("transUp", false) && !dialogShown) {
                    dialogShown = true;
                    // The dialog cannot be cancelled, so only the yes and later buttons close it.
                    // Each listener is created with this activity so it can act on it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(R.string.translation_updates_available);
                    builder.setCancelable(false);
                    builder.setPositiveButton(R.string.translation_dialog_yes, FullQuranListingTranslationListener.create(this));
                    builder.setNegativeButton(R.string.translation_dialog_later, FullQuranListingDismissListener.create(this));
                    dialog = builder.create();
                    dialog.show();
                }
            }
            // Only launches with this action subscribe the index listener. Observing on the main
            // thread lets the listener update views.
            String action = intent.getAction();
            if ("com.garvalix.labs.androidquran.last_page".equals(action)) {
                subscriptions.add(lastPageObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new FullQuranListingIndexListener(this)));
            }
        }
        // The update runs when more than 10*24*60*60*1000 = 864,000,000 ms, or ten days, have
        // passed since the stored last update. The product still fits in an int. The static flag
        // stops a second instance from starting another update in the same process.
        if (!translationsUpdating) {
            long lastUpdate = settings.getLastTranslationsUpdate();
            Timber.d("checking whether we should update translations..");
            if (System.currentTimeMillis() - lastUpdate > (10 * 24 * 60 * 60 * 1000)) {
                Timber.d("updating translations list...");
                translationsUpdating = true;
                // The update is asked for only after translationsUpdating is set to true, so an
                // instance created while it runs skips this block.
                translationUpdater.updateTranslations(true);
            }
        }
        // The toggle ties the drawer to the action bar icon. The anonymous subclass adds keyboard
        // handling while the drawer moves.
        drawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public final void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
            }

            @Override
            public final void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // This runs on every slide step. If any view has focus, such as the search box,
                // its soft keyboard is hidden so it does not sit over the opening drawer.
                InputMethodManager inputMethodManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                View focusedView = getCurrentFocus();
                if (focusedView != null) {
                    inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }
            }
        };
        // The toggle must be registered as a drawer listener, or its slide and open callbacks
        // above never run.
        drawer.addDrawerListener(drawerToggle);
        // syncState aligns the toggle's indicator with whether the drawer is currently open,
        // including after recreation.
        drawerToggle.syncState();
    }

    @Override
    public void onClick(View v) {
        // Drawer rows share one pattern. They close the drawer, highlight the chosen row with
        // menu_background_new and white text, hide its divider, and reset the other rows to
        // transparent with drawer_text_color and visible dividers. The bookmarks row is left out
        // of those resets.
        switch (v.getId()) {
            case R.id.left_back_rl:
                // While recording, this toast is shown and the back action does not run.
                if (SurahMemoAdapter.recording) {
                    String stopRecordingMsg = getResources().getString(R.string.stop_recording_message);
                    Toast.makeText(this, stopRecordingMsg, Toast.LENGTH_SHORT).show();
                    break;
                }
                // Back first closes the bookmarks panel if it is open. Only when the panel is
                // closed does it leave to MemorizingOption, clearing anything above an existing
                // instance and finishing this screen.
                if (bookmarkLayout.getVisibility() == View.VISIBLE)
                {
                    bookmarkLayout.setVisibility(View.GONE);
                    mainParent.setVisibility(View.VISIBLE);
                    bookmarksText.setBackgroundResource(android.R.color.transparent);
                    bookmarksText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                    bookmarkLine.setVisibility(View.VISIBLE);
                }
                else
                {
                    Intent i = new Intent(getApplicationContext(), MemorizingOption.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                }
                break;

            case R.id.setup_title:
                // While SurahMemoAdapter.recording is true, the memo screen is not opened and only
                // the stop-recording message is shown.
                if (SurahMemoAdapter.recording != true) {
                    Intent personalTrans = new Intent(this, CreateTaskMemo.class);
                    startActivity(personalTrans);
                } else {
                    String stopRecordingMsg = getResources().getString(R.string.stop_recording_message);
                    Toast.makeText(this, stopRecordingMsg, Toast.LENGTH_SHORT).show();

                }
                break;
            // The close cross only closes the drawer and changes no row styles.
            case R.id.cross_id:
                drawer.closeDrawers();
                break;
            case R.id.learning_id:
                drawer.closeDrawers();
                // menu_background_new is the highlight drawable. setBackground needs a Drawable,
                // while the other rows are reset with setBackgroundResource.
                Drawable drawableLandscape = ContextCompat.getDrawable(this, R.drawable.menu_background_new);
                learningText.setBackground(drawableLandscape);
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
                personalLine.setVisibility(View.VISIBLE);

                instructionText.setBackgroundResource(android.R.color.transparent);
                instructionText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);

                aboutText.setBackgroundResource(android.R.color.transparent);
                aboutText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);

                languageText.setBackgroundResource(android.R.color.transparent);
                languageText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                // The drawer closes and the highlight is applied before QuranDataActivity starts.
                // This screen stays in the back stack because finish() is not called.
                Intent listening = new Intent(this, QuranDataActivity.class);
                startActivity(listening);
                break;

            case R.id.memorizing_id:
                drawer.closeDrawers();
                Drawable drawableMemorizing = ContextCompat.getDrawable(this, R.drawable.menu_background_new);
                memorizingText.setBackground(drawableMemorizing);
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
                personalLine.setVisibility(View.VISIBLE);

                instructionText.setBackgroundResource(android.R.color.transparent);
                instructionText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);

                aboutText.setBackgroundResource(android.R.color.transparent);
                aboutText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);

                languageText.setBackgroundResource(android.R.color.transparent);
                languageText.setTextColor(getResources().getColor(R.color.drawer_text_color));

                // Unlike the back path, this starts MemorizingOption with no flags and keeps this
                // screen open underneath.
                Intent i = new Intent(this, MemorizingOption.class);
                startActivity(i);
                break;

            case R.id.down_quran_id:
                drawer.closeDrawers();
                Drawable drawableDownload = ContextCompat.getDrawable(this, R.drawable.menu_background_new);
                downloadText.setBackground(drawableDownload);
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
                personalLine.setVisibility(View.VISIBLE);

                instructionText.setBackgroundResource(android.R.color.transparent);
                instructionText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);

                aboutText.setBackgroundResource(android.R.color.transparent);
                aboutText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);

                languageText.setBackgroundResource(android.R.color.transparent);
                languageText.setTextColor(getResources().getColor(R.color.drawer_text_color));

                // The download row only shows an alert saying the feature is not available. It has
                // no buttons, so it closes by the default cancel behaviour of the dialog.
                String alertMsg = getResources().getString(R.string.alert);
                String msg = getResources().getString(R.string.feature_not_available);
                new AlertDialog.Builder(this).setTitle(alertMsg).setMessage(msg).show();
                break;

            // The bookmarks row resets no other rows. Its highlight lasts until one of the three
            // close paths restores it.
            case R.id.book_marks_id:
                drawer.closeDrawers();
                Drawable drawableBookmarks = ContextCompat.getDrawable(this, R.drawable.menu_background_new);
                bookmarksText.setBackground(drawableBookmarks);
                bookmarksText.setTextColor(getResources().getColor(R.color.white));
                bookmarkLine.setVisibility(View.GONE);
                mainParent.setVisibility(View.GONE);
                bookmarkLayout.setVisibility(View.VISIBLE);
                // The fragment is replaced inside bookmark_main on each tap, so repeated taps swap
                // in a new BookmarksFragment and keep only one attached.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                BookmarksFragment bookmarksFragment = new BookmarksFragment();
                transaction.replace(R.id.bookmark_main, bookmarksFragment);
                transaction.commit();
                break;

            case R.id.reminder_id:
                drawer.closeDrawers();
                Drawable drawableReminder = ContextCompat.getDrawable(this, R.drawable.menu_background_new);
                reminderText.setBackground(drawableReminder);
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
                personalLine.setVisibility(View.VISIBLE);

                instructionText.setBackgroundResource(android.R.color.transparent);
                instructionText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);

                aboutText.setBackgroundResource(android.R.color.transparent);
                aboutText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);

                languageText.setBackgroundResource(android.R.color.transparent);
                languageText.setTextColor(getResources().getColor(R.color.drawer_text_color));

                // This and the later rows open their screens on top of this one without finishing
                // it.
                Intent reminderIntent = new Intent(this, ReminderActivity.class);
                startActivity(reminderIntent);
                break;

            case R.id.personal_note_id:
                drawer.closeDrawers();
                Drawable drawablePersonaNote = ContextCompat.getDrawable(this, R.drawable.menu_background_new);
                personalNoteText.setBackground(drawablePersonaNote);
                personalNoteText.setTextColor(getResources().getColor(R.color.white));
                personalLine.setVisibility(View.GONE);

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

                Intent personalNote = new Intent(this, PersonalNotes.class);
                startActivity(personalNote);
                break;

            case R.id.intruction_id:
                drawer.closeDrawers();
                Drawable drawableInstruction = ContextCompat.getDrawable(this, R.drawable.menu_background_new);
                instructionText.setBackground(drawableInstruction);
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
                personalLine.setVisibility(View.VISIBLE);

                aboutText.setBackgroundResource(android.R.color.transparent);
                aboutText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);

                languageText.setBackgroundResource(android.R.color.transparent);
                languageText.setTextColor(getResources().getColor(R.color.drawer_text_color));

                Intent instruction = new Intent(this, HelpActivity.class);
                startActivity(instruction);
                break;

            case R.id.about_id:
                drawer.closeDrawers();
                Drawable drawableAbout = ContextCompat.getDrawable(this, R.drawable.menu_background_new);
                aboutText.setBackground(drawableAbout);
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
                personalLine.setVisibility(View.VISIBLE);

                instructionText.setBackgroundResource(android.R.color.transparent);
                instructionText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);

                languageText.setBackgroundResource(android.R.color.transparent);
                languageText.setTextColor(getResources().getColor(R.color.drawer_text_color));


                Intent about = new Intent(this, About.class);
                startActivity(about);
                break;

            // The language row has no divider line of its own, so it only changes background and
            // text color. The others are reset below.
            case R.id.language_id:
                drawer.closeDrawers();
                Drawable drawableLanguage = ContextCompat.getDrawable(this, R.drawable.menu_background_new);
                languageText.setBackground(drawableLanguage);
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
                personalLine.setVisibility(View.VISIBLE);

                instructionText.setBackgroundResource(android.R.color.transparent);
                instructionText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);

                aboutText.setBackgroundResource(android.R.color.transparent);
                aboutText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);

                // The chosen locale depends on the item's current label. The escaped label
                // switches to "ar", while "English" switches to "en". Any other label leaves the
                // locale unchanged and nothing restarts.
                String languageString = languageText.getText().toString();
                if (languageString.equals("\u0639\u0631\u0628\u0649")) {
                    Locale locale = new Locale("ar");
                    setAppLocale(FullQuranListing.this, locale);
                    // The locale is applied first to this activity's resources and then to the
                    // application context, so later screens that use either context load the new
                    // language.
                    Context appContext = getApplicationContext();
                    if (FullQuranListing.this != appContext) {
                        setAppLocale(appContext, locale);
                        // finish() followed by starting the same intent recreates the screen, and
                        // its views are inflated again with the new locale's strings and layout
                        // direction.
                        Intent refresh = getIntent();
                        finish();
                        startActivity(refresh);
                    }
                }
                // The label check runs after the Arabic branch. Only one of them can match a given
                // label, so at most one locale switch happens per tap.
                if (languageString.equals("English")) {
                    Locale locale = new Locale("en");
                    setAppLocale(FullQuranListing.this, locale);
                    Context appContext = getApplicationContext();
                    if (FullQuranListing.this != appContext) {
                        setAppLocale(appContext, locale);
                        Intent refresh = getIntent();
                        finish();
                        startActivity(refresh);
                    }
                }
                break;
        }
    }

    /**
     * Starts the page viewer at the given page number, from 1 to 604 in the search mapping. It
     * also passes the user's setting for whether to open in translation view.
     */
    public final void openPage(int page) {
        Intent res = new Intent(this, PagerActivity.class);
        res.putExtra("page", page);
        res.putExtra("jumpToTranslation", settings.shouldJumpToTranslation());
        startActivity(res);
    }

    /**
     * Changes the locale in place on the given context's resources. It is static and keeps no
     * state, so it can be used on both the activity and the application context.
     */
    private static void setAppLocale(Context context, Locale newLocale) {
        Resources res = context.getResources();
        Configuration conf = res.getConfiguration();
        // The configuration object returned by the resources is changed directly.
        // updateConfiguration below makes the change take effect.
        conf.locale = newLocale;
        // Layout direction is set only on API 17 and above, where setLayoutDirection exists. On
        // older devices only the locale changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLayoutDirection(conf.locale);
        }
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    @Override
    public void onResume() {
        // Subscribing here pairs with the clear in onPause, so this subscription exists only while
        // the screen is in the foreground. The subscriber does nothing with the emitted values.
        subscriptions.add(lastPageObservable.subscribe());

        super.onResume();
        // If the Arabic-layout setting or the locale direction changed while the screen was away,
        // the screen is restarted with its own intent so the views mirror the right way.
        boolean newLayoutIsRtl = isLayoutMirrored();
        if (newLayoutIsRtl != initialLayoutFlag) {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        } else {
            // When no restart is needed, a stop action is sent to the audio service. Returning to
            // this screen therefore halts any playback started elsewhere.
            Intent localIntent = AudioServiceIntents.create(this, "com.garvalix.labs.androidquran.action.STOP");
            startService(localIntent);
        }
        // Reached on both branches, including the one that calls finish().
        paused = false;
    }

    @Override
    protected void onPause() {
        // Clearing disposes every subscription added so far, both the onResume one and the
        // last-page index listener from onCreate, without shutting the container down.
        subscriptions.clear();
        paused = true;
        super.onPause();
    }

    /**
     * True if either the user setting asks for the Arabic layout or the current locale is
     * right-to-left. It is captured once in onCreate and checked again in each onResume.
     */
    private boolean isLayoutMirrored() {
        return settings.useArabicLayout() || LocaleUtils.isRtl();
    }

    /**
     * actionMode holds the mode passed to onSupportActionModeStarted and is reset to null here, so
     * it is non-null only between those two callbacks.
     */
    @Override
    public final void onSupportActionModeFinished(ActionMode mode) {
        actionMode = null;
        super.onSupportActionModeFinished(mode);
    }

    /**
     * Stores the mode before handing on to the superclass. It is the counterpart of the finished
     * callback above, which clears it.
     */
    @Override
    public final void onSupportActionModeStarted(ActionMode mode) {
        actionMode = mode;
        super.onSupportActionModeStarted(mode);
    }

    /**
     * super.onBackPressed is never called. Back either stays put during a recording, closes the
     * bookmarks panel, or replaces this screen with MemorizingOption.
     */
    @Override
    public void onBackPressed() {
        // Same as the back row in onClick: while recording, the toast is shown and the
        // bookmark/leave logic below does not run.
        if (SurahMemoAdapter.recording) {
            String stopRecordingMsg = getResources().getString(R.string.stop_recording_message);
            Toast.makeText(this, stopRecordingMsg, Toast.LENGTH_SHORT).show();
            return;
        }
        // Same steps as the bookmark toolbar icon and the back row. The bookmarks drawer row
        // returns to its plain style here because no other row resets it.
        if(bookmarkLayout.getVisibility() == View.VISIBLE)
        {
            bookmarkLayout.setVisibility(View.GONE);
            mainParent.setVisibility(View.VISIBLE);
            bookmarksText.setBackgroundResource(android.R.color.transparent);
            bookmarksText.setTextColor(getResources().getColor(R.color.drawer_text_color));
            bookmarkLine.setVisibility(View.VISIBLE);
        }
        else
        {
            // NEW_TASK with CLEAR_TOP reuses an existing MemorizingOption in the task and removes
            // what sits above it. finish() then drops this screen as well.
            Intent i = new Intent(getApplicationContext(), MemorizingOption.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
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
        // The key must match the one read in onCreate, or the translation dialog will be shown
        // again after recreation.
        outState.putBoolean("si_showed_dialog", dialogShown && dialog == null);
        super.onSaveInstanceState(outState);
    }

}
