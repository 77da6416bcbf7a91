/*
 * Shows the user's saved reminders in a list and wraps it in a navigation drawer, a bookmarks
 * panel and a sura search field. onCreate wires every view and registers a local broadcast
 * receiver that redraws the list. It may also show a translation-update prompt taken from the
 * launch extras, and it starts a translations list update at most once per process when the stored
 * update time is over ten days old. onPause and onResume work as a pair: onPause clears the Rx
 * subscriptions and unregisters the receiver, and onResume subscribes again, registers again after
 * a pause, and recreates the screen if layout mirroring changed. The back key, the left back area
 * and the toolbar icons either close the bookmarks panel or return to Albayan_Main. Drawer entries
 * restyle themselves, then open other screens or switch the app locale.
 */
package com.garvalix.labs.albayan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.AudioServiceIntents;
import android.support.v7.AppSettings;
import android.support.v7.LocaleUtils;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.ReminderIntConsumer;
import android.support.v7.TranslationManagerReminderListener;
import android.support.v7.ReminderDismissListener;
import android.support.v7.ReminderAdapter;
import android.support.v7.ReminderDbHelper;
import android.support.v7.Reminder;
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

import cn.refactor.kmpautotextview.KMPAutoComplTextView;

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
 * Implements View.OnClickListener so that one onClick handles the left back area, the drawer's
 * close button and every drawer entry. The toolbar icons, the add icon, the two menu buttons and
 * the search popup each use their own anonymous listener instead.
 */
public class ReminderActivity extends AppCompatActivity implements View.OnClickListener {

    private ListView reminderList;
    /**
     * Holds isLayoutMirrored() as it was when onCreate ran. onResume compares the current value
     * against it and recreates the screen when the two differ.
     */
    private boolean startupFlag;
    private ImageView addIcon;
    /**
     * Set by onSupportActionModeStarted and reset to null by onSupportActionModeFinished, so it is
     * non-null only while a support action mode is running.
     */
    private ActionMode actionMode;
    private RelativeLayout leftBackLayout;
    /**
     * Collects the Rx subscriptions to pageSource. onPause clears it, which disposes the
     * subscription made in onCreate for the last-page action as well as the one made by each
     * onResume.
     */
    private CompositeDisposable disposables;
    /**
     * Built once in onCreate from pageModel.lastPage.observe(), so pageModel must already be set
     * by the time onCreate reaches that step.
     */
    private Observable<Integer> pageSource;
    /**
     * Static, so every instance in the process shares it. Once any instance starts the
     * translations update, later instances skip the ten-day check until the process ends.
     */
    private static boolean translationsUpdateStarted;
    private static int[] tabTitleIds = {R.string.quran_sura,R.string.menu_bookmarks,R.string.quran_juz2};
    private static int[] tabTitleIdsCopy = {R.string.quran_sura,R.string.menu_bookmarks,R.string.quran_juz2};

    //Navigation Drawerring
    Toolbar toolbar;
    ImageView menuButton;
    ImageView crossButton;
    private ImageView menuButtonBookmarks;
    LinearLayout drawerContent;
    DrawerLayout drawer;
    TextView learningText;
    TextView memorizingText;
    TextView downloadQuranText;
    TextView bookmarksText;
    TextView reminderText;
    TextView personalNoteText;
    TextView instructionText;
    TextView aboutText;
    TextView languageText;
    View learningLine;
    View memorizingLine;
    View downloadLine;
    View reminderLine;
    View personalLine;
    View instructionLine;
    View aboutLine;
    View bookmarkLine;


    /**
     * The bookmarks entry hides this layout and shows bookmarkLayout. The back key, the left back
     * area and the bookmark toolbar icon reverse that pair and reset the bookmarks entry's look.
     */
    RelativeLayout mainParent;
    RelativeLayout bookmarkLayout;
    /**
     * Created near the end of onCreate and added as a drawer listener there; it is public, so
     * other code can reach it.
     */
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Filled from the configuration locale in onCreate.
     */
    String language;

