/*
 * Runs the app's home screen. onCreate builds the main panel, two toolbars, a navigation drawer
 * and two sura-name search fields, styles text by the device language, and wires clicks either to
 * this activity's onClick or to small listener objects that receive the activity. onClick
 * highlights the tapped drawer item, resets the others, then opens another screen, the bookmarks
 * panel or a notice; the language item instead rewrites the locale and restarts. onCreate,
 * onResume and onPause share one CompositeDisposable that holds the last-page subscriptions.
 * showedDialog and dialog carry the translation prompt across recreation, and onResume restarts
 * the screen when the mirrored-layout check has changed.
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
import android.support.v7.AlbayanMainIndexListener;
import android.support.v7.AlbayanMainTranslationListener;
import android.support.v7.AlbayanMainDismissListener;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.refactor.kmpautotextview.KMPAutoComplTextView;

import com.facebook.stetho.Stetho;
import com.garvalix.labs.albayan.ui.PagerActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import timber.log.Timber;

/**
 * Listener objects built in onCreate receive this activity itself, and the translation prompt's
 * two button listeners come from static create factories given the same activity. Several fields
 * are public or package-visible, so code outside this class can reach them.
 */
public class Albayan_Main extends AppCompatActivity implements View.OnClickListener {
    /**
     * Taken from dataSource.lastPage in onCreate. It is subscribed once per resume with no
     * consumer, and once more, only for the last_page action, so that its values reach
     * AlbayanMainIndexListener.
     */
    private Observable<Integer> lastPageObservable;
    /**
     * Holds every subscription this screen makes. onPause calls clear(), which disposes them but
     * leaves the container open, so onResume can add to it again.
     */
    private CompositeDisposable subscriptions;
    /**
     * True from onPause until the end of the next onResume, and false otherwise.
     */
    private boolean paused;

    /**
     * Three title string resources in the order sura, bookmarks, juz. The array is static, so
     * every instance of this screen shares it.
     */
    private static int[] titleResIds = new int[] { R.string.quran_sura, R.string.menu_bookmarks,
            R.string.quran_juz2 };
    /**
     * The same three resources, in the same order as titleResIds.
     */
    private static int[] drawerTitleResIds = new int[] {
            R.string.quran_sura,
            R.string.menu_bookmarks,
            R.string.quran_juz2 };
    /**
     * mainLayout and bookmarkLayout are shown one at a time. The bookmarks drawer item hides
     * mainLayout and shows bookmarkLayout, and back press reverses that swap.
     */
    RelativeLayout mainLayout,downloadLayout,learningLayout,memorizingLayout,bookmarkLayout;
    public AppSettings preferences;
    /**
     * The mirrored-layout state read once in onCreate. onResume compares the current state with it
     * to decide whether to restart.
     */
    private boolean initialLayoutFlag;
    /**
     * Each divider line sits under its drawer item. It is hidden while that item is highlighted
     * and shown otherwise. languageMenuItem has no divider of its own.
     */
    View reminderLine;
    View personalLine;
    View instructionLine;
    View aboutLine;
    DrawerLayout drawerLayout;
    LinearLayout drawerContent;
    /**
     * Static, so once it is set it stays true for the rest of the process, and later instances of
     * this screen skip the ten-day translation check entirely.
     */
    private static boolean translationsUpdateStarted;
    TextView bookmarksMenuItem, learningMenuItem,memorizingMenuItem,downloadMenuItem,reminderMenuItem,personalNoteMenuItem,instructionMenuItem,aboutMenuItem;
    View learningLine;
    View memorizingLine,bookmarkLine;
    View downloadLine;
    private ImageView bookmarksMenuButton;
    ImageView closeButton,menuButton;
    /**
     * Neither translationManager nor dataSource is assigned in this class. onCreate reads both
     * after applicationComponent.inject(this), so they must hold values by that point.
     */
    public DataStore translationManager;
    public SettingsStore dataSource;
    public  ActionBarDrawerToggle drawerToggle;
    private ActionMode actionMode;
    /**
     * Set only when the translation prompt is built. onDestroy and onSaveInstanceState both test
     * it against null.
     */
    public AlertDialog dialog = null;
    /**
     * Keeps the prompt from being built twice for one instance. It is restored from saved state in
     * onCreate before the intent extras are checked.
     */
    private boolean showedDialog = false;
    private Button learningButton,hifzButton,tahmelButton;
    private TextView learningTitle,memorizingTitle,downloadTitle,learningDetail,memorizingDetail,hifzDetail;
    String displayLanguage;
    TextView languageMenuItem;
    List<String> suraNameList;
    ArrayAdapter<String> suraAdapter;
    /**
     * There are two autocomplete fields, and both are fed the same sura-name array.
     * quickSearchView's popup clicks go to AlbayanMainSuraSearchListener, and suraSearchView's go
     * to SurahNameListener.
     */
    KMPAutoComplTextView suraSearchView;
    int dropdownLayoutRes;
    String[] suraNames;
    KMPAutoComplTextView quickSearchView;

