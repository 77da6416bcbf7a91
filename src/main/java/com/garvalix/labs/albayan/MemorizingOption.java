/*
 * Runs the memorizing entry screen. Two buttons lead to a per-sura listing, which first needs
 * storage and recording permissions, or to a full listing, and a sura search box opens the
 * matching page in PagerActivity. A navigation drawer shares one click handler with the buttons;
 * each drawer item restyles the labels and then starts another screen, shows a notice, switches
 * the app language or swaps the main content for a bookmarks panel. onCreate wires the views, may
 * show a translation-update prompt, may start a translation list refresh and may subscribe to the
 * last-page stream, while onResume and onPause add and clear Rx subscriptions in pairs and
 * onResume restarts the screen when the layout direction changed since onCreate. Back, the left
 * back area and the bookmarks toolbar icon all read whether the bookmarks panel is visible before
 * deciding to close it or to leave for Albayan_Main.
 */
package com.garvalix.labs.albayan;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.AudioServiceIntents;
import android.support.v7.AppSettings;
import android.support.v7.LocaleUtils;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.MemorizingOptionIndexListener;
import android.support.v7.MemorizingOptionTranslationListener;
import android.support.v7.MemorizingOptionDismissListener;
import android.support.v7.SettingsStore;
import android.support.v7.DataStore;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;
import android.support.v7.BookmarksFragment;
import android.text.format.DateUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.refactor.kmpautotextview.KMPAutoComplTextView;

import com.garvalix.labs.albayan.FullQuranMemorizing.FullQuranListing;
import com.garvalix.labs.albayan.SuraQuranMemorizing.SurahListing;
import com.garvalix.labs.albayan.ui.PagerActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import timber.log.Timber;

/**
 * One onClick method is the listener for both memorizing buttons, the left back area, the drawer
 * close icon and all nine drawer labels, and it tells them apart by view id.
 */
public class MemorizingOption extends AppCompatActivity implements View.OnClickListener{
    private Button fullQuranButton,surahButton;
    private RelativeLayout backLayout;
    /**
     * menuButton is looked up in the main toolbar and closeButton in the drawer; both are set once
     * in onCreate and never replaced.
     */
    ImageView menuButton, closeButton;
    /**
     * Found inside the bookmarks toolbar, not the main one, and opens the same drawer panel as
     * menuButton.
     */
    private ImageView bookmarksMenuButton;

    DrawerLayout drawerLayout;
    LinearLayout drawerContent;
    /**
     * Drawer item labels. A selected one gets the menu_background_new drawable and white text, the
     * others a transparent background and drawer_text_color.
     */
    TextView learningLabel, memorizingLabel,bookmarksLabel, downloadLabel,reminderLabel, personalNoteLabel, instructionLabel, aboutLabel, languageLabel;
    String displayLanguage;
    /**
     * Divider lines, one per label except languageLabel. A selected label's own line is set GONE,
     * and each other line touched by that case is set VISIBLE.
     */
    View learningLine,memorizingLine,downloadLine,reminderLine,personalNoteLine,instructionLine,aboutLine,bookmarksLine;
    /**
     * The sura search field; picking a suggestion runs the name-to-page chain set up in onCreate.
     */
    KMPAutoComplTextView suraAutoComplete;
    /**
     * The shown handlers keep these two in turn: choosing Bookmarks hides mainParent and shows
     * bookmarksLayout, and each back path reverses that.
     */
    RelativeLayout mainParent;
    RelativeLayout bookmarksLayout;
    ArrayAdapter<String> suraAdapter;
    String[] suraNames;
    List<String > suraNameList;
    /**
     * The platform one-line dropdown row layout, used for suraAdapter's rows.
     */
    int dropdownLayoutId;

    /**
     * Static, so it outlives this activity and is shared by every instance in the process. It
     * turns true only when a translation update is actually started, so a recent update leaves it
     * false and the next onCreate checks the age again.
     */
    private static boolean translationsChecked = false;
    public SettingsStore pageStore;
    public DataStore translationUpdater;
    private static int[] sectionTitles = { R.string.quran_sura, R.string.menu_bookmarks, R.string.quran_juz2};
    private static int[] sectionTitleIds = {R.string.quran_sura, R.string.menu_bookmarks, R.string.quran_juz2};

    /**
     * Holds the translation-update prompt once it is built in onCreate, otherwise null. onDestroy
     * dismisses it when non-null, and onSaveInstanceState saves false for dialogShown whenever it
     * is non-null.
     */
    public AlertDialog dialog = null;
    /**
     * Guards the prompt: true once it has been shown in this instance, so a later pass through
     * onCreate with the same transUp extra builds no second one.
     */
    private boolean dialogShown = false;
    /**
     * Tracks the running support action mode: set when one starts and set back to null when it
     * finishes.
     */
    private ActionMode actionMode;
    Toolbar toolbar;
    public AppSettings preferences;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Owns the Rx subscriptions made in onCreate and onResume; it is created in onCreate before
     * anything is added to it.
     */
    private CompositeDisposable disposables;
    /**
     * Built once in onCreate from the injected pageStore and shared by the last_page subscription
     * in onCreate and the bare subscription added on each onResume.
     */
    private Observable<Integer> lastPageStream;

    /**
     * Snapshot of isLayoutMirrored() taken in onCreate; onResume compares the current value
     * against it to decide on a restart.
     */
    private boolean stateAtCreate;
    /**
     * False after onResume has run, true from onPause on.
     */
    private boolean isPaused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The locale refresh runs first, ahead of super.onCreate and setContentView, so the layout
        // below is inflated only after it.
        QuranApplication app = (QuranApplication) getApplication();
        app.refreshLocale(this, false);
        super.onCreate(savedInstanceState);

        // pageStore and translationUpdater are never assigned in this class, yet they are
        // read further down in onCreate. This call has to stay before those reads and after
        // super.onCreate.
        app.applicationComponent.inject(this);