    /**
     * Starts as an empty list; the adapter below is fed from dataProvider, not from this list.
     */
    ArrayList<Reminder> reminders;
    ReminderDbHelper dataProvider;
    ReminderAdapter reminderAdapter;
    /**
     * Refreshes the reminder list whenever a broadcast with the "com.example.edesign.albayan"
     * action arrives. The same instance is passed to the register calls in onCreate and onResume
     * and to the unregister calls, so keep it a single field and don't recreate it.
     */
    private BroadcastReceiver reminderReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            reminderAdapter.notifyDataSetChanged();
        }
    };
    /**
     * Holds only the translation-update prompt built in onCreate. onDestroy dismisses it if it is
     * set, and onSaveInstanceState reads null here, together with dialogShown, as an answered
     * prompt. The "feature not available" dialog from the drawer is never stored here.
     */
    public AlertDialog alertDialog = null;

    /**
     * Becomes true once the prompt has been shown in this instance or restored as answered from
     * saved state. While it is true, a transUp launch intent cannot raise the prompt again.
     */
    private boolean dialogShown = false;
    /**
     * Set in onPause and cleared at the end of onResume. The first onResume after onCreate sees
     * false and does not register the receiver a second time.
     */
    private boolean paused;
    /**
     * Assigned in onCreate before isLayoutMirrored() first reads it; that method and openPage both
     * depend on it.
     */
    public AppSettings preferences;

    /**
     * The next fields are built from the sura_name_test string array in onCreate; the popup's own
     * candidate list is read from the same array separately.
     */
    int dropdownLayoutId;
    String[] suraNames;
    List<String> suraNameList;
    ArrayAdapter<String> suraAdapter;
    KMPAutoComplTextView autoCompleteView;

    /**
     * Never assigned in this class; it has to be set before onCreate builds pageSource from
     * pageModel.lastPage.
     */
    public SettingsStore pageModel;
    /**
     * Never assigned in this class; the ten-day check in onCreate calls updateTranslations on it.
     */
    public DataStore translationUpdater;

    /**
     * Order matters here. The locale refresh runs before super.onCreate and before the layout is
     * inflated. Injection comes before pageModel and translationUpdater are read. disposables and
     * preferences are created before the first code that uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        QuranApplication application = ((QuranApplication) this.getApplication());
        application.refreshLocale(this, false);
        super.onCreate(savedInstanceState);
        // Comes right after super.onCreate and before anything reads pageModel or
        // translationUpdater further down.
        application.applicationComponent.inject(this);

        // Registered before the layout is set. The action string must match the one in onResume
        // exactly, or a resumed screen would listen for a different broadcast.
        LocalBroadcastManager.getInstance(this).registerReceiver(reminderReceiver,
                new IntentFilter("com.example.edesign.albayan"));

        setContentView(R.layout.activity_reminder);

        Configuration config = getResources().getConfiguration();
        // This is the language's display name in English, not an ISO code.
        language = config.locale.getDisplayLanguage(Locale.ENGLISH);

        // Has to exist before the last-page branch below adds a subscription to it.
        disposables = new CompositeDisposable();

        preferences = AppSettings.getInstance(this);

        // Captures the mirroring state at creation; preferences was assigned just above, and
        // isLayoutMirrored reads it.
        startupFlag = isLayoutMirrored();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        ImageView imgToolBar = (ImageView) toolbar.findViewById(R.id.iconnnn);
        // Returns to Albayan_Main. With FLAG_ACTIVITY_CLEAR_TOP, an Albayan_Main already in the
        // task is brought forward and the activities above it are removed, and finish() ends this
        // screen in any case.
        imgToolBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Albayan_Main.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }


        });


        // The first of two setSupportActionBar calls; its title is turned off straight away,
        // before the bookmark toolbar replaces it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Reads the reminders for the adapter further down.
        dataProvider = new ReminderDbHelper(this);

        reminders = new ArrayList<Reminder>();

        //**********************List Section****************************
        reminderList = (ListView) findViewById(R.id.reminder_lv);
        addIcon = (ImageView) findViewById(R.id.add_icon);
        leftBackLayout = (RelativeLayout) findViewById(R.id.left_back_rl);
        // Opens ReminderPopup on top of this screen without finishing it, so back from the popup
        // returns here.
        addIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), ReminderPopup.class);
                startActivity(intent);
            }


        });


        //**********************Bookmarks Section****************************
        Toolbar toolbarBookmark = (Toolbar) findViewById(R.id.toolbar_bookmarks);
        ImageView imgToolBarBookmarks = (ImageView) toolbarBookmark.findViewById(R.id.iconnnn);
        // Unlike the back key, this icon acts only while the bookmarks panel is visible; with the
        // panel hidden a tap does nothing.
        imgToolBarBookmarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                // Undoes the bookmarks entry's highlight: transparent background, normal drawer
                // text color and its divider shown again.
                if(bookmarkLayout.getVisibility() == View.VISIBLE){
                    bookmarkLayout.setVisibility(View.GONE);
                    mainParent.setVisibility(View.VISIBLE);
                    bookmarksText.setBackgroundResource(android.R.color.transparent);
                    bookmarksText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                    bookmarkLine.setVisibility(View.VISIBLE);

                }
            }


        });


        // The last setSupportActionBar call wins, so from here on the bookmark toolbar is the
        // support action bar, and its title is turned off as well.
        setSupportActionBar(toolbarBookmark);
        getSupportActionBar().setDisplayShowTitleEnabled(false);



        //**********************Navigation Drawer****************************
        drawer = (DrawerLayout)findViewById(R.id.drawer);
        menuButton = (ImageView) toolbar.findViewById(R.id.menutest);
        menuButtonBookmarks = (ImageView) toolbarBookmark.findViewById(R.id.menu_bookmarks);
        drawerContent = (LinearLayout)findViewById(R.id.drawerlytt);
        crossButton = (ImageView) findViewById(R.id.cross_id);
        learningText = (TextView)findViewById(R.id.learning_id);
        memorizingText = (TextView)findViewById(R.id.memorizing_id);
        downloadQuranText = (TextView)findViewById(R.id.down_quran_id);
        bookmarksText = (TextView)findViewById(R.id.book_marks_id);
        reminderText = (TextView)findViewById(R.id.reminder_id);
        personalNoteText = (TextView)findViewById(R.id.personal_note_id);
        instructionText = (TextView)findViewById(R.id.intruction_id);
        aboutText = (TextView)findViewById(R.id.about_id);
        languageText = (TextView)findViewById(R.id.language_id);
        learningLine = (View)findViewById(R.id.learning_line);
        memorizingLine = (View)findViewById(R.id.memorizing_line);
        downloadLine = (View)findViewById(R.id.download_line);
        reminderLine = (View)findViewById(R.id.reminder_line);
        personalLine = (View)findViewById(R.id.personal_line);
        instructionLine = (View)findViewById(R.id.instruc_line);
        aboutLine = (View)findViewById(R.id.about_line);
        bookmarkLine = (View)findViewById(R.id.bookmark_line);
        mainParent = (RelativeLayout)findViewById(R.id.main_parent);
        bookmarkLayout = (RelativeLayout)findViewById(R.id.book_mark_layout);


        // The dropdown layout, the names array, the list and the ArrayAdapter are all built from
        // R.array.sura_name_test.
        dropdownLayoutId=android.R.layout.simple_dropdown_item_1line;
        suraNames=getResources().getStringArray(R.array.sura_name_test);
        suraNameList= Arrays.asList(suraNames);
        suraAdapter=new ArrayAdapter<String>(this, dropdownLayoutId, suraNameList);

        autoCompleteView = (KMPAutoComplTextView)findViewById(R.id.autocompleteVie);

        // The popup's candidates come from the same string array as suraNames, read a second time.
        autoCompleteView.setDatas(Arrays.asList(getResources().getStringArray(R.array.sura_name_test)));
        // Each popup choice is compared with two spellings per sura, an escaped Unicode string and
        // a Latin transliteration, and opens the reader at that sura's first page through
        // openPage. For example, picking "Kahf" calls openPage(293). A choice that matches neither
        // spelling of any sura opens nothing.
        autoCompleteView.setOnPopupItemClickListener(new KMPAutoComplTextView.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(CharSequence sequence) {
                String selectedText = sequence.toString();

                // String.equals is exact, so a candidate that differs from both spellings by even
                // one character falls through every branch.
                if(selectedText.equals("\u0627\u0644\u0641\u0627\u062a\u062d\u0629") || selectedText.equals("Fatihah") ){
                    // The page numbers never decrease from one branch to the next and run from 1
                    // up to 604, so a new or corrected entry has to fit between its neighbours.
                    openPage(1);
                }else if(selectedText.equals("\u0627\u0644\u0628\u0642\u0631\u0629") || selectedText.equals("Baqarah") ){
                    openPage(2);
                }else if(selectedText.equals("\u0622\u0644 \u0639\u0645\u0631\u0627\u0646") || selectedText.equals("Aal-E-Imran") ){
                    // Most suras span several pages, so neighbouring branches can be far apart:
                    // Aal-E-Imran opens 50 and An-Nisa opens 77.
                    openPage(50);
                }else if(selectedText.equals("\u0627\u0644\u0646\u0633\u0627\u0621") || selectedText.equals("An-Nisa") ){
                    openPage(77);
                }else if(selectedText.equals("\u0627\u0644\u0645\u0627\u0626\u062f\u0629") || selectedText.equals("Maaidah") ){
                    openPage(106);
                }else if(selectedText.equals("\u0627\ufef7\u0646\u0639\u0627\u0645") || selectedText.equals("Anaam") ){
                    openPage(128);
                }else if(selectedText.equals("\u0627\ufef7\u0639\u0631\u0627\u0641") || selectedText.equals("Araaf") ){
                    openPage(151);
                }else if(selectedText.equals("\u0627\ufef7\u0646\u0641\u0627\u0644") || selectedText.equals("Anfal") ){
                    openPage(177);
                }else if(selectedText.equals("\u0627\u0644\u062a\u0648\u0628\u0629") || selectedText.equals("At-Tawbah") ){
                    openPage(187);
                }else if(selectedText.equals("\u064a\u0648\u0646\u0633") || selectedText.equals("Yunus") ){
                    openPage(208);
                }else if(selectedText.equals("\u0647\u0648\u062f") || selectedText.equals("Hud") ){
                    openPage(221);
                }else if(selectedText.equals("\u064a\u0648\u0633\u0641") || selectedText.equals("Yusuf") ){
                    openPage(235);
                }else if(selectedText.equals("\u0627\u0644\u0631\u0639\u062f") || selectedText.equals("Ar-Raad") ){
                    openPage(249);
                }else if(selectedText.equals("\u0625\u0628\u0631\u0627\u0647\u064a\u0645") || selectedText.equals("Ibrahim") ){
                    openPage(255);
                }else if(selectedText.equals("\u0627\u0644\u062d\u062c\u0631") || selectedText.equals("Hijr") ){
                    openPage(262);
                }else if(selectedText.equals("\u0627\u0644\u0646\u062d\u0644") || selectedText.equals("An-Nahl") ){
                    openPage(267);
                }else if(selectedText.equals("\u0627\ufef9\u0633\u0631\u0627\u0621") || selectedText.equals("Isra") ){
                    openPage(282);
                }else if(selectedText.equals("\u0627\u0644\u0643\u0647\u0641") || selectedText.equals("Kahf") ){
                    openPage(293);
                }else if(selectedText.equals("\u0645\u0631\u064a\u0645") || selectedText.equals("Maryam") ){
                    openPage(305);
                }else if(selectedText.equals("\u0637\u0647") || selectedText.equals("Ta-Ha") ){
                    openPage(312);
                }else if(selectedText.equals("\u0627\ufef7\u0646\u0628\u064a\u0627\u0621") || selectedText.equals("Anbiya") ){
                    openPage(322);
                }else if(selectedText.equals("\u0627\u0644\u062d\u062c") || selectedText.equals("Hajj") ){
                    openPage(332);
                }else if(selectedText.equals("\u0627\u0644\u0645\u0624\u0645\u0646\u0648\u0646") || selectedText.equals("Muminun") ){
                    openPage(342);
                }else if(selectedText.equals("\u0627\u0644\u0646\u0648\u0631") || selectedText.equals("An-Nur") ){
                    openPage(350);
                }else if(selectedText.equals("\u0627\u0644\u0641\u0631\u0642\u0627\u0646") || selectedText.equals("Furqan") ){
                    openPage(359);
                }else if(selectedText.equals("\u0627\u0644\u0634\u0639\u0631\u0627\u0621") || selectedText.equals("Ash-Shuara") ){
                    openPage(367);
                }else if(selectedText.equals("\u0627\u0644\u0646\u0645\u0644") || selectedText.equals("An-Naml") ){
                    openPage(377);
                }else if(selectedText.equals("\u0627\u0644\u0642\u0635\u0635") || selectedText.equals("Qasas") ){
                    openPage(385);
                }else if(selectedText.equals("\u0627\u0644\u0639\u0646\u0643\u0628\u0648\u062a") || selectedText.equals("Ankabut") ){
                    openPage(396);
                }else if(selectedText.equals("\u0627\u0644\u0631\u0648\u0645") || selectedText.equals("Ar-Rum") ){
                    openPage(404);
                }else if(selectedText.equals("\u0644\u0642\u0645\u0627\u0646") || selectedText.equals("Luqman") ){
                    openPage(411);
                }else if(selectedText.equals("\u0627\u0644\u0633\u062c\u062f\u0629") || selectedText.equals("As-Sajdah") ){
                    openPage(415);
                }else if(selectedText.equals("\u0627\ufef7\u062d\u0632\u0627\u0628") || selectedText.equals("Ahzab") ){
                    openPage(418);
                }else if(selectedText.equals("\u0633\u0628\u0623") || selectedText.equals("Saba") ){
                    openPage(428);
                }else if(selectedText.equals("\u0641\u0627\u0637\u0631") || selectedText.equals("Fatir") ){
                    openPage(434);
                }else if(selectedText.equals("\u064a\u0633") || selectedText.equals("Ya-Seen") ){
                    openPage(440);
                }else if(selectedText.equals("\u0627\u0644\u0635\u0627\u0641\u0627\u062a") || selectedText.equals("As-Saaffat") ){
                    openPage(446);
                }else if(selectedText.equals("\u0635") || selectedText.equals("Sad") ){
                    openPage(453);
                }else if(selectedText.equals("\u0627\u0644\u0632\u0645\u0631") || selectedText.equals("Az-Zumar") ){
                    openPage(458);
                }else if(selectedText.equals("\u063a\u0627\u0641\u0631") || selectedText.equals("Ghafir") ){
                    openPage(467);
                }else if(selectedText.equals("\u0641\u0635\u0644\u062a") || selectedText.equals("Fussilat") ){
                    openPage(477);
                }else if(selectedText.equals("\u0627\u0644\u0634\u0648\u0631\u0649") || selectedText.equals("Ash-Shura") ){
                    openPage(483);
                }else if(selectedText.equals("\u0627\u0644\u0632\u062e\u0631\u0641") || selectedText.equals("Az-Zukhruf") ){
                    openPage(489);
                }else if(selectedText.equals("\u0627\u0644\u062f\u062e\u0627\u0646") || selectedText.equals("Ad-Dukhan") ){
                    openPage(496);
                }else if(selectedText.equals("\u0627\u0644\u062c\u0627\u062b\u064a\u0629") || selectedText.equals("Jathiya") ){
                    openPage(499);
                }else if(selectedText.equals("\u0627\ufef7\u062d\u0642\u0627\u0641") || selectedText.equals("Ahqaf") ){
                    openPage(502);
                }else if(selectedText.equals("\u0645\u062d\u0645\u062f") || selectedText.equals("Muhammad") ){
                    openPage(507);
                }else if(selectedText.equals("\u0627\u0644\u0641\u062a\u062d") || selectedText.equals("Fath") ){
                    openPage(511);
                }else if(selectedText.equals("\u0627\u0644\u062d\u062c\u0631\u0627\u062a") || selectedText.equals("Hujurat") ){
                    openPage(515);
                }else if(selectedText.equals("\u0642") || selectedText.equals("Qaf") ){
                    openPage(518);
                }else if(selectedText.equals("\u0627\u0644\u0630\u0627\u0631\u064a\u0627\u062a") || selectedText.equals("Adh-Dhariyat") ){
                    openPage(520);
                }else if(selectedText.equals("\u0627\u0644\u0637\u0648\u0631") || selectedText.equals("At-Tur") ){
                    openPage(523);
                }else if(selectedText.equals("\u0627\u0644\u0646\u062c\u0645") || selectedText.equals("An-Najm") ){
                    openPage(526);
                }else if(selectedText.equals("\u0627\u0644\u0642\u0645\u0631") || selectedText.equals("Qamar") ){
                    openPage(528);
                }else if(selectedText.equals("\u0627\u0644\u0631\u062d\u0645\u0646") || selectedText.equals("Ar-Rahman") ){
                    openPage(531);
                }else if(selectedText.equals("\u0627\u0644\u0648\u0627\u0642\u0639\u0629") || selectedText.equals("Waqiah") ){
                    openPage(534);
                }else if(selectedText.equals("\u0627\u0644\u062d\u062f\u064a\u062f") || selectedText.equals("Hadid") ){
                    openPage(537);
                }else if(selectedText.equals("\u0627\u0644\u0645\u062c\u0627\u062f\u0644\u0629") || selectedText.equals("Mujadila") ){
                    openPage(542);
                }else if(selectedText.equals("\u0627\u0644\u062d\u0634\u0631") || selectedText.equals("Hashr") ){
                    openPage(545);
                }else if(selectedText.equals("\u0627\u0644\u0645\u0645\u062a\u062d\u0646\u0629") || selectedText.equals("Mumtahana") ){
                    openPage(549);
                }else if(selectedText.equals("\u0627\u0644\u0635\u0641") || selectedText.equals("As-Saf") ){
                    openPage(551);
                }else if(selectedText.equals("\u0627\u0644\u062c\u0645\u0639\u0629") || selectedText.equals("Jumuah") ){
                    openPage(553);
                }else if(selectedText.equals("\u0627\u0644\u0645\u0646\u0627\u0641\u0642\u0648\u0646") || selectedText.equals("Munafiqun") ){
                    openPage(554);
                }else if(selectedText.equals("\u0627\u0644\u062a\u063a\u0627\u0628\u0646") || selectedText.equals("At-Taghabun") ){
                    openPage(556);
                }else if(selectedText.equals("\u0627\u0644\u0637\u0644\u0627\u0642") || selectedText.equals("At-Talaq") ){
                    openPage(558);
                }else if(selectedText.equals("\u0627\u0644\u062a\u062d\u0631\u064a\u0645") || selectedText.equals("At-Tahrim") ){
                    openPage(560);
                }else if(selectedText.equals("\u0627\u0644\u0645\u0644\u0643") || selectedText.equals("Mulk") ){
                    openPage(562);
                }else if(selectedText.equals("\u0627\u0644\u0642\u0644\u0645") || selectedText.equals("Qalam") ){
                    openPage(564);
                }else if(selectedText.equals("\u0627\u0644\u062d\u0627\u0642\u0629") || selectedText.equals("Haqqah") ){
                    openPage(566);
                }else if(selectedText.equals("\u0627\u0644\u0645\u0639\u0627\u0631\u062c") || selectedText.equals("Maarij") ){
                    openPage(568);
                }else if(selectedText.equals("\u0646\u0648\u062d") || selectedText.equals("Nuh") ){
                    openPage(570);
                }else if(selectedText.equals("\u0627\u0644\u062c\u0646") || selectedText.equals("Jinn") ){
                    openPage(572);
                }else if(selectedText.equals("\u0627\u0644\u0645\u0632\u0645\u0644") || selectedText.equals("Muzzammil") ){
                    openPage(574);
                }else if(selectedText.equals("\u0627\u0644\u0645\u062f\u062b\u0631") || selectedText.equals("Muddaththir") ){
                    openPage(575);
                }else if(selectedText.equals("\u0627\u0644\u0642\u064a\u0627\u0645\u0629") || selectedText.equals("Qiyamah") ){
                    openPage(577);
                }else if(selectedText.equals("\u0627\ufef9\u0646\u0633\u0627\u0646") || selectedText.equals("Insan") ){
                    openPage(578);
                }else if(selectedText.equals("\u0627\u0644\u0645\u0631\u0633\u0644\u0627\u062a") || selectedText.equals("Mursalat") ){
                    openPage(580);
                }else if(selectedText.equals("\u0627\u0644\u0646\u0628\u0623") || selectedText.equals("An-Naba") ){
                    openPage(582);
                }else if(selectedText.equals("\u0627\u0644\u0646\u0627\u0632\u0639\u0627\u062a") || selectedText.equals("An-Naziaat") ){
                    openPage(583);
                }else if(selectedText.equals("\u0639\u0628\u0633") || selectedText.equals("Abasa") ){
                    openPage(585);
                }else if(selectedText.equals("\u0627\u0644\u062a\u0643\u0648\u064a\u0631") || selectedText.equals("At-Takwir") ){
                    openPage(586);
                }else if(selectedText.equals("\u0627\u0644\u0627\u0646\u0641\u0637\u0627\u0631") || selectedText.equals("Infitar") ){
                    // Several short suras start on the same page, so different names can give the
                    // same number; Infitar and Mutaffifin both open 587.
                    openPage(587);
                }else if(selectedText.equals("\u0627\u0644\u0645\u0637\u0641\u0641\u064a\u0646") || selectedText.equals("Mutaffifin") ){
                    openPage(587);
                }else if(selectedText.equals("\u0627\u0644\u0627\u0646\u0634\u0642\u0627\u0642") || selectedText.equals("Inshiqaq") ){
                    openPage(589);
                }else if(selectedText.equals("\u0627\u0644\u0628\u0631\u0648\u062c") || selectedText.equals("Buruj") ){
                    openPage(590);
                }else if(selectedText.equals("\u0627\u0644\u0637\u0627\u0631\u0642") || selectedText.equals("At-Tariq") ){
                    // At-Tariq and Ala both call openPage(591).
                    openPage(591);
                }else if(selectedText.equals("\u0627\ufef7\u0639\u0644\u0649") || selectedText.equals("Ala") ){
                    openPage(591);
                }else if(selectedText.equals("\u0627\u0644\u063a\u0627\u0634\u064a\u0629") || selectedText.equals("Ghashiyah") ){
                    openPage(592);
                }else if(selectedText.equals("\u0627\u0644\u0641\u062c\u0631") || selectedText.equals("Fajr") ){
                    openPage(593);
                }else if(selectedText.equals("\u0627\u0644\u0628\u0644\u062f") || selectedText.equals("Balad") ){
                    openPage(594);
                }else if(selectedText.equals("\u0627\u0644\u0634\u0645\u0633") || selectedText.equals("Ash-Shams") ){
                    openPage(595);
                }else if(selectedText.equals("\u0627\u0644\u0644\u064a\u0644") || selectedText.equals("Layl") ){
                    openPage(595);
                }else if(selectedText.equals("\u0627\u0644\u0636\u062d\u0649") || selectedText.equals("Ad-Dhuhaa") ){
                    openPage(596);
                }else if(selectedText.equals("\u0627\u0644\u0634\u0631\u062d") || selectedText.equals("Sharh") ){
                    openPage(596);
                }else if(selectedText.equals("\u0627\u0644\u062a\u064a\u0646") || selectedText.equals("At-Tin") ){
                    openPage(597);
                }else if(selectedText.equals("\u0627\u0644\u0639\u0644\u0642") || selectedText.equals("Alaq") ){
                    openPage(597);
                }else if(selectedText.equals("\u0627\u0644\u0642\u062f\u0631") || selectedText.equals("Qadr") ){
                    openPage(598);
                }else if(selectedText.equals("\u0627\u0644\u0628\u064a\u0646\u0629") || selectedText.equals("Bayyinah") ){
                    openPage(598);
                }else if(selectedText.equals("\u0627\u0644\u0632\u0644\u0632\u0644\u0629") || selectedText.equals("Az-Zalzalah") ){
                    openPage(599);
                }else if(selectedText.equals("\u0627\u0644\u0639\u0627\u062f\u064a\u0627\u062a") || selectedText.equals("Adiyat") ){
                    openPage(599);
                }else if(selectedText.equals("\u0627\u0644\u0642\u0627\u0631\u0639\u0629") || selectedText.equals("Qariah") ){
                    openPage(600);
                }else if(selectedText.equals("\u0627\u0644\u062a\u0643\u0627\u062b\u0631") || selectedText.equals("At-Takathur") ){
                    openPage(600);
                }else if(selectedText.equals("\u0627\u0644\u0639\u0635\u0631") || selectedText.equals("Asr") ){
                    // Asr, Humazah and Fil, the three branches from here on, all open page 601.
                    openPage(601);
                }else if(selectedText.equals("\u0627\u0644\u0647\u0645\u0632\u0629") || selectedText.equals("Humazah") ){
                    openPage(601);
                }else if(selectedText.equals("\u0627\u0644\u0641\u064a\u0644") || selectedText.equals("Fil") ){
                    openPage(601);
                }else if(selectedText.equals("\u0642\u0631\u064a\u0634") || selectedText.equals("Quraysh") ){
                    openPage(602);
                }else if(selectedText.equals("\u0627\u0644\u0645\u0627\u0639\u0648\u0646") || selectedText.equals("Maaun") ){
                    openPage(602);
                }else if(selectedText.equals("\u0627\u0644\u0643\u0648\u062b\u0631") || selectedText.equals("Kawthar") ){
                    openPage(602);
                }else if(selectedText.equals("\u0627\u0644\u0643\u0627\u0641\u0631\u0648\u0646") || selectedText.equals("Kafirun") ){
                    openPage(603);
                }else if(selectedText.equals("\u0627\u0644\u0646\u0635\u0631") || selectedText.equals("An-Nasr") ){
                    openPage(603);
                }else if(selectedText.equals("\u0627\u0644\u0645\u0633\u062f") || selectedText.equals("Masad") ){
                    openPage(603);
                }else if(selectedText.equals("\u0627\ufef9\u062e\u0644\u0627\u0635") || selectedText.equals("Ikhlas") ){
                    // Ikhlas, Falaq and An-Nas all open page 604, the highest number in the chain.
                    openPage(604);
                }else if(selectedText.equals("\u0627\u0644\u0641\u0644\u0642") || selectedText.equals("Falaq") ){
                    openPage(604);
                }else if(selectedText.equals("\u0627\u0644\u0646\u0627\u0633") || selectedText.equals("An-Nas") ){
                    openPage(604);
                }

            }
        });



        // Drawer Item click listeners
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(drawerContent);
            }
        });

        menuButtonBookmarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(drawerContent);
            }
        });


        // **********ReminderAdapter********************
        reminderAdapter = new ReminderAdapter(this, dataProvider.getAllReminders());
        reminderList.setAdapter(reminderAdapter);
        reminderAdapter.notifyDataSetChanged();

        // The ListView shows emptyElement in place of rows whenever the adapter reports no items.
        View inflated = findViewById(R.id.emptyElement);
        reminderList.setEmptyView(inflated);

        // Every view passed here must have a matching case in onClick; a view without one is
        // silently ignored there.
        this.leftBackLayout.setOnClickListener(this);
        this.crossButton.setOnClickListener(this);
        this.learningText.setOnClickListener(this);
        this.memorizingText.setOnClickListener(this);
        this.downloadQuranText.setOnClickListener(this);
        this.bookmarksText.setOnClickListener(this);
        this.reminderText.setOnClickListener(this);
        this.personalNoteText.setOnClickListener(this);
        this.instructionText.setOnClickListener(this);
        this.aboutText.setOnClickListener(this);
        this.languageText.setOnClickListener(this);

        // Restores whether the prompt was already answered before a recreation; with no saved
        // state, dialogShown keeps its false default.
        if (savedInstanceState != null) {
            dialogShown = savedInstanceState
                    .getBoolean("si_showed_dialog", false);
        }

        // Only builds the Observable. Nothing is emitted into this screen until the last-page
        // branch below or onResume subscribes to it.
        pageSource = pageModel.lastPage.observe();

        Intent launchIntent = getIntent();
        if (launchIntent != null) {
            // getExtras() can be null for an intent without extras, so the transUp lookup is
            // guarded.
            Bundle args = launchIntent.getExtras();
            // The translation-update dialog appears only when the launch intent carries
            // transUp=true and it has not already been shown for this screen, or answered before a
            // recreation.
            if (args != null && args.getBoolean("transUp", false)) {
                // dialogShown is set before show(), so a second pass through this code in the same
                // instance cannot raise another prompt.
                if (!dialogShown) {
                    dialogShown = true;
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            this);
                    builder.setMessage(R.string.translation_updates_available);
                    // With cancelable off, the back key and outside taps cannot close the prompt;
                    // only its two buttons can.
                    builder.setCancelable(false);
                    // The positive and negative handlers are built with this activity as their
                    // argument.
                    builder.setPositiveButton(R.string.translation_dialog_yes,
                            TranslationManagerReminderListener.create(this));
                    builder.setNegativeButton(R.string.translation_dialog_later,
                            ReminderDismissListener.create(this));
                    // Kept in alertDialog so that onDestroy can dismiss it and onSaveInstanceState
                    // can tell that it was shown but not answered.
                    alertDialog = builder.create();
                    alertDialog.show();
                }
            }

            String action = launchIntent.getAction();
            // Only a launch with this exact action subscribes here; its values are delivered on
            // the main thread to a ReminderIntConsumer built with this activity, until the first
            // onPause clears disposables.
            if ("com.garvalix.labs.androidquran.last_page".equals(action)) {
                disposables.add(pageSource.observeOn(AndroidSchedulers.mainThread()).subscribe(new ReminderIntConsumer(this)));
            }
        }

        // check if we should update the list of translations
        // if the list hasn't been updated in 10 days
        if (!translationsUpdateStarted) {
            // The ten-day threshold is 10 × 24 × 60 × 60 × 1000 = 864,000,000 ms, which still fits
            // in an int before it is compared with the long difference. A last update eleven days
            // ago gives 950,400,000 ms, which is over the threshold, so the update starts; a
            // stored value of 0 makes the difference the whole current epoch time.
            long lastUpdate = preferences.getLastTranslationsUpdate();
            Timber.d(
                    "checking whether we should update translations..");
            if (System.currentTimeMillis() - lastUpdate > 10 * 24 * 60 * 60 * 1000) {
                Timber.d("updating translations list...");
                // The flag is set before the update call, so a second instance created while the
                // update is running does not start another one.
                translationsUpdateStarted = true;
                translationUpdater.updateTranslations(true);
            }
        }

        //**********Navigation Drawer****************
        drawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            // Runs on every slide step, including partial drags. The keyboard is hidden as soon as
            // the drawer starts to move, so it does not stay open over the drawer for a focused
            // field such as the sura search view.
            @Override
            public void onDrawerSlide(View view, float v) {
                super.onDrawerSlide(view, v);

                InputMethodManager inputMethodManager =
                        (InputMethodManager)getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                // getCurrentFocus() is null when nothing has focus, and then there is no window
                // token to hide the keyboard for.
                View focusedView = getCurrentFocus();
                if (focusedView != null) {
                    inputMethodManager.hideSoftInputFromWindow(
                            focusedView.getWindowToken(), 0);
                }
            }
        };

        // Setting the actionbarToggle to drawer layout
        drawer.addDrawerListener(drawerToggle);
        // The toggle is attached to the drawer first, then syncState() is called on it. Keep that
        // order.
        drawerToggle.syncState();


    } //end onCreate

    /**
     * The receiver is unregistered after super.onDestroy; by then onPause has already run and
     * unregistered it once.
     */
    @Override
    protected void onDestroy() {
        // An unanswered translation prompt is closed with its screen.
        if (alertDialog != null) {
            // Dismissing here keeps an open prompt from outliving its window when the activity is
            // destroyed, for example on recreation.
            alertDialog.dismiss();
        }
        super.onDestroy();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(reminderReceiver);
    }


    /**
     * The drawer cases share one pattern. Each closes the drawer, highlights the tapped entry with
     * menu_background_new, white text and its divider line hidden, and resets the other entries to
     * a transparent background and drawer_text_color with their lines shown. The bookmarks entry
     * is not in these reset lists; its highlight is undone only when the bookmarks panel closes.
     */
    @Override
    public void onClick(View clickedView) {
        switch (clickedView.getId()) {

            // When the bookmarks panel is open, the left back area only closes it. Otherwise it
            // leaves for Albayan_Main with the same flags as the toolbar icon, so it behaves like
            // the back key.
            case R.id.left_back_rl:
                if(bookmarkLayout.getVisibility() == View.VISIBLE){
                    bookmarkLayout.setVisibility(View.GONE);
                    mainParent.setVisibility(View.VISIBLE);
                    bookmarksText.setBackgroundResource(android.R.color.transparent);
                    bookmarksText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                    bookmarkLine.setVisibility(View.VISIBLE);

                }else {
                    Intent intent = new Intent(getApplicationContext(), Albayan_Main.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();


                }


                break;

            // Only closes the drawer; no entry's look changes.
            case R.id.cross_id:

                drawer.closeDrawers();
                break;

            case R.id.learning_id:

                drawer.closeDrawers();
                // ContextCompat.getDrawable is used so the drawable lookup also works on older API
                // levels.
                learningText.setBackground(ContextCompat.getDrawable(this,R.drawable.menu_background_new));
                learningText.setTextColor(getResources().getColor(R.color.white));
                learningLine.setVisibility(View.GONE);

                memorizingText.setBackgroundResource(android.R.color.transparent);
                memorizingText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                memorizingLine.setVisibility(View.VISIBLE);

                downloadQuranText.setBackgroundResource(android.R.color.transparent);
                downloadQuranText.setTextColor(getResources().getColor(R.color.drawer_text_color));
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


                // QuranDataActivity is started on top of this screen, which stays in the back
                // stack.
                Intent learning = new Intent(this, QuranDataActivity.class);
                startActivity(learning);

                break;


            case R.id.memorizing_id:

                drawer.closeDrawers();
                memorizingText.setBackground(ContextCompat.getDrawable(this,R.drawable.menu_background_new));
                memorizingText.setTextColor(getResources().getColor(R.color.white));
                memorizingLine.setVisibility(View.GONE);

                learningText.setBackgroundResource(android.R.color.transparent);
                learningText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                learningLine.setVisibility(View.VISIBLE);

                downloadQuranText.setBackgroundResource(android.R.color.transparent);
                downloadQuranText.setTextColor(getResources().getColor(R.color.drawer_text_color));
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



                // MemorizingOption is started on top of this screen, which stays in the back
                // stack.
                Intent memorize = new Intent(this, MemorizingOption.class);
                startActivity(memorize);


                break;

            // This entry starts no screen; after restyling it shows only a notice dialog.
            case R.id.down_quran_id:

                drawer.closeDrawers();
                downloadQuranText.setBackground(ContextCompat.getDrawable(this,R.drawable.menu_background_new));
                downloadQuranText.setTextColor(getResources().getColor(R.color.white));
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


                // builder.show() creates and shows the dialog in one call. The dialog is not
                // stored in alertDialog, so onDestroy does not dismiss it and onSaveInstanceState
                // ignores it.
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        this);
                builder.setTitle(getResources().getString(R.string.alert));
                builder.setMessage(getResources().getString(R.string.feature_not_available));
                builder.show();


                break;

            // Swaps panels instead of starting an activity. mainParent is hidden, bookmarkLayout
            // is shown, and the bookmarks fragment is placed into bookmark_main.
            case R.id.book_marks_id:

                drawer.closeDrawers();
                bookmarksText.setBackground(ContextCompat.getDrawable(this,R.drawable.menu_background_new));
                bookmarksText.setTextColor(getResources().getColor(R.color.white));
                bookmarkLine.setVisibility(View.GONE);

                mainParent.setVisibility(View.GONE);
                bookmarkLayout.setVisibility(View.VISIBLE);


                // A new BookmarksFragment instance replaces the one in bookmark_main on every tap
                // of this entry.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.bookmark_main, new BookmarksFragment());
                // commit() schedules the replace; it is not run synchronously.
                transaction.commit();

                break;

            // Restyles the entries only; it starts no activity.
            case R.id.reminder_id:

                drawer.closeDrawers();
                reminderText.setBackground(ContextCompat.getDrawable(this,R.drawable.menu_background_new));
                reminderText.setTextColor(getResources().getColor(R.color.white));
                reminderLine.setVisibility(View.GONE);

                learningText.setBackgroundResource(android.R.color.transparent);
                learningText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                learningLine.setVisibility(View.VISIBLE);

                memorizingText.setBackgroundResource(android.R.color.transparent);
                memorizingText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                memorizingLine.setVisibility(View.VISIBLE);

                downloadQuranText.setBackgroundResource(android.R.color.transparent);
                downloadQuranText.setTextColor(getResources().getColor(R.color.drawer_text_color));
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


                break;

            case R.id.personal_note_id:

                drawer.closeDrawers();
                personalNoteText.setBackground(ContextCompat.getDrawable(this,R.drawable.menu_background_new));
                personalNoteText.setTextColor(getResources().getColor(R.color.white));
                personalLine.setVisibility(View.GONE);

                learningText.setBackgroundResource(android.R.color.transparent);
                learningText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                learningLine.setVisibility(View.VISIBLE);

                memorizingText.setBackgroundResource(android.R.color.transparent);
                memorizingText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                memorizingLine.setVisibility(View.VISIBLE);

                downloadQuranText.setBackgroundResource(android.R.color.transparent);
                downloadQuranText.setTextColor(getResources().getColor(R.color.drawer_text_color));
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

                // PersonalNotes is started on top of this screen, which stays in the back stack.
                Intent msg = new Intent(this, PersonalNotes.class);
                startActivity(msg);


                break;


            case R.id.intruction_id:

                drawer.closeDrawers();
                instructionText.setBackground(ContextCompat.getDrawable(this,R.drawable.menu_background_new));
                instructionText.setTextColor(getResources().getColor(R.color.white));
                instructionLine.setVisibility(View.GONE);

                learningText.setBackgroundResource(android.R.color.transparent);
                learningText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                learningLine.setVisibility(View.VISIBLE);

                memorizingText.setBackgroundResource(android.R.color.transparent);
                memorizingText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                memorizingLine.setVisibility(View.VISIBLE);

                downloadQuranText.setBackgroundResource(android.R.color.transparent);
                downloadQuranText.setTextColor(getResources().getColor(R.color.drawer_text_color));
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


                // HelpActivity is started on top of this screen, which stays in the back stack.
                Intent instruction = new Intent(this, HelpActivity.class);
                startActivity(instruction);


                break;


            case R.id.about_id:

                drawer.closeDrawers();
                aboutText.setBackground(ContextCompat.getDrawable(this,R.drawable.menu_background_new));
                aboutText.setTextColor(getResources().getColor(R.color.white));
                aboutLine.setVisibility(View.GONE);

                learningText.setBackgroundResource(android.R.color.transparent);
                learningText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                learningLine.setVisibility(View.VISIBLE);

                memorizingText.setBackgroundResource(android.R.color.transparent);
                memorizingText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                memorizingLine.setVisibility(View.VISIBLE);

                downloadQuranText.setBackgroundResource(android.R.color.transparent);
                downloadQuranText.setTextColor(getResources().getColor(R.color.drawer_text_color));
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

                // About is started on top of this screen, which stays in the back stack.
                Intent about = new Intent(this, About.class);
                startActivity(about);


                break;

            // The language entry has no divider line, so only its background and text color change
            // when it is highlighted.
            case R.id.language_id:

                drawer.closeDrawers();
                languageText.setBackground(ContextCompat.getDrawable(this,R.drawable.menu_background_new));
                languageText.setTextColor(getResources().getColor(R.color.white));


                learningText.setBackgroundResource(android.R.color.transparent);
                learningText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                learningLine.setVisibility(View.VISIBLE);

                memorizingText.setBackgroundResource(android.R.color.transparent);
                memorizingText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                memorizingLine.setVisibility(View.VISIBLE);

                downloadQuranText.setBackgroundResource(android.R.color.transparent);
                downloadQuranText.setTextColor(getResources().getColor(R.color.drawer_text_color));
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


                // Stays null if the label matches neither case, and then nothing beyond the
                // restyling happens.
                Locale myLocale = null;

                    String label = languageText.getText().toString();
                    // The entry's current text picks the target locale: the escaped label switches
                    // to "ar" and "English" switches to "en". The switch compares exact strings,
                    // so any other text falls through.
                    switch (label) {
                        case "\u0639\u0631\u0628\u0649":

                            myLocale = new Locale("ar");
                            // Applies the locale to this activity's resources first and then to
                            // the application context's resources, so screens started later also
                            // see it.
                            ReminderActivity.setLocale(this,myLocale);
                            Context appContext = this.getApplicationContext();
                            // An activity and its application context are distinct objects, so
                            // this branch runs and the screen restarts with its original intent to
                            // reinflate in the new locale.
                            if(this != appContext) {
                                ReminderActivity.setLocale(appContext, myLocale);
                                Intent restartIntent = getIntent();
                                this.finish();
                                this.startActivity(restartIntent);


                            }

                            break;

                        case "English":

                            myLocale = new Locale("en");
                            ReminderActivity.setLocale(this, myLocale);
                            Context englishAppContext = this.getApplicationContext();
                            if(this != englishAppContext) {
                                ReminderActivity.setLocale(englishAppContext, myLocale);
                                Intent englishRestartIntent = getIntent();
                                this.finish();
                                this.startActivity(englishRestartIntent);

                            }

                            break;
                    }


                break;


        }
    }

    /**
     * Writes the locale into the Configuration returned by getConfiguration() and pushes it back
     * with updateConfiguration. On API 17 and above the layout direction follows the locale as
     * well, so "ar" gives right-to-left layout and "en" gives left-to-right.
     */
    private static void setLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        if(Build.VERSION.SDK_INT >= 17) {
            configuration.setLayoutDirection(configuration.locale);
        }

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Resubscribes to pageSource, registers the receiver again after a pause, and then either
     * recreates the screen, when the mirroring state differs from startupFlag, or sends the STOP
     * service intent. paused is cleared last.
     */
    @Override
    public void onResume() {


        // Subscribes with no consumer, so the emissions are ignored here. The subscription is held
        // in disposables until the next onPause clears it.
        disposables.add(pageSource.subscribe());

        super.onResume();
        // onPause unregisters the receiver, so a resume after a pause registers it again.
        if (paused) {
            LocalBroadcastManager.getInstance(this).registerReceiver(reminderReceiver,
                    new IntentFilter("com.example.edesign.albayan"));
        }

        // For example, if the screen was created with startupFlag false and the Arabic layout
        // preference was turned on elsewhere, isLayoutMirrored() now returns true and the screen
        // restarts with its original intent.
        if (isLayoutMirrored() != startupFlag) {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        } else {
            // This branch runs only when the screen is not restarting. It starts a service with an
            // intent built by AudioServiceIntents.create for the STOP action string.
            Intent intent = AudioServiceIntents.create(this,
                    "com.garvalix.labs.androidquran.action.STOP");
            startService(intent);
        }
        this.paused = false;
    }

    /**
     * Clears every Rx subscription and marks the screen paused before super.onPause, then
     * unregisters the receiver; onResume relies on the paused flag to register it again.
     */
    @Override
    protected void onPause() {
        disposables.clear();
        this.paused = true;
        super.onPause();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(reminderReceiver);
    }

    /**
     * True when either the Arabic-layout preference is on or LocaleUtils reports right-to-left.
     * preferences must already be assigned, which onCreate does before the first call.
     */
    private boolean isLayoutMirrored() {
        return (preferences.useArabicLayout() || LocaleUtils
                .isRtl());
    }

    /**
     * Clears the reference before handing off to super, so actionMode never points at a finished
     * mode.
     */
    @Override
    public final void onSupportActionModeFinished(ActionMode mode) {
        this.actionMode = null;
        super.onSupportActionModeFinished(mode);
    }

    /**
     * Keeps the running mode so that other code in the activity can reach it until
     * onSupportActionModeFinished clears it.
     */
    @Override
    public final void onSupportActionModeStarted(ActionMode mode) {
        this.actionMode = mode;
        super.onSupportActionModeStarted(mode);
    }

    /**
     * The back key first closes the bookmarks panel if it is open. Otherwise, instead of just
     * finishing, it returns to Albayan_Main with NEW_TASK and CLEAR_TOP and then finishes this
     * screen.
     */
    @Override
    public void onBackPressed() {

        if(bookmarkLayout.getVisibility() == View.VISIBLE){
            bookmarkLayout.setVisibility(View.GONE);
            mainParent.setVisibility(View.VISIBLE);
            bookmarksText.setBackgroundResource(android.R.color.transparent);
            bookmarksText.setTextColor(getResources().getColor(R.color.drawer_text_color));
            bookmarkLine.setVisibility(View.VISIBLE);

        }else{
            Intent intent = new Intent(getApplicationContext(), Albayan_Main.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // This saves whether the update dialog was already answered, so a recreated screen with
        // the same transUp intent won't show it again; an unanswered one is shown again.
        outState.putBoolean("si_showed_dialog", dialogShown && alertDialog == null);

        super.onSaveInstanceState(outState);
    }

    /**
     * Starts PagerActivity with two extras: "page", the page number, and "jumpToTranslation", read
     * from preferences at the moment of the call. The sura search popup passes page numbers from 1
     * to 604.
     */
    public final void openPage(int page) {
        Intent pagerIntent = new Intent(this, PagerActivity.class);
        pagerIntent.putExtra("page", page);
        pagerIntent.putExtra("jumpToTranslation",preferences.shouldJumpToTranslation());
        startActivity(pagerIntent);
    }

}