    /**
     * Order matters in this method. The locale is refreshed before super.onCreate and
     * setContentView. Injection runs before dataSource and translationManager are read.
     * preferences is loaded before isLayoutMirrored reads it. The drawer toggle is attached last,
     * after every view it works with has been found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final QuranApplication application = (QuranApplication) getApplication();
        // Runs before super.onCreate and before the layout is inflated, so resources loaded
        // afterwards reflect whatever locale this call sets.
        application.refreshLocale(this, false);
        super.onCreate(savedInstanceState);

        application.applicationComponent.inject(this);
        setContentView(R.layout.activity_albayan__main);
        // Stetho is initialised on every creation of this screen, including each restart after a
        // language or layout change.
        Stetho.initializeWithDefaults(this);
        Configuration config = getResources().getConfiguration();
        // The language's name in English, for the "Arabic" and "English" checks below. For any
        // other value, no typeface or size is changed and the layout's own settings stay.
        displayLanguage=config.locale.getDisplayLanguage(Locale.ENGLISH);

        subscriptions = new CompositeDisposable();

        preferences = AppSettings.getInstance(this);
        // preferences must already be set here, because isLayoutMirrored reads useArabicLayout
        // from it. The result becomes the baseline that onResume compares against.
        initialLayoutFlag = isLayoutMirrored();

        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbarrr);
        // The main toolbar is the support action bar only until bookmarksToolbar replaces it
        // further down. Its menu button is still looked up from it.
        setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);

          learningButton= (Button) findViewById(R.id.learning_btn);
          learningLayout= (RelativeLayout) findViewById(R.id.learning_rl);
        memorizingLayout= (RelativeLayout) findViewById(R.id.memorizing_rl);
        downloadLayout= (RelativeLayout) findViewById(R.id.download_rl);

          hifzButton= (Button) findViewById(R.id.hifzani_btn);
          tahmelButton= (Button) findViewById(R.id.tahmell_btn);
         mainLayout=(RelativeLayout)findViewById(R.id.main_parent);
          bookmarkLayout=(RelativeLayout)findViewById(R.id.book_mark_layout);

        learningTitle=(TextView) findViewById(R.id.title_learning);
        memorizingTitle=(TextView) findViewById(R.id.title_learningg);
        downloadTitle=(TextView) findViewById(R.id.title_learninggg);


        learningDetail=(TextView) findViewById(R.id.detail_learning);
        memorizingDetail=(TextView) findViewById(R.id.detail_memo);
        hifzDetail=(TextView) findViewById(R.id.detail_hifz);

        // For Arabic, the regular Arabic face goes on the three buttons here, and the bold face
        // goes on the titles and details in the next block. Each block loads its own font from
        // assets with createFromAsset.
        if(displayLanguage.equals("Arabic")){
            Typeface customFont = Typeface.createFromAsset(getAssets(), "arabic_normal.TTF");
            learningButton.setTypeface(customFont);
            hifzButton.setTypeface(customFont);
            tahmelButton.setTypeface(customFont);

        }


        if(displayLanguage.equals("Arabic")){
            Typeface boldFont = Typeface.createFromAsset(getAssets(), "arabic_bold.TTF");

            learningTitle.setTypeface(boldFont);
            memorizingTitle.setTypeface(boldFont);
            downloadTitle.setTypeface(boldFont);

            learningDetail.setTypeface(boldFont);
            memorizingDetail.setTypeface(boldFont);
            hifzDetail.setTypeface(boldFont);

            // Arabic text is set to 15 sp for titles and 8 sp for details. The English branch
            // keeps the sizes given in the layout.
            learningTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            memorizingTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            downloadTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);

            learningDetail.setTextSize(TypedValue.COMPLEX_UNIT_SP,8);
            memorizingDetail.setTextSize(TypedValue.COMPLEX_UNIT_SP,8);
            hifzDetail.setTextSize(TypedValue.COMPLEX_UNIT_SP,8);

        }else if (displayLanguage.equals("English")){
            // English uses one face for titles, details and buttons alike, with no size change.
            Typeface engFont = Typeface.createFromAsset(getAssets(), "english_text.TTF");

            learningTitle.setTypeface(engFont);
            memorizingTitle.setTypeface(engFont);
            downloadTitle.setTypeface(engFont);

            learningDetail.setTypeface(engFont);
            memorizingDetail.setTypeface(engFont);
            hifzDetail.setTypeface(engFont);

            learningButton.setTypeface(engFont);
            hifzButton.setTypeface(engFont);
            tahmelButton.setTypeface(engFont);
        }
        final Toolbar bookmarksToolbar=(Toolbar)findViewById(R.id.toolbar_bookmarks);
        ImageView back_toolbar = (ImageView)bookmarksToolbar.findViewById(R.id.iconnnn);
        // The back icon swaps the bookmarks back for the main layout.
        back_toolbar.setOnClickListener(new AlbayanMainBookmarksBackListener(this));

        // This second setSupportActionBar call makes bookmarksToolbar the action bar, replacing
        // the main toolbar set earlier. The title is hidden again because that setting applies to
        // the new bar.
        setSupportActionBar(bookmarksToolbar);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);

        drawerLayout=(DrawerLayout)findViewById(R.id.drawer);
        // Each toolbar has its own menu button: menuButton in the main toolbar and
        // bookmarksMenuButton in the bookmarks toolbar. Each gets its own listener below.
        menuButton = (ImageView)toolbar.findViewById(R.id.menutest);
        bookmarksMenuButton=(ImageView)bookmarksToolbar.findViewById(R.id.menu_bookmarks);

        drawerContent=(LinearLayout)findViewById(R.id.drawerlytt);
        closeButton=(ImageView)findViewById(R.id.cross_id);

        learningMenuItem = (TextView) findViewById(R.id.learning_id);
        memorizingMenuItem = (TextView) findViewById(R.id.memorizing_id);
        downloadMenuItem = (TextView) findViewById(R.id.down_quran_id);
        bookmarksMenuItem=(TextView)findViewById(R.id.book_marks_id);

        reminderMenuItem = (TextView) findViewById(R.id.reminder_id);
        personalNoteMenuItem = (TextView) findViewById(R.id.personal_note_id);
        instructionMenuItem = (TextView) findViewById(R.id.intruction_id);
        aboutMenuItem = (TextView) findViewById(R.id.about_id);
        languageMenuItem = (TextView) findViewById(R.id.language_id);


        /*Search Text View search */
       dropdownLayoutRes = android.R.layout.simple_dropdown_item_1line; // use android's built in layout
        // The sura-name array is read here into suraNames and suraNameList, then read again for
        // each search field. Each field therefore gets its own fixed-size list backed by a fresh
        // array from Arrays.asList.
        suraNames = getResources().getStringArray(R.array.sura_name_test);
        suraNameList = Arrays.asList(suraNames);
        // Wraps suraNameList in the platform's one-line dropdown row layout. It holds the same
        // names the two search fields are given.
        suraAdapter = new ArrayAdapter<String>(this, dropdownLayoutRes, suraNameList);