        // Every findViewById call below depends on this layout being set first; an id missing from
        // it gives null, which fails at the first listener call on that view.
        setContentView(R.layout.activity_memorizing_option);

        // for locale language
        Locale locale = getResources().getConfiguration().locale;
        // Gives the language name in English whatever the current locale, for example Arabic for
        // an ar locale.
        displayLanguage = locale.getDisplayLanguage(Locale.ENGLISH);


        // Must exist before the last_page branch below and before onResume, since both add
        // subscriptions to it.
        disposables = new CompositeDisposable();

        // preferences must be set before the next line, because isLayoutMirrored() reads
        // useArabicLayout() from it.
        preferences = AppSettings.getInstance(this);
        stateAtCreate = isLayoutMirrored();

        // drawer toolbar start
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The main toolbar's iconnnn goes to Albayan_Main with CLEAR_TOP and NEW_TASK and finishes
        // this screen, the same exit Back takes when the bookmarks panel is hidden.
        ImageView imageView = (ImageView)toolbar.findViewById(R.id.iconnnn);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Albayan_Main.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();

            }
        });

        // This makes the main toolbar the support action bar only until the bookmarks toolbar is
        // set further down; the later call replaces it.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        surahButton = (Button) findViewById(R.id.surah_btn_memo);
        fullQuranButton = (Button) findViewById(R.id.full_quran_btn_memo);
        backLayout = (RelativeLayout) findViewById(R.id.left_back_rl);

        // drawer toolbar for bookmarks start
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_bookmarks);
        // toolbar here is the local bookmarks toolbar declared just above, which shadows the
        // field. From this point plain toolbar means the bookmarks toolbar and this.toolbar means
        // the main one, which is why the two menu icons below come from different toolbars.
        ImageView bookMarkImageView = (ImageView)toolbar.findViewById(R.id.iconnnn);
        bookMarkImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing unless the bookmarks panel is showing; then it restores the main
                // content and un-highlights the bookmarks label, the same steps as the first
                // branch of onBackPressed.
                if(bookmarksLayout.getVisibility() == View.VISIBLE){
                    bookmarksLayout.setVisibility(View.GONE);
                    mainParent.setVisibility(View.VISIBLE);
                    bookmarksLabel.setBackgroundResource(android.R.color.transparent);
                    bookmarksLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                    bookmarksLine.setVisibility(View.VISIBLE);
                }

            }
        });

        // Runs after the main toolbar's setup, so the bookmarks toolbar ends up as the support
        // action bar and its title is hidden as well.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        //drawer layout components initialization
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        // this.toolbar is needed because plain toolbar now names the local bookmarks toolbar;
        // menuButton must come from the main toolbar.
        menuButton = (ImageView) this.toolbar.findViewById(R.id.menutest);
        // Plain toolbar here is the local bookmarks toolbar, so this icon sits on the bookmarks
        // panel's bar.
        bookmarksMenuButton = (ImageView) toolbar.findViewById(R.id.menu_bookmarks);
        drawerContent = (LinearLayout) findViewById(R.id.drawerlytt);
        closeButton = (ImageView) findViewById(R.id.cross_id);
        learningLabel = (TextView) findViewById(R.id.learning_id);
        memorizingLabel = (TextView) findViewById(R.id.memorizing_id);
        downloadLabel = (TextView) findViewById(R.id.down_quran_id);
        bookmarksLabel = (TextView) findViewById(R.id.book_marks_id);
        reminderLabel = (TextView) findViewById(R.id.reminder_id);
        personalNoteLabel = (TextView) findViewById(R.id.personal_note_id);
        instructionLabel = (TextView) findViewById(R.id.intruction_id);
        aboutLabel = (TextView) findViewById(R.id.about_id);
        languageLabel = (TextView) findViewById(R.id.language_id);

        learningLine = findViewById(R.id.learning_line);
        memorizingLine = findViewById(R.id.memorizing_line);
        downloadLine = findViewById(R.id.download_line);
        reminderLine = findViewById(R.id.reminder_line);
        personalNoteLine = findViewById(R.id.personal_line);
        instructionLine = findViewById(R.id.instruc_line);
        aboutLine = findViewById(R.id.about_line);
        bookmarksLine = findViewById(R.id.bookmark_line);
        mainParent = (RelativeLayout) findViewById(R.id.main_parent);
        // The shown handlers only ever switch this panel's visibility against mainParent, never
        // both visible or both hidden.
        bookmarksLayout = (RelativeLayout) findViewById(R.id.book_mark_layout);

        dropdownLayoutId = android.R.layout.simple_dropdown_item_1line;
        // Suggestions come from R.array.sura_name_test. suraNameList wraps the same array through
        // Arrays.asList, which gives a fixed-size list backed by suraNames.
        suraNames = getResources().getStringArray(R.array.sura_name_test);
        suraNameList = Arrays.asList(suraNames);
        suraAdapter = new ArrayAdapter<String>(this, dropdownLayoutId, suraNameList);
        suraAutoComplete = (KMPAutoComplTextView) findViewById(R.id.autocompleteVie);
        // The search field gets its own list built from a second read of the same array resource,
        // not suraNameList.
        List<String> suraSuggestions = Arrays.asList(getResources().getStringArray(R.array.sura_name_test));
        suraAutoComplete.setDatas(suraSuggestions);
        // opens the first page of the chosen sura
        suraAutoComplete.setOnPopupItemClickListener(new KMPAutoComplTextView.OnPopupItemClickListener() {
            @Override
            public final void onPopupItemClick(CharSequence s) {
                // Matching is exact string equality on the chosen suggestion, against the Arabic
                // name or the English transliteration in each branch. Text that matches no branch
                // opens nothing. For example, picking Kahf runs down the chain to openPage(293).
                String suraName = s.toString();
                // Each branch pairs one Arabic name with one English name; the first match wins
                // and the chain ends there.
                if (suraName.equals("الفاتحة") || suraName.equals("Fatihah")) {
                    openPage(1);
                } else if (suraName.equals("البقرة") || suraName.equals("Baqarah")) {
                    openPage(2);
                } else if (suraName.equals("آل عمران") || suraName.equals("Aal-E-Imran")) {
                    openPage(50);
                } else if (suraName.equals("النساء") || suraName.equals("An-Nisa")) {
                    openPage(77);
                } else if (suraName.equals("المائدة") || suraName.equals("Maaidah")) {
                    openPage(106);
                } else if (suraName.equals("\u0627\ufef7\u0646\u0639\u0627\u0645") || suraName.equals("Anaam")) {
                    openPage(128);
                } else if (suraName.equals("\u0627\ufef7\u0639\u0631\u0627\u0641") || suraName.equals("Araaf")) {
                    openPage(151);
                } else if (suraName.equals("\u0627\ufef7\u0646\u0641\u0627\u0644") || suraName.equals("Anfal")) {
                    openPage(177);
                } else if (suraName.equals("التوبة") || suraName.equals("At-Tawbah")) {
                    openPage(187);
                } else if (suraName.equals("يونس") || suraName.equals("Yunus")) {
                    openPage(208);
                } else if (suraName.equals("هود") || suraName.equals("Hud")) {
                    openPage(221);
                } else if (suraName.equals("يوسف") || suraName.equals("Yusuf")) {
                    openPage(235);
                } else if (suraName.equals("الرعد") || suraName.equals("Ar-Raad")) {
                    openPage(249);
                } else if (suraName.equals("إبراهيم") || suraName.equals("Ibrahim")) {
                    openPage(255);
                } else if (suraName.equals("الحجر") || suraName.equals("Hijr")) {
                    openPage(262);
                } else if (suraName.equals("النحل") || suraName.equals("An-Nahl")) {
                    openPage(267);
                } else if (suraName.equals("\u0627\ufef9\u0633\u0631\u0627\u0621") || suraName.equals("Isra")) {
                    openPage(282);
                } else if (suraName.equals("الكهف") || suraName.equals("Kahf")) {
                    openPage(293);
                } else if (suraName.equals("مريم") || suraName.equals("Maryam")) {
                    openPage(305);
                } else if (suraName.equals("طه") || suraName.equals("Ta-Ha")) {
                    openPage(312);
                } else if (suraName.equals("\u0627\ufef7\u0646\u0628\u064a\u0627\u0621") || suraName.equals("Anbiya")) {
                    openPage(322);
                } else if (suraName.equals("الحج") || suraName.equals("Hajj")) {
                    openPage(332);
                } else if (suraName.equals("المؤمنون") || suraName.equals("Muminun")) {
                    openPage(342);
                } else if (suraName.equals("النور") || suraName.equals("An-Nur")) {
                    openPage(350);
                } else if (suraName.equals("الفرقان") || suraName.equals("Furqan")) {
                    openPage(359);
                } else if (suraName.equals("الشعراء") || suraName.equals("Ash-Shuara")) {
                    openPage(367);
                } else if (suraName.equals("النمل") || suraName.equals("An-Naml")) {
                    openPage(377);
                } else if (suraName.equals("القصص") || suraName.equals("Qasas")) {
                    openPage(385);
                } else if (suraName.equals("العنكبوت") || suraName.equals("Ankabut")) {
                    openPage(396);
                } else if (suraName.equals("الروم") || suraName.equals("Ar-Rum")) {
                    openPage(404);
                } else if (suraName.equals("لقمان") || suraName.equals("Luqman")) {
                    openPage(411);
                } else if (suraName.equals("السجدة") || suraName.equals("As-Sajdah")) {
                    openPage(415);
                } else if (suraName.equals("\u0627\ufef7\u062d\u0632\u0627\u0628") || suraName.equals("Ahzab")) {
                    openPage(418);
                } else if (suraName.equals("سبأ") || suraName.equals("Saba")) {
                    openPage(428);
                } else if (suraName.equals("فاطر") || suraName.equals("Fatir")) {
                    openPage(434);
                } else if (suraName.equals("يس") || suraName.equals("Ya-Seen")) {
                    openPage(440);
                } else if (suraName.equals("الصافات") || suraName.equals("As-Saaffat")) {
                    openPage(446);
                } else if (suraName.equals("ص") || suraName.equals("Sad")) {
                    openPage(453);
                } else if (suraName.equals("الزمر") || suraName.equals("Az-Zumar")) {
                    openPage(458);
                } else if (suraName.equals("غافر") || suraName.equals("Ghafir")) {
                    openPage(467);
                } else if (suraName.equals("فصلت") || suraName.equals("Fussilat")) {
                    openPage(477);
                } else if (suraName.equals("الشورى") || suraName.equals("Ash-Shura")) {
                    openPage(483);
                } else if (suraName.equals("الزخرف") || suraName.equals("Az-Zukhruf")) {
                    openPage(489);
                } else if (suraName.equals("الدخان") || suraName.equals("Ad-Dukhan")) {
                    openPage(496);
                } else if (suraName.equals("الجاثية") || suraName.equals("Jathiya")) {
                    openPage(499);
                } else if (suraName.equals("\u0627\ufef7\u062d\u0642\u0627\u0641") || suraName.equals("Ahqaf")) {
                    openPage(502);
                } else if (suraName.equals("محمد") || suraName.equals("Muhammad")) {
                    openPage(507);
                } else if (suraName.equals("الفتح") || suraName.equals("Fath")) {
                    openPage(511);
                } else if (suraName.equals("الحجرات") || suraName.equals("Hujurat")) {
                    openPage(515);
                } else if (suraName.equals("ق") || suraName.equals("Qaf")) {
                    openPage(518);
                } else if (suraName.equals("الذاريات") || suraName.equals("Adh-Dhariyat")) {
                    openPage(520);
                } else if (suraName.equals("الطور") || suraName.equals("At-Tur")) {
                    openPage(523);
                } else if (suraName.equals("النجم") || suraName.equals("An-Najm")) {
                    openPage(526);
                } else if (suraName.equals("القمر") || suraName.equals("Qamar")) {
                    openPage(528);
                } else if (suraName.equals("الرحمن") || suraName.equals("Ar-Rahman")) {
                    openPage(531);
                } else if (suraName.equals("الواقعة") || suraName.equals("Waqiah")) {
                    openPage(534);
                } else if (suraName.equals("الحديد") || suraName.equals("Hadid")) {
                    openPage(537);
                } else if (suraName.equals("المجادلة") || suraName.equals("Mujadila")) {
                    openPage(542);
                } else if (suraName.equals("الحشر") || suraName.equals("Hashr")) {
                    openPage(545);
                } else if (suraName.equals("الممتحنة") || suraName.equals("Mumtahana")) {
                    openPage(549);
                } else if (suraName.equals("الصف") || suraName.equals("As-Saf")) {
                    openPage(551);
                } else if (suraName.equals("الجمعة") || suraName.equals("Jumuah")) {
                    openPage(553);
                } else if (suraName.equals("المنافقون") || suraName.equals("Munafiqun")) {
                    openPage(554);
                } else if (suraName.equals("التغابن") || suraName.equals("At-Taghabun")) {
                    openPage(556);
                } else if (suraName.equals("الطلاق") || suraName.equals("At-Talaq")) {
                    openPage(558);
                } else if (suraName.equals("التحريم") || suraName.equals("At-Tahrim")) {
                    openPage(560);
                } else if (suraName.equals("الملك") || suraName.equals("Mulk")) {
                    openPage(562);
                } else if (suraName.equals("القلم") || suraName.equals("Qalam")) {
                    openPage(564);
                } else if (suraName.equals("الحاقة") || suraName.equals("Haqqah")) {
                    openPage(566);
                } else if (suraName.equals("المعارج") || suraName.equals("Maarij")) {
                    openPage(568);
                } else if (suraName.equals("نوح") || suraName.equals("Nuh")) {
                    openPage(570);
                } else if (suraName.equals("الجن") || suraName.equals("Jinn")) {
                    openPage(572);
                } else if (suraName.equals("المزمل") || suraName.equals("Muzzammil")) {
                    openPage(574);
                } else if (suraName.equals("المدثر") || suraName.equals("Muddaththir")) {
                    openPage(575);
                } else if (suraName.equals("القيامة") || suraName.equals("Qiyamah")) {
                    openPage(577);
                } else if (suraName.equals("\u0627\ufef9\u0646\u0633\u0627\u0646") || suraName.equals("Insan")) {
                    openPage(578);
                } else if (suraName.equals("المرسلات") || suraName.equals("Mursalat")) {
                    openPage(580);
                } else if (suraName.equals("النبأ") || suraName.equals("An-Naba")) {
                    openPage(582);
                } else if (suraName.equals("النازعات") || suraName.equals("An-Naziaat")) {
                    openPage(583);
                } else if (suraName.equals("عبس") || suraName.equals("Abasa")) {
                    openPage(585);
                } else if (suraName.equals("التكوير") || suraName.equals("At-Takwir")) {
                    openPage(586);
                } else if (suraName.equals("الانفطار") || suraName.equals("Infitar")) {
                    openPage(587);
                } else if (suraName.equals("المطففين") || suraName.equals("Mutaffifin")) {
                    // Shares page 587 with the branch before it; several short suras near the end
                    // map to one page, so a page value is not unique per name.
                    openPage(587);
                } else if (suraName.equals("الانشقاق") || suraName.equals("Inshiqaq")) {
                    openPage(589);
                } else if (suraName.equals("البروج") || suraName.equals("Buruj")) {
                    openPage(590);
                } else if (suraName.equals("الطارق") || suraName.equals("At-Tariq")) {
                    openPage(591);
                } else if (suraName.equals("\u0627\ufef7\u0639\u0644\u0649") || suraName.equals("Ala")) {
                    openPage(591);
                } else if (suraName.equals("الغاشية") || suraName.equals("Ghashiyah")) {
                    openPage(592);
                } else if (suraName.equals("الفجر") || suraName.equals("Fajr")) {
                    openPage(593);
                } else if (suraName.equals("البلد") || suraName.equals("Balad")) {
                    openPage(594);
                } else if (suraName.equals("الشمس") || suraName.equals("Ash-Shams")) {
                    openPage(595);
                } else if (suraName.equals("الليل") || suraName.equals("Layl")) {
                    openPage(595);
                } else if (suraName.equals("الضحى") || suraName.equals("Ad-Dhuhaa")) {
                    openPage(596);
                } else if (suraName.equals("الشرح") || suraName.equals("Sharh")) {
                    openPage(596);
                } else if (suraName.equals("التين") || suraName.equals("At-Tin")) {
                    openPage(597);
                } else if (suraName.equals("العلق") || suraName.equals("Alaq")) {
                    openPage(597);
                } else if (suraName.equals("القدر") || suraName.equals("Qadr")) {
                    openPage(598);
                } else if (suraName.equals("البينة") || suraName.equals("Bayyinah")) {
                    openPage(598);
                } else if (suraName.equals("الزلزلة") || suraName.equals("Az-Zalzalah")) {
                    openPage(599);
                } else if (suraName.equals("العاديات") || suraName.equals("Adiyat")) {
                    openPage(599);
                } else if (suraName.equals("القارعة") || suraName.equals("Qariah")) {
                    openPage(600);
                } else if (suraName.equals("التكاثر") || suraName.equals("At-Takathur")) {
                    openPage(600);
                } else if (suraName.equals("العصر") || suraName.equals("Asr")) {
                    openPage(601);
                } else if (suraName.equals("الهمزة") || suraName.equals("Humazah")) {
                    openPage(601);
                } else if (suraName.equals("الفيل") || suraName.equals("Fil")) {
                    openPage(601);
                } else if (suraName.equals("قريش") || suraName.equals("Quraysh")) {
                    openPage(602);
                } else if (suraName.equals("الماعون") || suraName.equals("Maaun")) {
                    openPage(602);
                } else if (suraName.equals("الكوثر") || suraName.equals("Kawthar")) {
                    openPage(602);
                } else if (suraName.equals("الكافرون") || suraName.equals("Kafirun")) {
                    openPage(603);
                } else if (suraName.equals("النصر") || suraName.equals("An-Nasr")) {
                    openPage(603);
                } else if (suraName.equals("المسد") || suraName.equals("Masad")) {
                    openPage(603);
                } else if (suraName.equals("\u0627\ufef9\u062e\u0644\u0627\u0635") || suraName.equals("Ikhlas")) {
                    // The last three branches all pass 604, the highest page used anywhere in this
                    // chain.
                    openPage(604);
                } else if (suraName.equals("الفلق") || suraName.equals("Falaq")) {
                    openPage(604);
                } else if (suraName.equals("الناس") || suraName.equals("An-Nas")) {
                    openPage(604);
                }
            }
        });


        // The main toolbar's menu icon and the bookmarks toolbar's menu icon both open the same
        // drawerContent panel.
        menuButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        drawerLayout.openDrawer(drawerContent);
                    }
                }
        );

        bookmarksMenuButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        drawerLayout.openDrawer(drawerContent);
                    }
                }
        );

        // These controls all go to onClick below, which switches on the view id.
        surahButton.setOnClickListener(this);
        fullQuranButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        learningLabel.setOnClickListener(this);
        memorizingLabel.setOnClickListener(this);
        downloadLabel.setOnClickListener(this);
        bookmarksLabel.setOnClickListener(this);
        reminderLabel.setOnClickListener(this);
        personalNoteLabel.setOnClickListener(this);
        instructionLabel.setOnClickListener(this);
        aboutLabel.setOnClickListener(this);
        languageLabel.setOnClickListener(this);





        // dialogShown is restored from the saved state so an answered translation-update dialog
        // appears once per launch intent. Without this, a rotation would show it again because the
        // intent still carries transUp.
        if (savedInstanceState != null) {
            dialogShown = savedInstanceState.getBoolean("si_showed_dialog", false);
        }

        // The stream is built here but nothing is subscribed yet; subscriptions happen only in the
        // last_page branch below and in onResume.
        lastPageStream = pageStore.lastPage.observe();

        Intent intent = getIntent();
        // The intent is checked for null before its extras and action are read.
        if (intent != null) {
            final Bundle extras = intent.getExtras();
            // The prompt appears only when the launching intent has transUp set to true and no
            // prompt has been shown in this instance, including one recorded in restored state.
            if (extras != null && extras.getBoolean("transUp", false) && !dialogShown) {
                dialogShown = true;
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.translation_updates_available);
                // Not cancelable, so Back and outside taps leave it open; only the yes or later
                // button closes it.
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.translation_dialog_yes,
                        MemorizingOptionTranslationListener.create(this));
                builder.setNegativeButton(R.string.translation_dialog_later,
                        MemorizingOptionDismissListener.create(this));
                // The built dialog is kept in the field so onDestroy can dismiss it and
                // onSaveInstanceState can tell it is still held.
                dialog = builder.create();
                dialog.show();
            }
            final String intentAction = intent.getAction();
            // Only intents with the last_page action subscribe to lastPageStream. The subscription
            // is added to disposables, which onPause hands to disposables.clear(), so it is tied to
            // this activity's visible lifetime.
            if ("com.garvalix.labs.androidquran.last_page".equals(intentAction)) {
                disposables.add(lastPageStream.observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new MemorizingOptionIndexListener(this)));
            }
        }

        // The age check runs only while the static flag is still false, so in one process the
        // update is started at most once.
        if (!translationsChecked) {
            long lastTimeUpdated = preferences.getLastTranslationsUpdate();
            Timber.d("checking whether we should update translations..");
            // The threshold is 10 * 86,400,000 = 864,000,000 ms. For example, a value from
            // preferences.getLastTranslationsUpdate() eleven days old gives 950,400,000 ms, which
            // is over the threshold and starts the update. Nine days gives 777,600,000 ms, which
            // does not.
            if (System.currentTimeMillis() - lastTimeUpdated > DateUtils.DAY_IN_MILLIS * 10) {
                Timber.d("updating translations list...");
                translationsChecked = true;
                // Called with true on the injected translationUpdater, right after the flag is
                // set.
                translationUpdater.updateTranslations(true);
            }
        }

        // The toggle adds behaviour only in onDrawerSlide; onDrawerOpened just defers to the base
        // class.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close){
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerSlide(View drawerView, final float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                //hide keyboard
                InputMethodManager imm = (InputMethodManager)  getSystemService(Context.INPUT_METHOD_SERVICE);
                // Closes the soft keyboard as soon as the drawer starts to move, for example while
                // typing in the sura search field. With no focused view there is no window token
                // to hide from, so nothing happens.
                View currentFocus = getCurrentFocus();
                if (currentFocus != null) {
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }

        };

        // Registering the toggle makes drawerLayout deliver the open and slide callbacks above;
        // syncState then matches the toggle's indicator to whether the drawer is open right now.
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }
    @Override
    public void onClick(View v) {
        // Each case handles one control; the drawer item cases share a restyling pattern described
        // at learning_id.
        switch (v.getId()) {
            case R.id.surah_btn_memo:
                // Both the storage write and the audio record permission must already be granted
                // before SurahListing starts. Otherwise both are requested together with request
                // code 1, which onRequestPermissionsResult matches, and the drawer is closed. The
                // result handler only shows a toast, so the user taps the button again to
                // continue.
                int resultWriteStorage = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int resultRecord = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
                boolean permissionWrite = resultWriteStorage == PackageManager.PERMISSION_GRANTED;
                boolean permissionRecord = resultRecord == PackageManager.PERMISSION_GRANTED;
                if (permissionWrite && permissionRecord){
                    startActivity(new Intent(this,SurahListing.class));
                }else {

                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO}, 1);
                    drawerLayout.closeDrawers();
                }
                break;
            case R.id.left_back_rl:
                // Same two-step exit as onBackPressed: an open bookmarks panel is closed first,
                // otherwise the screen leaves for Albayan_Main.
                if(bookmarksLayout.getVisibility() == View.VISIBLE){
                    bookmarksLayout.setVisibility(View.GONE);
                    mainParent.setVisibility(View.VISIBLE);
                    bookmarksLabel.setBackgroundResource(android.R.color.transparent);
                    bookmarksLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                    bookmarksLine.setVisibility(View.VISIBLE);
                }else {
                    Intent intent = new Intent(getApplicationContext(), Albayan_Main.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.full_quran_btn_memo:
                // Unlike the sura button, the full listing starts without any permission check.
                Intent intent = new Intent(this,FullQuranListing.class);
                startActivity(intent);
                break;
            case R.id.cross_id:
                drawerLayout.closeDrawers();
                break;
            case R.id.learning_id:
                // Drawer items that restyle follow one pattern: the chosen label gets the
                // menu_background_new drawable, white text and its line set GONE, while every
                // other label gets a transparent background, drawer_text_color and a VISIBLE line.
                // languageLabel has no line, and bookmarksLabel is not touched by these cases, so
                // its highlight stays as it was.
                drawerLayout.closeDrawers();
                learningLabel.setBackground(ContextCompat.getDrawable(MemorizingOption.this, R.drawable.menu_background_new));
                learningLabel.setTextColor(getResources().getColor(R.color.white));
                learningLine.setVisibility(View.GONE);
                memorizingLabel.setBackgroundResource(android.R.color.transparent);
                memorizingLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                memorizingLine.setVisibility(View.VISIBLE);
                downloadLabel.setBackgroundResource(android.R.color.transparent);
                downloadLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                downloadLine.setVisibility(View.VISIBLE);
                reminderLabel.setBackgroundResource(android.R.color.transparent);
                reminderLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                reminderLine.setVisibility(View.VISIBLE);
                personalNoteLabel.setBackgroundResource(android.R.color.transparent);
                personalNoteLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                personalNoteLine.setVisibility(View.VISIBLE);
                instructionLabel.setBackgroundResource(android.R.color.transparent);
                instructionLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);
                aboutLabel.setBackgroundResource(android.R.color.transparent);
                aboutLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);
                languageLabel.setBackgroundResource(android.R.color.transparent);
                languageLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                // The restyle happens before the new screen starts, so the learning label is still
                // highlighted when the user returns here.
                Intent intent_learning = new Intent(MemorizingOption.this, QuranDataActivity.class);
                startActivity(intent_learning);
                break;
            case R.id.memorizing_id:
                // Memorizing restyles the labels like the other items but starts nothing, leaving
                // the user on this screen.
                drawerLayout.closeDrawers();
                memorizingLabel.setBackground(ContextCompat.getDrawable(MemorizingOption.this, R.drawable.menu_background_new));
                memorizingLabel.setTextColor(getResources().getColor(R.color.white));
                memorizingLine.setVisibility(View.GONE);
                learningLabel.setBackgroundResource(android.R.color.transparent);
                learningLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                learningLine.setVisibility(View.VISIBLE);
                downloadLabel.setBackgroundResource(android.R.color.transparent);
                downloadLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                downloadLine.setVisibility(View.VISIBLE);
                reminderLabel.setBackgroundResource(android.R.color.transparent);
                reminderLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                reminderLine.setVisibility(View.VISIBLE);
                personalNoteLabel.setBackgroundResource(android.R.color.transparent);
                personalNoteLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                personalNoteLine.setVisibility(View.VISIBLE);
                instructionLabel.setBackgroundResource(android.R.color.transparent);
                instructionLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);
                aboutLabel.setBackgroundResource(android.R.color.transparent);
                aboutLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);
                languageLabel.setBackgroundResource(android.R.color.transparent);
                languageLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                break;
            case R.id.down_quran_id:
                drawerLayout.closeDrawers();
                downloadLabel.setBackground(ContextCompat.getDrawable(MemorizingOption.this, R.drawable.menu_background_new));
                downloadLabel.setTextColor(getResources().getColor(R.color.white));
                downloadLine.setVisibility(View.GONE);
                learningLabel.setBackgroundResource(android.R.color.transparent);
                learningLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                learningLine.setVisibility(View.VISIBLE);
                memorizingLabel.setBackgroundResource(android.R.color.transparent);
                memorizingLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                memorizingLine.setVisibility(View.VISIBLE);
                reminderLabel.setBackgroundResource(android.R.color.transparent);
                reminderLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                reminderLine.setVisibility(View.VISIBLE);
                personalNoteLabel.setBackgroundResource(android.R.color.transparent);
                personalNoteLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                personalNoteLine.setVisibility(View.VISIBLE);
                instructionLabel.setBackgroundResource(android.R.color.transparent);
                instructionLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);
                aboutLabel.setBackgroundResource(android.R.color.transparent);
                aboutLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);
                languageLabel.setBackgroundResource(android.R.color.transparent);
                languageLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                // Download only shows a notice. The builder sets no buttons, so the dialog closes
                // by the default cancel paths, Back or a tap outside.
                AlertDialog.Builder alertMeassage = new AlertDialog.Builder(this);
                alertMeassage.setTitle(getResources().getString(R.string.alert)).setMessage(getResources().getString(R.string.feature_not_available)).show();
                break;
            // Bookmarks is not a separate activity. It hides the main content, shows the bookmarks
            // panel and commits a new BookmarksFragment into R.id.bookmark_main on each tap. Unlike
            // the other items, it does not reset the other labels. Back, the left back area and the
            // bookmarks toolbar icon undo only the visibility and the bookmarks label.
            case R.id.book_marks_id:
                drawerLayout.closeDrawers();
                bookmarksLabel.setBackground(ContextCompat.getDrawable(MemorizingOption.this, R.drawable.menu_background_new));
                bookmarksLabel.setTextColor(getResources().getColor(R.color.white));
                bookmarksLine.setVisibility(View.GONE);
                mainParent.setVisibility(View.GONE);
                bookmarksLayout.setVisibility(View.VISIBLE);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                BookmarksFragment bookmarksFragment = new BookmarksFragment();
                // replace removes whatever fragment is already in R.id.bookmark_main, so repeated
                // taps leave one BookmarksFragment there. No back stack entry is added, so Back is
                // handled by the visibility check in onBackPressed rather than by the fragment
                // manager.
                fragmentTransaction.replace(R.id.bookmark_main, bookmarksFragment);
                fragmentTransaction.commit();

                break;
            case R.id.reminder_id:
                drawerLayout.closeDrawers();
                reminderLabel.setBackground(ContextCompat.getDrawable(MemorizingOption.this, R.drawable.menu_background_new));
                reminderLabel.setTextColor(getResources().getColor(R.color.white));
                reminderLine.setVisibility(View.GONE);
                learningLabel.setBackgroundResource(android.R.color.transparent);
                learningLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                learningLine.setVisibility(View.VISIBLE);
                memorizingLabel.setBackgroundResource(android.R.color.transparent);
                memorizingLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                memorizingLine.setVisibility(View.VISIBLE);
                downloadLabel.setBackgroundResource(android.R.color.transparent);
                downloadLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                downloadLine.setVisibility(View.VISIBLE);
                personalNoteLabel.setBackgroundResource(android.R.color.transparent);
                personalNoteLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                personalNoteLine.setVisibility(View.VISIBLE);
                instructionLabel.setBackgroundResource(android.R.color.transparent);
                instructionLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);
                aboutLabel.setBackgroundResource(android.R.color.transparent);
                aboutLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);
                languageLabel.setBackgroundResource(android.R.color.transparent);
                languageLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                // Reminder, personal note, instruction and about follow the learning pattern and
                // then start their own screen.
                Intent intent_reminder = new Intent(this, ReminderActivity.class);
                startActivity(intent_reminder);
                break;
            case R.id.personal_note_id:
                drawerLayout.closeDrawers();
                personalNoteLabel.setBackground(ContextCompat.getDrawable(MemorizingOption.this, R.drawable.menu_background_new));
                personalNoteLabel.setTextColor(getResources().getColor(R.color.white));
                personalNoteLine.setVisibility(View.GONE);
                learningLabel.setBackgroundResource(android.R.color.transparent);
                learningLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                learningLine.setVisibility(View.VISIBLE);
                memorizingLabel.setBackgroundResource(android.R.color.transparent);
                memorizingLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                memorizingLine.setVisibility(View.VISIBLE);
                downloadLabel.setBackgroundResource(android.R.color.transparent);
                downloadLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                downloadLine.setVisibility(View.VISIBLE);
                reminderLabel.setBackgroundResource(android.R.color.transparent);
                reminderLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                reminderLine.setVisibility(View.VISIBLE);
                instructionLabel.setBackgroundResource(android.R.color.transparent);
                instructionLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);
                aboutLabel.setBackgroundResource(android.R.color.transparent);
                aboutLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);
                languageLabel.setBackgroundResource(android.R.color.transparent);
                languageLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));

                Intent intent_personal_note = new Intent(this, PersonalNotes.class);
                startActivity(intent_personal_note);
                break;
            case R.id.intruction_id:
                drawerLayout.closeDrawers();
                instructionLabel.setBackground(ContextCompat.getDrawable(MemorizingOption.this, R.drawable.menu_background_new));
                instructionLabel.setTextColor(getResources().getColor(R.color.white));
                instructionLine.setVisibility(View.GONE);
                learningLabel.setBackgroundResource(android.R.color.transparent);
                learningLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                learningLine.setVisibility(View.VISIBLE);
                memorizingLabel.setBackgroundResource(android.R.color.transparent);
                memorizingLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                memorizingLine.setVisibility(View.VISIBLE);
                downloadLabel.setBackgroundResource(android.R.color.transparent);
                downloadLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                downloadLine.setVisibility(View.VISIBLE);
                reminderLabel.setBackgroundResource(android.R.color.transparent);
                reminderLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                reminderLine.setVisibility(View.VISIBLE);
                personalNoteLabel.setBackgroundResource(android.R.color.transparent);
                personalNoteLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                personalNoteLine.setVisibility(View.VISIBLE);
                aboutLabel.setBackgroundResource(android.R.color.transparent);
                aboutLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);
                languageLabel.setBackgroundResource(android.R.color.transparent);
                languageLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));

                Intent intent_instruction = new Intent(this, HelpActivity.class);
                startActivity(intent_instruction);
                break;
            case R.id.about_id:
                drawerLayout.closeDrawers();
                aboutLabel.setBackground(ContextCompat.getDrawable(MemorizingOption.this, R.drawable.menu_background_new));
                aboutLabel.setTextColor(getResources().getColor(R.color.white));
                aboutLine.setVisibility(View.GONE);
                learningLabel.setBackgroundResource(android.R.color.transparent);
                learningLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                learningLine.setVisibility(View.VISIBLE);
                memorizingLabel.setBackgroundResource(android.R.color.transparent);
                memorizingLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                memorizingLine.setVisibility(View.VISIBLE);
                downloadLabel.setBackgroundResource(android.R.color.transparent);
                downloadLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                downloadLine.setVisibility(View.VISIBLE);
                reminderLabel.setBackgroundResource(android.R.color.transparent);
                reminderLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                reminderLine.setVisibility(View.VISIBLE);
                personalNoteLabel.setBackgroundResource(android.R.color.transparent);
                personalNoteLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                personalNoteLine.setVisibility(View.VISIBLE);
                instructionLabel.setBackgroundResource(android.R.color.transparent);
                instructionLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);
                languageLabel.setBackgroundResource(android.R.color.transparent);
                languageLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));

                Intent intent_about = new Intent(this, About.class);
                startActivity(intent_about);
                break;
            case R.id.language_id:
                // Language restyles like the others, but languageLabel has no divider line to
                // hide.
                drawerLayout.closeDrawers();
                languageLabel.setBackground(ContextCompat.getDrawable(MemorizingOption.this, R.drawable.menu_background_new));
                languageLabel.setTextColor(getResources().getColor(R.color.white));
                learningLabel.setBackgroundResource(android.R.color.transparent);
                learningLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                learningLine.setVisibility(View.VISIBLE);
                memorizingLabel.setBackgroundResource(android.R.color.transparent);
                memorizingLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                memorizingLine.setVisibility(View.VISIBLE);
                downloadLabel.setBackgroundResource(android.R.color.transparent);
                downloadLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                downloadLine.setVisibility(View.VISIBLE);
                reminderLabel.setBackgroundResource(android.R.color.transparent);
                reminderLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                reminderLine.setVisibility(View.VISIBLE);
                personalNoteLabel.setBackgroundResource(android.R.color.transparent);
                personalNoteLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                personalNoteLine.setVisibility(View.VISIBLE);
                instructionLabel.setBackgroundResource(android.R.color.transparent);
                instructionLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);
                aboutLabel.setBackgroundResource(android.R.color.transparent);
                aboutLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);

                // The target locale depends on the label's current text. The exact Arabic label
                // selects "ar", and "English" selects "en". Any other text breaks
                // out here after the highlight has already been applied, so the locale stays
                // unchanged.
                String activeLocale = languageLabel.getText().toString();
                Locale currentLocale;
                if(activeLocale.equals("عربى")){
                    currentLocale = new Locale("ar");
                }else if(activeLocale.equals("English")){
                    currentLocale = new Locale("en");
                }else {
                    break;
                }
                // The activity's resources take the new locale first. The application context's
                // resources get the same update, then the screen finishes and restarts with its
                // own intent so every view is inflated again. Example: with the label reading
                // English, the locale becomes en, both resource sets switch, and the restarted
                // screen shows English strings.
                applyLocale(MemorizingOption.this, currentLocale);
                Context appContext = getApplicationContext();
                boolean localeChanged = this != appContext;
                if (localeChanged) {
                    applyLocale(appContext, currentLocale);
                    Intent i = getIntent();
                    finish();
                    startActivity(i);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0) {
                    boolean storage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean recording = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (storage && recording) {
                        Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Sets the locale on the Configuration from getConfiguration and passes it to
     * updateConfiguration with the current display metrics. On API 17 and later the layout
     * direction follows the locale too, for example right to left for ar; on older versions only
     * the locale field changes.
     */
    private static void applyLocale(Context context, Locale currentLocale) {
        Resources res = context.getResources();
        Configuration newConfig = res.getConfiguration();
        newConfig.locale = currentLocale;
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            newConfig.setLayoutDirection(newConfig.locale);
        }
        res.updateConfiguration(newConfig, res.getDisplayMetrics());
    }

    @Override
    public void onResume() {
        // Called before super.onResume on every resume. onPause calls disposables.clear() to pair with
        // it.
        disposables.add(lastPageStream.subscribe());
        // subscribe() with no arguments ignores every emitted page; the subscription only keeps
        // the stream subscribed while the screen is resumed.
        super.onResume();

        // If isLayoutMirrored() differs from the value captured in onCreate, the activity restarts
        // itself with its original intent, so the screen is rebuilt under the new state. Only when
        // the state is unchanged is the STOP action service started.
        if (isLayoutMirrored() != stateAtCreate) {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        } else {
            // The STOP action intent is built by AudioServiceIntents.create and sent with
            // startService on each resume that does not restart.
            startService(AudioServiceIntents.create(this, "com.garvalix.labs.androidquran.action.STOP"));
        }
        // Set after the restart check, so it ends false even when finish() was just called above.
        isPaused = false;
    }

    @Override
    protected void onPause() {
        // clear() disposes every held subscription but leaves the container usable, so the next
        // onResume can add again; dispose() would instead make later adds be disposed at once.
        disposables.clear();
        isPaused = true;
        super.onPause();
    }

    /**
     * True when either preferences.useArabicLayout() or LocaleUtils.isRtl() is true. Changing
     * either source between onCreate and onResume triggers the restart in onResume.
     */
    private boolean isLayoutMirrored() {
        return preferences.useArabicLayout() || LocaleUtils.isRtl();
    }

    @Override
    public final void onSupportActionModeFinished(ActionMode mode) {
        // actionMode holds the mode between the started and finished callbacks and is null
        // otherwise; both callbacks still call super for the base class's own handling.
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
        // Back first closes an open bookmarks panel; a second press then leaves for Albayan_Main
        // with CLEAR_TOP and NEW_TASK and finishes this screen instead of the default back
        // behavior.
        if(bookmarksLayout.getVisibility() == View.VISIBLE){
            bookmarksLayout.setVisibility(View.GONE);
            mainParent.setVisibility(View.VISIBLE);
            bookmarksLabel.setBackgroundResource(android.R.color.transparent);
            bookmarksLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
            bookmarksLine.setVisibility(View.VISIBLE);
        }else {
            Intent intent = new Intent(getApplicationContext(), Albayan_Main.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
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
        // Saves whether the translation dialog was already shown. onCreate reads it back under the
        // same key, si_showed_dialog.
        outState.putBoolean("si_showed_dialog", dialogShown && dialog == null);
        // Example: prompt shown and dialog still held gives true and false, so false is saved and
        // the prompt appears again after rotation.
        super.onSaveInstanceState(outState);
    }

    /**
     * Starts PagerActivity on the given page. The sura search passes fixed values from 1 for
     * Fatihah up to 604 for the last suras. The jumpToTranslation extra is read fresh from
     * preferences.shouldJumpToTranslation() on each call, so a changed setting applies to the
     * next page opened.
     */
    public final void openPage(int page) {
        Intent i = new Intent(this, PagerActivity.class);
        i.putExtra("page", page);
        i.putExtra("jumpToTranslation", preferences.shouldJumpToTranslation());
        startActivity(i);
    }

}