        suraSearchView = (KMPAutoComplTextView) findViewById(R.id.autocompleteVieww);
        quickSearchView=(KMPAutoComplTextView)findViewById(R.id.autocompleteVie);
        quickSearchView.setDatas(Arrays.asList(getResources().getStringArray(R.array.sura_name_test)));

        quickSearchView.setOnPopupItemClickListener(new AlbayanMainSuraSearchListener(this));

        suraSearchView.setDatas(Arrays.asList(getResources().getStringArray(R.array.sura_name_test)));

        suraSearchView.setOnPopupItemClickListener(new SurahNameListener(this));
/*End Sura Search Text View*/

        if(displayLanguage.equals("Arabic")) {
            // For Arabic, every drawer item except bookmarks gets the regular Arabic face and 12
            // sp text. For English, only the face changes. bookmarksMenuItem keeps its layout
            // styling in both cases.
            Typeface customFont = Typeface.createFromAsset(getAssets(), "arabic_normal.TTF");
            learningMenuItem.setTypeface(customFont);
            memorizingMenuItem.setTypeface(customFont);
            downloadMenuItem.setTypeface(customFont);
            reminderMenuItem.setTypeface(customFont);
            personalNoteMenuItem.setTypeface(customFont);
            instructionMenuItem.setTypeface(customFont);
            aboutMenuItem.setTypeface(customFont);
            languageMenuItem.setTypeface(customFont);

            learningMenuItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            memorizingMenuItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            downloadMenuItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            reminderMenuItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

            personalNoteMenuItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            instructionMenuItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            aboutMenuItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

            languageMenuItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        }else if(displayLanguage.equals("English")) {
            Typeface customFont = Typeface.createFromAsset(getAssets(), "english_text.TTF");
            learningMenuItem.setTypeface(customFont);
            memorizingMenuItem.setTypeface(customFont);
            downloadMenuItem.setTypeface(customFont);
            reminderMenuItem.setTypeface(customFont);
            personalNoteMenuItem.setTypeface(customFont);
            instructionMenuItem.setTypeface(customFont);
            aboutMenuItem.setTypeface(customFont);
            languageMenuItem.setTypeface(customFont);

        }

          learningLine=(View)findViewById(R.id.learning_line);
        memorizingLine=(View)findViewById(R.id.memorizing_line);
          downloadLine=(View)findViewById(R.id.download_line);
        reminderLine=(View)findViewById(R.id.reminder_line);
        personalLine=(View)findViewById(R.id.personal_line);
        instructionLine=(View)findViewById(R.id.instruc_line);
        aboutLine=(View)findViewById(R.id.about_line);
        bookmarkLine=(View)findViewById(R.id.bookmark_line);


        // The memorizing panel, both menu buttons and the download panel get dedicated listener
        // objects. The learning panel and the drawer items further down are all routed to onClick
        // and told apart by view id.
        memorizingLayout.setOnClickListener(new AlbayanMainMemorizingListener(this));

       /*Menu Opening/Closing*/
        menuButton.setOnClickListener(new AlbayanMainMenuListener(this));

        bookmarksMenuButton.setOnClickListener(new AlbayanMainBookmarksMenuListener(this));

        downloadLayout.setOnClickListener(new AlbayanMainDownloadListener(this));

        // Sets the starting state: every drawer item except bookmarks is unhighlighted, with
        // transparent background, drawer_text_color text and its divider shown. bookmarksMenuItem
        // and bookmarkLine keep whatever the layout gives them.
        learningMenuItem.setBackgroundResource(android.R.color.transparent);
        learningMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
        learningLine.setVisibility(View.VISIBLE);
        memorizingMenuItem.setBackgroundResource(android.R.color.transparent);
        memorizingMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
        memorizingLine.setVisibility(View.VISIBLE);

        downloadMenuItem.setBackgroundResource(android.R.color.transparent);
        downloadMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
        downloadLine.setVisibility(View.VISIBLE);

        reminderMenuItem.setBackgroundResource(android.R.color.transparent);
        reminderMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
        reminderLine.setVisibility(View.VISIBLE);


        personalNoteMenuItem.setBackgroundResource(android.R.color.transparent);
        personalNoteMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
        personalLine.setVisibility(View.VISIBLE);

        instructionMenuItem.setBackgroundResource(android.R.color.transparent);
        instructionMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
        instructionLine.setVisibility(View.VISIBLE);

        aboutMenuItem.setBackgroundResource(android.R.color.transparent);
        aboutMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
        aboutLine.setVisibility(View.VISIBLE);

        languageMenuItem.setBackgroundResource(android.R.color.transparent);
        languageMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));

        // Each view registered here needs a matching case in onClick's switch. An id with no case
        // falls through the switch and does nothing.
        learningLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        learningMenuItem.setOnClickListener(this);
        memorizingMenuItem.setOnClickListener(this);
        downloadMenuItem.setOnClickListener(this);
        bookmarksMenuItem.setOnClickListener(this);

        reminderMenuItem.setOnClickListener(this);
        personalNoteMenuItem.setOnClickListener(this);

        instructionMenuItem.setOnClickListener(this);
        aboutMenuItem.setOnClickListener(this);

        languageMenuItem.setOnClickListener(this);


        // Restoring the flag keeps an answered translation prompt from reappearing when the
        // activity is recreated from saved state, for example on rotation.
        if (savedInstanceState != null) {
            showedDialog = savedInstanceState.getBoolean(EXTRA_SHOWED_DIALOG, false);
        }

        // Read only after injection, since dataSource comes from there. The observable is kept for
        // the resume subscriptions and for the last_page branch below.
        lastPageObservable = dataSource.lastPage.observe();

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Only a true transUp extra can trigger the prompt. A missing extra reads as
                // false.
                boolean showTranslationPrompt =
                        extras.getBoolean("transUp", false);
                if (showTranslationPrompt && !showedDialog) {
                    // The flag is set before the dialog is shown; saved state keeps it only once
                    // the prompt is answered.
                    showedDialog = true;
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(R.string.translation_updates_available);
                    // Because the prompt is not cancelable, back press and taps outside leave it
                    // open. Only its two buttons close it.
                    builder.setCancelable(false);

                    // The yes and later buttons get listeners built by static factories that
                    // receive this activity.
                    builder.setPositiveButton(R.string.translation_dialog_yes,
                            AlbayanMainTranslationListener.create(this));
                    builder.setNegativeButton(R.string.translation_dialog_later,
                            AlbayanMainDismissListener.create(this));
                    dialog = builder.create();
                    dialog.show();
                }
            }

            // When the screen is launched with the last_page action, it observes the last page on
            // the main thread and hands each value to AlbayanMainIndexListener. This subscription
            // shares the composite with the resume one, so the first onPause disposes it as well,
            // and nothing here subscribes it again.
            if ("com.garvalix.labs.androidquran.last_page".equals(intent.getAction())) {
                subscriptions.add(lastPageObservable
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new AlbayanMainIndexListener(this)));
            }
        }

        if (!translationsUpdateStarted) {
            // DateUtils.DAY_IN_MILLIS * 10 is 864,000,000 ms. A last update eleven days ago gives
            // 950,400,000 ms, which is larger, so an update is scheduled. One nine days ago gives
            // 777,600,000 ms, and nothing happens.
            final long lastUpdate = preferences.getLastTranslationsUpdate();
            Timber.d("checking whether we should update translations..");
            if (System.currentTimeMillis() - lastUpdate > DateUtils.DAY_IN_MILLIS * 10) {
                Timber.d("updating translations list...");
                // The flag is set before the request is made. If the request fails, later
                // instances of this screen in the same process do not try again.
                translationsUpdateStarted = true;

                // schedule a translation update
                translationManager.updateTranslations(true);
            }
        }

       /*Nav Drawer*/


        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public final void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

            }


            @Override
            public final void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Hide keyboard
                InputMethodManager systemService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard is hidden on every slide step, so it closes as soon as the drawer
                // starts to move. With no focused view there is no window token to pass, and the
                // call is skipped.
                View focusedView = getCurrentFocus();
                if (focusedView != null) {
                    systemService.hideSoftInputFromWindow(focusedView.getWindowToken(),0);
                }
            }
        };

        // The toggle must be registered as a drawer listener for onDrawerSlide to run. syncState
        // then matches the toggle's indicator to whether the drawer is currently open or closed.
        drawerLayout.addDrawerListener(drawerToggle);

  /* Navigation Drawer*/

        drawerToggle.syncState();

    }


    /*Menu Item Clicked*/
    @Override
    public void onClick(View v) {
        // Drawer cases follow one pattern: close the drawer, paint the tapped item with
        // menu_background_new and white text, hide its divider, reset the other items to
        // transparent with drawer_text_color and visible dividers, then act. The bookmarks case
        // paints only itself, and no other case resets the bookmarks item.
        switch (v.getId()) {
            // The learning panel on the main screen opens QuranDataActivity without touching any
            // drawer highlight. The learning drawer item opens the same screen but also updates
            // the highlights.
            case R.id.learning_rl:
                Intent i=new Intent(this,QuranDataActivity.class);
                startActivity(i);
                break;

            // The cross button only closes the drawer and leaves every highlight as it was.
            case R.id.cross_id:
                drawerLayout.closeDrawers();
                break;
            case R.id.learning_id:
                drawerLayout.closeDrawers();

                learningMenuItem.setBackground(ContextCompat.getDrawable(this, R.drawable.menu_background_new));
                learningMenuItem.setTextColor(getResources().getColor(R.color.white));
                learningLine.setVisibility(View.GONE);
                memorizingMenuItem.setBackgroundResource(android.R.color.transparent);
                memorizingMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                memorizingLine.setVisibility(View.VISIBLE);

                downloadMenuItem.setBackgroundResource(android.R.color.transparent);
                downloadMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                downloadLine.setVisibility(View.VISIBLE);

                reminderMenuItem.setBackgroundResource(android.R.color.transparent);
                reminderMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                reminderLine.setVisibility(View.VISIBLE);


                personalNoteMenuItem.setBackgroundResource(android.R.color.transparent);
                personalNoteMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                personalLine.setVisibility(View.VISIBLE);

                instructionMenuItem.setBackgroundResource(android.R.color.transparent);
                instructionMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);

                aboutMenuItem.setBackgroundResource(android.R.color.transparent);
                aboutMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);

                languageMenuItem.setBackgroundResource(android.R.color.transparent);
                languageMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));

                Intent learning_Intent=new Intent(this,QuranDataActivity.class);
                startActivity(learning_Intent);

                break;
            case R.id.memorizing_id:
                drawerLayout.closeDrawers();

                memorizingMenuItem.setBackground(ContextCompat.getDrawable(this, R.drawable.menu_background_new));
                memorizingMenuItem.setTextColor(getResources().getColor(R.color.white));
                memorizingLine.setVisibility(View.GONE);

                learningMenuItem.setBackgroundResource(android.R.color.transparent);
                learningMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                learningLine.setVisibility(View.VISIBLE);

                downloadMenuItem.setBackgroundResource(android.R.color.transparent);
                downloadMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                downloadLine.setVisibility(View.VISIBLE);

                reminderMenuItem.setBackgroundResource(android.R.color.transparent);
                reminderMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                reminderLine.setVisibility(View.VISIBLE);


                personalNoteMenuItem.setBackgroundResource(android.R.color.transparent);
                personalNoteMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                personalLine.setVisibility(View.VISIBLE);

                instructionMenuItem.setBackgroundResource(android.R.color.transparent);
                instructionMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);

                aboutMenuItem.setBackgroundResource(android.R.color.transparent);
                aboutMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);

                languageMenuItem.setBackgroundResource(android.R.color.transparent);
                languageMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));

                Intent memo_Intent=new Intent(this,MemorizingOption.class);
                startActivity(memo_Intent);

                break;
            case R.id.down_quran_id:
                drawerLayout.closeDrawers();
                downloadMenuItem.setBackground(ContextCompat.getDrawable(this, R.drawable.menu_background_new));
                downloadMenuItem.setTextColor(getResources().getColor(R.color.white));
                downloadLine.setVisibility(View.GONE);

                learningMenuItem.setBackgroundResource(android.R.color.transparent);
                learningMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                learningLine.setVisibility(View.VISIBLE);

                memorizingMenuItem.setBackgroundResource(android.R.color.transparent);
                memorizingMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                memorizingLine.setVisibility(View.VISIBLE);

                reminderMenuItem.setBackgroundResource(android.R.color.transparent);
                reminderMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                reminderLine.setVisibility(View.VISIBLE);


                personalNoteMenuItem.setBackgroundResource(android.R.color.transparent);
                personalNoteMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                personalLine.setVisibility(View.VISIBLE);

                instructionMenuItem.setBackgroundResource(android.R.color.transparent);
                instructionMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);

                aboutMenuItem.setBackgroundResource(android.R.color.transparent);
                aboutMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);

                languageMenuItem.setBackgroundResource(android.R.color.transparent);
                languageMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));

                // Download only shows a notice with a title and no buttons. It stays cancelable,
                // so back press or a tap outside closes it. No screen is started and nothing is
                // downloaded here.
                new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.alert))
                        .setMessage(getResources().getString(R.string.feature_not_available)).show();

                break;
            // Swaps mainLayout for bookmarkLayout and puts a new BookmarksFragment into
            // bookmark_main. replace removes any fragment already there, so each tap starts a
            // fresh one. Back press and the bookmarks back icon return to the main panel.
            case R.id.book_marks_id:
                drawerLayout.closeDrawers();
                bookmarksMenuItem.setBackground(ContextCompat.getDrawable(this, R.drawable.menu_background_new));
                bookmarksMenuItem.setTextColor(getResources().getColor(R.color.white));
                bookmarkLine.setVisibility(View.GONE);

                mainLayout.setVisibility(View.GONE);
                bookmarkLayout.setVisibility(View.VISIBLE);

                FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
                // commit() schedules the transaction rather than running it at once, so the
                // fragment attaches on a later pass of the main thread.
                transaction.replace(R.id.bookmark_main, new BookmarksFragment());
                transaction.commit();

                break;
            case R.id.reminder_id:
                drawerLayout.closeDrawers();
                reminderMenuItem.setBackground(ContextCompat.getDrawable(this, R.drawable.menu_background_new));
                reminderMenuItem.setTextColor(getResources().getColor(R.color.white));
                reminderLine.setVisibility(View.GONE);


                learningMenuItem.setBackgroundResource(android.R.color.transparent);
                learningMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                learningLine.setVisibility(View.VISIBLE);

                memorizingMenuItem.setBackgroundResource(android.R.color.transparent);
                memorizingMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                memorizingLine.setVisibility(View.VISIBLE);


                downloadMenuItem.setBackgroundResource(android.R.color.transparent);
                downloadMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                downloadLine.setVisibility(View.VISIBLE);



                personalNoteMenuItem.setBackgroundResource(android.R.color.transparent);
                personalNoteMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                personalLine.setVisibility(View.VISIBLE);

                instructionMenuItem.setBackgroundResource(android.R.color.transparent);
                instructionMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);

                aboutMenuItem.setBackgroundResource(android.R.color.transparent);
                aboutMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);

                languageMenuItem.setBackgroundResource(android.R.color.transparent);
                languageMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));

                // The reminder, personal note, help and about cases each end by starting their own
                // activity. The highlight stays on the tapped item when the user comes back,
                // because nothing on resume resets it.
                Intent reminderIntent=new Intent(this,ReminderActivity.class);
                startActivity(reminderIntent);
                break;

            case R.id.personal_note_id:
                drawerLayout.closeDrawers();
                personalNoteMenuItem.setBackground(ContextCompat.getDrawable(this, R.drawable.menu_background_new));
                personalNoteMenuItem.setTextColor(getResources().getColor(R.color.white));
                personalLine.setVisibility(View.GONE);


                learningMenuItem.setBackgroundResource(android.R.color.transparent);
                learningMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                learningLine.setVisibility(View.VISIBLE);

                memorizingMenuItem.setBackgroundResource(android.R.color.transparent);
                memorizingMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                memorizingLine.setVisibility(View.VISIBLE);


                downloadMenuItem.setBackgroundResource(android.R.color.transparent);
                downloadMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                downloadLine.setVisibility(View.VISIBLE);

                reminderMenuItem.setBackgroundResource(android.R.color.transparent);
                reminderMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                reminderLine.setVisibility(View.VISIBLE);

                instructionMenuItem.setBackgroundResource(android.R.color.transparent);
                instructionMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);

                aboutMenuItem.setBackgroundResource(android.R.color.transparent);
                aboutMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);

                languageMenuItem.setBackgroundResource(android.R.color.transparent);
                languageMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));

                Intent personal_Intent=new Intent(this,PersonalNotes.class);
                startActivity(personal_Intent);

                break;

            case R.id.intruction_id:
                drawerLayout.closeDrawers();
                instructionMenuItem.setBackground(ContextCompat.getDrawable(this, R.drawable.menu_background_new));
                instructionMenuItem.setTextColor(getResources().getColor(R.color.white));
                instructionLine.setVisibility(View.GONE);


                learningMenuItem.setBackgroundResource(android.R.color.transparent);
                learningMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                learningLine.setVisibility(View.VISIBLE);

                memorizingMenuItem.setBackgroundResource(android.R.color.transparent);
                memorizingMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                memorizingLine.setVisibility(View.VISIBLE);


                downloadMenuItem.setBackgroundResource(android.R.color.transparent);
                downloadMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                downloadLine.setVisibility(View.VISIBLE);

                reminderMenuItem.setBackgroundResource(android.R.color.transparent);
                reminderMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                reminderLine.setVisibility(View.VISIBLE);


                personalNoteMenuItem.setBackgroundResource(android.R.color.transparent);
                personalNoteMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                personalLine.setVisibility(View.VISIBLE);

                aboutMenuItem.setBackgroundResource(android.R.color.transparent);
                aboutMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);

                languageMenuItem.setBackgroundResource(android.R.color.transparent);
                languageMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));

                Intent help_Intent=new Intent(this,HelpActivity.class);
                startActivity(help_Intent);

                break;
            case R.id.about_id:
                drawerLayout.closeDrawers();
                aboutMenuItem.setBackground(ContextCompat.getDrawable(this, R.drawable.menu_background_new));
                aboutMenuItem.setTextColor(getResources().getColor(R.color.white));
                aboutLine.setVisibility(View.GONE);


                learningMenuItem.setBackgroundResource(android.R.color.transparent);
                learningMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                learningLine.setVisibility(View.VISIBLE);

                memorizingMenuItem.setBackgroundResource(android.R.color.transparent);
                memorizingMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                memorizingLine.setVisibility(View.VISIBLE);


                downloadMenuItem.setBackgroundResource(android.R.color.transparent);
                downloadMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                downloadLine.setVisibility(View.VISIBLE);

                reminderMenuItem.setBackgroundResource(android.R.color.transparent);
                reminderMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                reminderLine.setVisibility(View.VISIBLE);


                personalNoteMenuItem.setBackgroundResource(android.R.color.transparent);
                personalNoteMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                personalLine.setVisibility(View.VISIBLE);

                instructionMenuItem.setBackgroundResource(android.R.color.transparent);
                instructionMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);


                languageMenuItem.setBackgroundResource(android.R.color.transparent);
                languageMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));

                Intent about_Intent=new Intent(this,About.class);
                startActivity(about_Intent);

                break;
            case R.id.language_id:
                drawerLayout.closeDrawers();
                // The language item has no divider, so unlike the other cases there is no line of
                // its own to hide.
                languageMenuItem.setBackground(ContextCompat.getDrawable(this, R.drawable.menu_background_new));
                languageMenuItem.setTextColor(getResources().getColor(R.color.white));


                learningMenuItem.setBackgroundResource(android.R.color.transparent);
                learningMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                learningLine.setVisibility(View.VISIBLE);

                memorizingMenuItem.setBackgroundResource(android.R.color.transparent);
                memorizingMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                memorizingLine.setVisibility(View.VISIBLE);


                downloadMenuItem.setBackgroundResource(android.R.color.transparent);
                downloadMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                downloadLine.setVisibility(View.VISIBLE);

                reminderMenuItem.setBackgroundResource(android.R.color.transparent);
                reminderMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                reminderLine.setVisibility(View.VISIBLE);


                personalNoteMenuItem.setBackgroundResource(android.R.color.transparent);
                personalNoteMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                personalLine.setVisibility(View.VISIBLE);

                instructionMenuItem.setBackgroundResource(android.R.color.transparent);
                instructionMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);

                aboutMenuItem.setBackgroundResource(android.R.color.transparent);
                aboutMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);

                // The new locale is chosen from the item's current label. "عربى" selects Arabic,
                // and "English" selects English. Any other label leaves through the
                // break below with no locale change and no restart, although the highlight above
                // has already been applied.
                Locale locale = null;
                String languageItem = languageMenuItem.getText().toString();
                if (languageItem.equals("عربى"))
                    locale = new Locale("ar");
                else if (languageItem.equals("English"))
                    locale = new Locale("en");

                if (locale == null)
                    break;
                // The activity's and the application's resources both get the new locale. The
                // screen is then relaunched with finish() and startActivity, so every view is
                // inflated again and the layout direction is applied.
                applyLocale(this, locale);
                Context app= this.getApplicationContext();
                // An activity is a separate object from its application context, so this branch
                // runs. Without the restart, text already on screen would stay in the old
                // language.
                if (this != app) {
                    applyLocale(app, locale);

                    // Reusing getIntent() carries the original action and extras. A screen first
                    // opened with transUp or last_page repeats that branch in the new instance,
                    // because it starts without saved state.
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }

                break;


        }

    }

    /**
     * Sets the locale on the configuration from getResources and passes it to updateConfiguration
     * with the current display metrics. With new Locale("ar") on API 17 or later,
     * setLayoutDirection marks the configuration right-to-left, while "en" gives left-to-right.
     * Below API 17, only the locale changes. The suppression covers the deprecated field and
     * method.
     */
    @SuppressWarnings("deprecation")
    private static void applyLocale(Context context, Locale locale)
    {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;

        if (Build.VERSION.SDK_INT >= 17)
            configuration.setLayoutDirection(configuration.locale);

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

    }

    @Override
    public void onResume() {
        // This is added before super.onResume on every resume. onPause calls subscriptions.clear()
        // each time, so the two calls come in pairs.
        subscriptions.add(lastPageObservable.subscribe());
        super.onResume();

        // restart if the layout mode changed while paused
        if (isLayoutMirrored() != initialLayoutFlag) {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        } else {
            // When the layout is unchanged, the intent built by AudioServiceIntents.create with
            // the STOP action is passed to startService. This happens on every resume, including
            // the first one after onCreate.
            startService(AudioServiceIntents.create(this, "com.garvalix.labs.androidquran.action.STOP"));
        }
        // Cleared even on the restart path, just before the finishing instance is torn down.
        paused = false;

    }

    /**
     * Clears the composite before super.onPause, so every subscription, including a last_page one
     * from onCreate, stops before the framework pauses the screen.
     */
    @Override
    protected void onPause() {
        subscriptions.clear();
        paused = true;
        super.onPause();
    }

    /**
     * The layout counts as mirrored when either the preference or the LocaleUtils check reports
     * true.
     */
    private boolean isLayoutMirrored() {
        // onCreate stores this result as the baseline, and onResume checks against it. If the
        // preference or LocaleUtils.isRtl changes the result, onResume triggers a restart, for
        // example after the language item switches to Arabic.
        return preferences.useArabicLayout() || LocaleUtils.isRtl();
    }



    /**
     * actionMode is cleared when a mode ends and set when one starts, so it is non-null only while
     * a mode is active.
     */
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
        // super.onBackPressed is never called, so back never finishes this screen. With bookmarks
        // open, it returns to the main panel and clears the bookmarks highlight. Otherwise it
        // sends the home intent and leaves this activity in its task. The bookmarks fragment stays
        // attached, only hidden.
        if(bookmarkLayout.getVisibility()==View.VISIBLE){
            bookmarkLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
            bookmarksMenuItem.setBackgroundResource(android.R.color.transparent);
            bookmarksMenuItem.setTextColor(getResources().getColor(R.color.drawer_text_color));
            bookmarkLine.setVisibility(View.VISIBLE);
        }
        else{
            // ACTION_MAIN with CATEGORY_HOME resolves to the device's home screen.
            // FLAG_ACTIVITY_NEW_TASK is set so that screen opens in its own task rather than on
            // top of this one.
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeIntent);
        }


    }

    /**
     * The bundle key used both by onSaveInstanceState and by the restore step in onCreate. Both
     * must keep using this same string, or the flag is lost on recreation.
     */
    private static final String EXTRA_SHOWED_DIALOG = "si_showed_dialog";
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
        // Only the dialog flag survives recreation. Drawer highlights and bookmark visibility are
        // rebuilt from scratch in onCreate.
        outState.putBoolean(EXTRA_SHOWED_DIALOG, showedDialog && dialog == null);
        super.onSaveInstanceState(outState);
    }

    /**
     * Starts PagerActivity with the page number passed through unchanged and with the
     * jump-to-translation preference as read at call time. For example, openPage(3) sends page 3,
     * plus jumpToTranslation true if shouldJumpToTranslation returns true. The method is public,
     * so objects holding this activity can call it.
     */
    public final void openPage(int page) {
        Intent intent = new Intent(this, PagerActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("jumpToTranslation", preferences.shouldJumpToTranslation());
        startActivity(intent);
    }




}
