/*
 * Runs the sura memorization screen. It lists memorization plans kept by SurahMemoDbHelper and
 * lets the user add or edit one through a dialog of sura, ayah, repeat, time and weekday pickers,
 * whose result is written to the SURAHMEMODB table. onCreate wires a navigation drawer, two
 * toolbars, a bookmarks pane and three list tabs, and each tab rebuilds a SurahMemoAdapter from a
 * different dbHelper query. Launched with the sura_edit extra, it opens the dialog at once and
 * preselects the saved choices from intent extras; otherwise it shows the unmemorized list, which
 * onResume reloads every time the screen returns. The dialog views and day selections live in
 * fields that each showSurahEditDialog call reassigns, and editMode decides whether Apply updates
 * a row or inserts one. Leaving the screen is refused while SurahMemoAdapter.recording is set, and
 * onDestroy releases that adapter's recorder.
 */
package com.garvalix.labs.albayan.SuraQuranMemorizing;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.AudioServiceIntents;
import android.support.v7.AppSettings;
import android.support.v7.LocaleUtils;
import android.support.v7.LoadingDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.SurahListingIndexListener;
import android.support.v7.SurahListingTranslationListener;
import android.support.v7.SurahListingDismissListener;
import android.support.v7.SurahMemoDbHelper;
import android.support.v7.SurahMemoAdapter;
import android.support.v7.SurahMemo;
import android.support.v7.QuranMetadata;
import android.support.v7.SettingsStore;
import android.support.v7.DataStore;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;
import android.support.v7.BookmarksFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import com.garvalix.labs.albayan.widgets.QuranSpinner;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import timber.log.Timber;

/**
 * Handles its own clicks through one switch on view IDs, so drawer entries, list tabs, the back
 * row, the setup title and the dialog's day buttons all end up in onClick below.
 */
public class SurahListing extends AppCompatActivity implements View.OnClickListener {
    public ActionBarDrawerToggle drawerToggle;
    View learningLine, memorizingLine, downloadLine, reminderLine, personalLine, instructionLine, aboutLine;
    View bookmarksLine;
    DrawerLayout drawerLayout;
    LinearLayout drawerContent;
    RelativeLayout mainLayout;
    RelativeLayout bookmarksLayout;
    ImageView menuIcon;
    private ImageView bookmarksMenuIcon;
    ImageView closeIcon;
    /**
     * The localized day name for each chosen day, or empty when that day is off. These seven
     * strings go unchanged into the sat to fri columns, so a non-empty value is what marks a day
     * as part of a plan.
     */
    String selectedSaturday = "";
    String selectedSunday = "";
    String selectedMonday = "";
    String selectedTuesday = "";
    String selectedWednesday = "";
    String selectedThursday = "";
    String selectedFriday = "";
    String selectedMemo = "";
    SurahMemoDbHelper dbHelper;
    ArrayList<SurahMemo> surahRecords;
    Dialog editDialog;
    Spinner toSpinner, fromSpinner;
    private CheckBox restrictRangeCheck;
    String[] numberStrings;
    Toolbar toolbar;
    Button saturdayButton, sundayButton, mondayButton, tuesdayButton, wednesdayButton, thursdayButton, fridayButton;
    RelativeLayout saturdayLayout, sundayLayout, mondayLayout, tuesdayLayout, wednesdayLayout, thursdayLayout, fridayLayout;
    String toTime = "";
    String fromTime = "";
    Spinner memoSpinner;
    String[] dayNames;
    public AlertDialog alertDialog = null;
    /**
     * True while the matching day button is off. Each flag moves in step with its selected day
     * string: it is false exactly when that string holds the day name, and onClick and
     * showSurahEditDialog always change both together.
     */
    boolean saturdayUnselected = true;
    boolean sundayUnselected = true;
    boolean mondayUnselected = true;
    boolean tuesdayUnselected = true;
    boolean wednesdayUnselected = true;
    boolean thursdayUnselected = true;
    boolean fridayUnselected = true;
    /**
     * Whether the translation update prompt has been shown for this screen. It is written to and
     * read from the saved state under si_showed_dialog.
     */
    private boolean showedDialog = false;
    public AppSettings preferences;
    public SettingsStore quranProvider;
    public DataStore translationManager;
    /**
     * Static, so it lasts for the whole process. Once any instance of this screen has asked
     * translationManager for an update, later instances skip the ten-day check until the process
     * starts again.
     */
    private static boolean translationUpdateRequested;
    /**
     * The mirroring state captured in onCreate. onResume compares the current state with it and
     * recreates the screen when they differ.
     */
    private boolean layoutMirroredAtCreate;
    private boolean paused;
    private Button applyButton;
    private QuranSpinner repeatVerseSpinner, repeatRangeSpinner;
    private QuranSpinner startSuraSpinner;
    private QuranSpinner startAyahSpinner;
    private QuranSpinner endSuraSpinner;
    private QuranSpinner endAyahSpinner;
    private ArrayAdapter<CharSequence> startAyahAdapter;
    private ArrayAdapter<CharSequence> endAyahAdapter;
    private ActionMode actionMode;
    private ListView surahListView;
    private TextView eventTitle, emptyText;
    private RelativeLayout backLayout;
    private Button allListButton, targetListButton, filterListButton;
    private ProgressDialog loadingDialog;
    /**
     * Decides what Apply does: true updates the row named by editSuraId, false inserts a new row.
     * It starts from the sura_edit extra and is set back to false after a successful update.
     */
    private boolean editMode;
    private TextView setupTitle;
    int dropdownLayoutId;
    String[] suraNames;
    List<String> suraNameList;
    ArrayAdapter<String> suraAdapter;
    KMPAutoComplTextView suraSearchView;
    /**
     * Values of the plan being edited, copied from intent extras in onCreate and used only in edit
     * mode to preselect the dialog's controls. savedReadCorrect and savedSurahRecord are not shown
     * in the dialog; an update writes them back unchanged.
     */
    private String savedSaturday = "";
    private String savedSunday = "";
    private String savedMonday = "";
    private String savedTuesday = "";
    private String savedWednesday = "";
    private String savedThursday = "";
    private String savedFriday = "";
    /**
     * Row id of the plan being edited, kept as a string because it is joined straight into the
     * update's where clause. It comes from the int extra id_surah and becomes "0" when that extra
     * is absent.
     */
    private String editSuraId = "";
    private String savedToTime = "";
    private String savedFromTime = "";
    private String savedFromSura = "";
    private String savedFromVerse = "";
    private String savedToSura = "";
    private String savedToVerse = "";
    private String savedEachVerse = "";
    private String savedAllVerse = "";
    private String savedReadCorrect = "";
    private String savedSurahRecord = "";

    private static int[] sectionTitleIds = new int[] { R.string.quran_sura,
            R.string.menu_bookmarks, R.string.quran_juz2
    };

    private static int[] tabTitleIds = new int[] { R.string.quran_sura,
            R.string.menu_bookmarks, R.string.quran_juz2
    };

    private CompositeDisposable disposables;
    private Observable<java.lang.Integer> lastPageObservable;
    String displayLanguage;
    TextView learningLabel, memorizingLabel, downloadLabel, bookmarksLabel, reminderLabel, personalNoteLabel, instructionLabel, aboutLabel, languageLabel;

    @Override
    protected void onCreate(Bundle bundle) {

        ((QuranApplication)getApplication()).refreshLocale(this, false);
        // The application locale is refreshed before super.onCreate and setContentView, so the
        // layout and the string arrays read below come from the chosen language's resources.
        super.onCreate(bundle);
        ((QuranApplication)getApplication()).applicationComponent.inject(this);
        // quranProvider and translationManager are never assigned in this class, so they depend on
        // the injection call above. That call has to run before lastPageObservable and the
        // translation check read them.
        setContentView(R.layout.activity_surah_listing);
        // The current locale's language name, always spelled in English (for example "Arabic"
        // rather than its native name), because Locale.ENGLISH is passed as the display locale.
        displayLanguage = getResources().getConfiguration().locale
                .getDisplayLanguage(Locale.ENGLISH);
        disposables = new CompositeDisposable();
        preferences = AppSettings.getInstance(this);
        layoutMirroredAtCreate = isLayoutMirrored();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The main toolbar's back icon returns to Albayan_Main. The bookmarks toolbar below gets
        // its own icon, with the same id, that leads to MemorizingOption instead.
        ImageView backImg = (ImageView) toolbar.findViewById(R.id.iconnnn);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SurahMemoAdapter.recording is set while a recording is in progress
                if(!SurahMemoAdapter.recording){
                    Intent callIntent = new Intent(getApplicationContext(),Albayan_Main.class);
                    // CLEAR_TOP removes any activities stacked above an existing Albayan_Main
                    // instance, and finish() removes this screen as well, so Back from the main
                    // screen does not come back here.
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(callIntent);
                    finish();
                }else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.stop_recording_message), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The title is hidden on this toolbar while it is the support action bar; the bookmarks
        // toolbar takes that role a few lines later.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        dbHelper = new SurahMemoDbHelper(SurahListing.this);
        // These number labels feed both time spinners of the edit dialog through one shared
        // adapter.
        numberStrings = getResources().getStringArray(R.array.numbers);
        surahRecords = new ArrayList<>();
        surahListView = (ListView) findViewById(R.id.surah_quran_lv);
        setupTitle = (TextView) findViewById(R.id.setup_title);

        filterListButton = (Button) findViewById(R.id.filer_list);
        targetListButton = (Button) findViewById(R.id.target_list);
        allListButton = (Button) findViewById(R.id.all_list);
        emptyText = (TextView) findViewById(R.id.emptyElement);
        backLayout = (RelativeLayout) findViewById(R.id.left_back_rl);
        Toolbar bookmarksToolbar = (Toolbar) findViewById(R.id.toolbar_bookmarks);
        // The same local variable is reused for the bookmarks toolbar's icon; the listener already
        // set on the first toolbar's icon stays on that view.
        backImg = (ImageView) bookmarksToolbar.findViewById(R.id.iconnnn);

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!SurahMemoAdapter.recording){
                    Intent callIntent = new Intent(getApplicationContext(),MemorizingOption.class);
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(callIntent);
                    finish();
                }else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.stop_recording_message), Toast.LENGTH_SHORT).show();
                }

            }
        });
        // setSupportActionBar is called twice, once per toolbar. This second call makes the
        // bookmarks toolbar the support action bar, so the getSupportActionBar call after it acts
        // on that toolbar.
        setSupportActionBar(bookmarksToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        menuIcon = (ImageView) toolbar.findViewById(R.id.menutest);
        bookmarksMenuIcon = (ImageView) bookmarksToolbar.findViewById(R.id.menu_bookmarks);
        drawerContent = (LinearLayout) findViewById(R.id.drawerlytt);
        closeIcon = (ImageView) findViewById(R.id.cross_id);
        learningLabel = (TextView) findViewById(R.id.learning_id);
        memorizingLabel = (TextView) findViewById(R.id.memorizing_id);
        downloadLabel = (TextView) findViewById(R.id.down_quran_id);
        bookmarksLabel = (TextView) findViewById(R.id.book_marks_id);
        reminderLabel = (TextView) findViewById(R.id.reminder_id);
        personalNoteLabel = (TextView) findViewById(R.id.personal_note_id);
        instructionLabel = (TextView) findViewById(R.id.intruction_id);
        aboutLabel = (TextView) findViewById(R.id.about_id);
        languageLabel = (TextView) findViewById(R.id.language_id);
        learningLine = (View) findViewById(R.id.learning_line);
        memorizingLine = (View) findViewById(R.id.memorizing_line);
        downloadLine = (View) findViewById(R.id.download_line);
        reminderLine = (View) findViewById(R.id.reminder_line);
        personalLine = (View) findViewById(R.id.personal_line);
        instructionLine = (View) findViewById(R.id.instruc_line);
        aboutLine = (View) findViewById(R.id.about_line);
        bookmarksLine = (View) findViewById(R.id.bookmark_line);
        mainLayout = (RelativeLayout) findViewById(R.id.main_parent);
        bookmarksLayout = (RelativeLayout) findViewById(R.id.book_mark_layout);

        // Auto-complete search over the sura names
        dropdownLayoutId = android.R.layout.simple_dropdown_item_1line;
        // The sura names array gives both the unused-by-search suraAdapter and, read again, the
        // candidate list handed to the auto-complete view through setDatas.
        suraNames = getResources().getStringArray(R.array.sura_name_test);
        suraNameList = Arrays.asList(suraNames);
        suraAdapter = new ArrayAdapter<>(this, dropdownLayoutId, suraNameList);
        suraSearchView = (KMPAutoComplTextView) findViewById(R.id.autocompleteVie);
        suraSearchView.setDatas(Arrays.asList(getResources().getStringArray(R.array.sura_name_test)));

        // Choosing a name from the auto-complete popup is handled by
        // SurahListingSuraSearchListener, which receives this activity.
        suraSearchView.setOnPopupItemClickListener(new SurahListingSuraSearchListener(this));

        menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A transparent scrim keeps the content behind the open drawer undimmed. Both menu
                // icons open the same drawer from the start edge, which is the right side when the
                // layout runs right to left.
                drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));
                drawerLayout.openDrawer(Gravity.START);
            }
        });

        bookmarksMenuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));
                drawerLayout.openDrawer(Gravity.START);
            }
        });

        // Tapping the setup title opens a fresh dialog for a new plan through the setup_title case
        // in onClick.
        setupTitle.setOnClickListener(this);

        final Intent intent = getIntent();
        // Without the sura_edit extra the screen opens in list mode. A plan-editing caller sets it
        // together with the day, range, repeat and id extras read below.
        editMode = intent.getBooleanExtra("sura_edit", false);

        if (editMode) {

            // Each day extra is non-empty only for days in the saved plan. The checks below call
            // isEmpty on these values, so every one of these string extras has to be present
            // whenever sura_edit is true; a missing one would be null.
            savedSaturday = intent.getStringExtra("day_sat");
            savedSunday = intent.getStringExtra("day_sun");
            savedMonday = intent.getStringExtra("day_mon");
            savedTuesday = intent.getStringExtra("day_tue");
            savedWednesday = intent.getStringExtra("day_wed");
            savedThursday = intent.getStringExtra("day_thu");
            savedFriday = intent.getStringExtra("day_fri");
            editSuraId = String.valueOf(intent.getIntExtra("id_surah", 0));
            savedToTime = intent.getStringExtra("sura_to_time");
            savedFromTime = intent.getStringExtra("sura_from_time");
            savedFromSura = intent.getStringExtra("sura_from");
            savedFromVerse = intent.getStringExtra("verse_from");
            savedToSura = intent.getStringExtra("sura_to");
            savedToVerse = intent.getStringExtra("verse_to");
            savedEachVerse = intent.getStringExtra("each_verse");
            savedAllVerse = intent.getStringExtra("all_verse");
            savedReadCorrect = intent.getStringExtra("read_correct");
            savedSurahRecord = intent.getStringExtra("surah_record");

            // The dialog has to be built first, because it assigns the day buttons, spinners and
            // applyButton that every following line in this branch uses.
            showSurahEditDialog();

            applyButton.setText(getResources().getString(R.string.edit));
            // Day listeners are attached by the caller rather than inside showSurahEditDialog, so
            // both callers (this branch and the setup_title case) attach the same fourteen
            // listeners after building the dialog.
            saturdayLayout.setOnClickListener(this);
            sundayLayout.setOnClickListener(this);
            mondayLayout.setOnClickListener(this);
            tuesdayLayout.setOnClickListener(this);
            wednesdayLayout.setOnClickListener(this);
            thursdayLayout.setOnClickListener(this);
            fridayLayout.setOnClickListener(this);
            saturdayButton.setOnClickListener(this);
            sundayButton.setOnClickListener(this);
            mondayButton.setOnClickListener(this);
            tuesdayButton.setOnClickListener(this);
            wednesdayButton.setOnClickListener(this);
            thursdayButton.setOnClickListener(this);
            fridayButton.setOnClickListener(this);


            // The restored value is the current locale's string resource, not the saved text. A
            // plan saved under one language is therefore written in the current language on the
            // next update.
            if (!savedSaturday.isEmpty()) {
                saturdayButton.setTextColor(getResources().getColor(R.color.index_text));
                saturdayButton.setBackgroundResource(R.drawable.edittext_search_note);
                selectedSaturday = getResources().getString(R.string.satuerday);
                saturdayUnselected = false;
            }
            if (!savedSunday.isEmpty()) {
                sundayButton.setTextColor(getResources().getColor(R.color.index_text));
                sundayButton.setBackgroundResource(R.drawable.edittext_search_note);
                selectedSunday = getResources().getString(R.string.sunday);
                sundayUnselected = false;
            }
            if (!savedMonday.isEmpty()) {
                mondayButton.setTextColor(getResources().getColor(R.color.index_text));
                mondayButton.setBackgroundResource(R.drawable.edittext_search_note);
                selectedMonday = getResources().getString(R.string.monday);
                mondayUnselected = false;
            }
            if (!savedTuesday.isEmpty()) {
                tuesdayButton.setTextColor(getResources().getColor(R.color.index_text));
                tuesdayButton.setBackgroundResource(R.drawable.edittext_search_note);
                selectedTuesday = getResources().getString(R.string.tuesday);
                tuesdayUnselected = false;
            }
            if (!savedWednesday.isEmpty()) {
                wednesdayButton.setTextColor(getResources().getColor(R.color.index_text));
                wednesdayButton.setBackgroundResource(R.drawable.edittext_search_note);
                selectedWednesday = getResources().getString(R.string.wednesday);
                wednesdayUnselected = false;
            }
            if (!savedThursday.isEmpty()) {
                thursdayButton.setTextColor(getResources().getColor(R.color.index_text));
                thursdayButton.setBackgroundResource(R.drawable.edittext_search_note);
                selectedThursday = getResources().getString(R.string.thursday);
                thursdayUnselected = false;
            }
            if (!savedFriday.isEmpty()) {
                fridayButton.setTextColor(getResources().getColor(R.color.index_text));
                fridayButton.setBackgroundResource(R.drawable.edittext_search_note);
                selectedFriday = getResources().getString(R.string.friday);
                fridayUnselected = false;
            }

            // getPosition searches the shared number adapter for an entry equal to the saved text,
            // so the saved time is found only when it matches one of the numberStrings labels
            // currently loaded.
            if (!savedToTime.isEmpty()) {
                ArrayAdapter timeAdapter = (ArrayAdapter) toSpinner.getAdapter();
                int spinnerPosition = timeAdapter.getPosition(savedToTime);
                toSpinner.setSelection(spinnerPosition);
            }
            if (!savedFromTime.isEmpty()) {
                ArrayAdapter fromTimeAdapter = (ArrayAdapter) fromSpinner.getAdapter();
                int spinnerPosition = fromTimeAdapter.getPosition(savedFromTime);
                fromSpinner.setSelection(spinnerPosition);
            }
            if (!savedFromSura.isEmpty()) {
                ArrayAdapter fromSuraAdapter = (ArrayAdapter) startSuraSpinner.getAdapter();
                int spinnerPosition = fromSuraAdapter.getPosition(savedFromSura);
                startSuraSpinner.setSelection(spinnerPosition);
            }
            if (!savedFromVerse.isEmpty()) {
                // The sura spinner's listener does not fill the ayah list from inside
                // setSelection, so the list is filled here directly for the restored sura
                // (selected position + 1 is its 1-based number). Only then can the saved ayah
                // label be found in it.
                fillAyahs(startAyahAdapter, startSuraSpinner.getSelectedItemPosition() + 1);
                ArrayAdapter fromverseAdapter = (ArrayAdapter) startAyahSpinner.getAdapter();
                int spinnerPosition = fromverseAdapter.getPosition(savedFromVerse);
                startAyahSpinner.setSelection(spinnerPosition);
            }
            if (!savedToSura.isEmpty()) {
                ArrayAdapter toSuraAdapter = (ArrayAdapter) endSuraSpinner.getAdapter();
                int spinnerPosition = toSuraAdapter.getPosition(savedToSura);
                endSuraSpinner.setSelection(spinnerPosition);
            }
            if (!savedToVerse.isEmpty()) {
                // Same step for the end of the range: fill the end ayah list for the restored end
                // sura before looking up the saved end ayah.
                fillAyahs(endAyahAdapter, endSuraSpinner.getSelectedItemPosition() + 1);
                ArrayAdapter verseToAdapter = (ArrayAdapter) endAyahSpinner.getAdapter();
                int spinnerPosition = verseToAdapter.getPosition(savedToVerse);
                endAyahSpinner.setSelection(spinnerPosition);
            }
            if (!savedEachVerse.isEmpty()) {
                // The repeat spinners hold the repeatValues labels; the saved text is looked up in
                // the spinner's own adapter the same way as the time and sura values above.
                ArrayAdapter eachVerseAdapter = (ArrayAdapter) repeatVerseSpinner.getAdapter();
                int spinnerPosition = eachVerseAdapter.getPosition(savedEachVerse);
                repeatVerseSpinner.setSelection(spinnerPosition);
            }
            if (!savedAllVerse.isEmpty()) {
                ArrayAdapter allVerseAdapter = (ArrayAdapter) repeatRangeSpinner.getAdapter();
                int spinnerPosition = allVerseAdapter.getPosition(savedAllVerse);
                repeatRangeSpinner.setSelection(spinnerPosition);
            }
        }else {
            // Outside edit mode the unmemorized list is shown at once; onResume then loads the
            // same list again when the screen first comes to the front.
            loadSurahList();
        }

        // These listeners are registered in both modes, after the edit-mode branch, so the drawer,
        // tabs and back row work whether or not the dialog was opened at launch.
        backLayout.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        learningLabel.setOnClickListener(this);
        memorizingLabel.setOnClickListener(this);
        downloadLabel.setOnClickListener(this);
        bookmarksLabel.setOnClickListener(this);
        reminderLabel.setOnClickListener(this);
        personalNoteLabel.setOnClickListener(this);
        instructionLabel.setOnClickListener(this);
        aboutLabel.setOnClickListener(this);
        languageLabel.setOnClickListener(this);
        allListButton.setOnClickListener(this);
        filterListButton.setOnClickListener(this);
        targetListButton.setOnClickListener(this);

        // showedDialog is restored from the saved state, so an answered translation prompt is not
        // shown a second time when the activity is recreated, for example after a rotation.
        if (bundle != null) {
            showedDialog = bundle.getBoolean("si_showed_dialog", false);
        }
        // The observable is kept in a field so that the last_page branch below and onResume can
        // both subscribe to it.
        lastPageObservable = quranProvider.lastPage.observe();

        final Intent currentIntent = getIntent();
        if (currentIntent != null) {
            final Bundle extras = currentIntent.getExtras();
            if (extras != null) {
                // The transUp extra asks for the translation update prompt. showedDialog keeps it
                // from appearing twice, and setCancelable(false) means the prompt goes away only
                // through one of its two buttons.
                if (extras.getBoolean("transUp", false)) {
                    if (!showedDialog) {
                        showedDialog = true;
                        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(R.string.translation_updates_available);
                        builder.setCancelable(false);
                        builder.setPositiveButton(R.string.translation_dialog_yes, SurahListingTranslationListener.create(this));
                        builder.setNegativeButton(R.string.translation_dialog_later, SurahListingDismissListener.create(this));
                        alertDialog = builder.create();
                        alertDialog.show();
                    }
                }
            }

            // lastPageObservable is subscribed here only when the activity is launched with the
            // last_page action. The subscription is kept in disposables.
            if ("com.garvalix.labs.androidquran.last_page".equals(currentIntent.getAction())) {
                // This subscription is stored in disposables, so the clear() in onPause ends it;
                // it is not added again in onResume, which only adds a subscription without a
                // consumer.
                disposables.add(
                        lastPageObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new SurahListingIndexListener(this)));
            }
        }

        if (!translationUpdateRequested) {
            // The time of the last translations update, read from preferences and compared with
            // the current time below.
            final long lastUpdate = preferences.getLastTranslationsUpdate();
            Timber.d("checking whether we should update translations..");
            // ten days in milliseconds
            if (System.currentTimeMillis() - lastUpdate > 864000000L) {
                // For example a lastUpdate of 0 gives a difference far above the ten-day
                // threshold, so the update runs; a lastUpdate nine days ago (777600000 ms) stays
                // below it and nothing is requested.
                Timber.d("updating translations list...");
                // The static flag is set before the request, so another instance created while the
                // update is in progress does not start a second one.
                translationUpdateRequested = true;
                translationManager.updateTranslations(true);
            }
        }

        // The toggle listens to the drawer; its overrides add nothing on open and hide the soft
        // keyboard while the drawer slides.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close){

            @Override
            public final void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public final void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // As soon as the drawer starts to move, the keyboard is hidden from whichever view
                // holds focus, so it does not stay open over the drawer.
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);

                // check if no view has focus:
                View v = getCurrentFocus();
                // With no focused view there is no window token to pass to
                // hideSoftInputFromWindow, so the method returns early.
                if (v == null) {
                    return;
                }

                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        };
        drawerLayout.addDrawerListener(drawerToggle);
        // syncState aligns the toggle with the drawer's current open or closed state once the
        // listener is attached.
        drawerToggle.syncState();
    }

    private void loadSurahList() {
        // The adapter is built fresh from dbHelper.getUnmemorizedMemos() on each call. The target
        // tab and onResume both use this same source.
        SurahMemoAdapter surahAdapter = new SurahMemoAdapter(SurahListing.this, dbHelper.getUnmemorizedMemos());
        // Each call replaces the list's adapter with a new one built from a fresh query, so rows
        // added, edited or marked elsewhere show up without the adapter having to track changes.
        surahListView.setAdapter(surahAdapter);
        surahAdapter.notifyDataSetChanged();
        // The empty view and its text are set again on every load, because the filter tab switches
        // that same text to the memorized-empty message.
        surahListView.setEmptyView(findViewById(R.id.emptyElement));
        emptyText.setText(getResources().getString(R.string.message_empty_surah_quran));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.left_back_rl:

                // Like the toolbar icons, this refuses to leave while recording, with a toast. The
                // same applies in onBackPressed.
                if(SurahMemoAdapter.recording){
                    Toast.makeText(this, getResources().getString(R.string.stop_recording_message), Toast.LENGTH_SHORT).show();
                    break;
                }

                // When the bookmarks pane is showing, the back row only closes it and restores the
                // main layout and the bookmarks drawer entry; it leaves the screen only when the
                // pane is already hidden.
                if (bookmarksLayout.getVisibility() == View.VISIBLE) {
                    bookmarksLayout.setVisibility(View.GONE);
                    mainLayout.setVisibility(View.VISIBLE);
                    bookmarksLabel.setBackgroundResource(android.R.color.transparent);
                    bookmarksLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                    bookmarksLine.setVisibility(View.VISIBLE);
                }else {
                    // Same exit as the bookmarks toolbar icon: MemorizingOption is brought forward
                    // with CLEAR_TOP and this screen finishes.
                    Intent callIntent = new Intent(getApplicationContext(),MemorizingOption.class);
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(callIntent);
                    finish();
                }
                break;

            case R.id.cross_id:
                // The cross icon inside the drawer closes every open drawer.
                drawerLayout.closeDrawers();
                break;

            case R.id.satur_btn:

                // Each day button toggles. For example, the first tap on Saturday finds
                // saturdayUnselected true, highlights the button, stores the localized Saturday
                // name and sets the flag to false; a second tap turns the text white, clears the
                // background, empties the name and sets the flag back to true.
                if (saturdayUnselected) {
                    saturdayButton.setTextColor(getResources().getColor(R.color.index_text));
                    saturdayButton.setBackgroundResource(R.drawable.edittext_search_note);
                    selectedSaturday = getResources().getString(R.string.satuerday);
                    saturdayUnselected = false;
                } else {
                    saturdayButton.setTextColor(getResources().getColor(R.color.white));
                    saturdayButton.setBackgroundColor(Color.TRANSPARENT);
                    selectedSaturday = "";
                    saturdayUnselected = true;
                }
                break;

            case R.id.sun_btn:
                // Sunday follows the same toggle as Saturday with its own flag and string.
                if (sundayUnselected) {
                    sundayButton.setTextColor(getResources().getColor(R.color.index_text));
                    sundayButton.setBackgroundResource(R.drawable.edittext_search_note);
                    selectedSunday = getResources().getString(R.string.sunday);
                    sundayUnselected = false;

                } else {
                    sundayButton.setTextColor(getResources().getColor(R.color.white));
                    sundayButton.setBackgroundColor(Color.TRANSPARENT);
                    selectedSunday = "";
                    sundayUnselected = true;
                }
                break;

            case R.id.mon_btn:
                // Monday toggles in the same way.
                if (mondayUnselected) {
                    mondayButton.setTextColor(getResources().getColor(R.color.index_text));
                    mondayButton.setBackgroundResource(R.drawable.edittext_search_note);
                    selectedMonday = getResources().getString(R.string.monday);
                    mondayUnselected = false;

                } else {
                    mondayButton.setTextColor(getResources().getColor(R.color.white));
                    mondayButton.setBackgroundColor(Color.TRANSPARENT);
                    selectedMonday = "";
                    mondayUnselected = true;
                }
                break;

            case R.id.tues_btn:
                // Tuesday toggles in the same way.
                if (tuesdayUnselected) {
                    tuesdayButton.setTextColor(getResources().getColor(R.color.index_text));
                    tuesdayButton.setBackgroundResource(R.drawable.edittext_search_note);
                    selectedTuesday = getResources().getString(R.string.tuesday);
                    tuesdayUnselected = false;
                } else {
                    tuesdayButton.setTextColor(getResources().getColor(R.color.white));
                    tuesdayButton.setBackgroundColor(Color.TRANSPARENT);
                    selectedTuesday = "";
                    tuesdayUnselected = true;
                }
                break;

            case R.id.wed_btn:
                // Wednesday toggles in the same way.
                if (wednesdayUnselected) {
                    wednesdayButton.setTextColor(getResources().getColor(R.color.index_text));
                    wednesdayButton.setBackgroundResource(R.drawable.edittext_search_note);
                    selectedWednesday = getResources().getString(R.string.wednesday);
                    wednesdayUnselected = false;
                } else {
                    wednesdayButton.setTextColor(getResources().getColor(R.color.white));
                    wednesdayButton.setBackgroundColor(Color.TRANSPARENT);
                    selectedWednesday = "";
                    wednesdayUnselected = true;
                }
                break;

            case R.id.thurs_btn:
                // Thursday toggles in the same way.
                if (thursdayUnselected) {
                    thursdayButton.setTextColor(getResources().getColor(R.color.index_text));
                    thursdayButton.setBackgroundResource(R.drawable.edittext_search_note);
                    selectedThursday = getResources().getString(R.string.thursday);
                    thursdayUnselected = false;

                } else {
                    thursdayButton.setTextColor(getResources().getColor(R.color.white));
                    thursdayButton.setBackgroundColor(Color.TRANSPARENT);

                    selectedThursday = "";
                    thursdayUnselected = true;
                }
                break;

            case R.id.fri_btn:
                // Friday toggles in the same way.
                if (fridayUnselected) {
                    fridayButton.setTextColor(getResources().getColor(R.color.index_text));
                    fridayButton.setBackgroundResource(R.drawable.edittext_search_note);
                    selectedFriday = getResources().getString(R.string.friday);
                    fridayUnselected = false;
                } else {
                    fridayButton.setTextColor(getResources().getColor(R.color.white));
                    fridayButton.setBackgroundColor(Color.TRANSPARENT);

                    selectedFriday = "";
                    fridayUnselected = true;
                }

                break;

            case R.id.setup_title:

                // editMode is not changed here. If an edit dialog was cancelled before Apply,
                // editMode is still true, and a dialog opened from the setup title then updates
                // the row named by editSuraId instead of inserting.
                showSurahEditDialog();

                saturdayLayout.setOnClickListener(this);
                sundayLayout.setOnClickListener(this);
                mondayLayout.setOnClickListener(this);
                tuesdayLayout.setOnClickListener(this);
                wednesdayLayout.setOnClickListener(this);
                thursdayLayout.setOnClickListener(this);
                fridayLayout.setOnClickListener(this);
                saturdayButton.setOnClickListener(this);
                sundayButton.setOnClickListener(this);
                mondayButton.setOnClickListener(this);
                tuesdayButton.setOnClickListener(this);
                wednesdayButton.setOnClickListener(this);
                thursdayButton.setOnClickListener(this);
                fridayButton.setOnClickListener(this);

                break;

            case R.id.target_list:

                // The three tab buttons act as one choice: the tapped one gets the filled rounded
                // background with white text, and the other two get the outlined background with
                // index_text color.
                filterListButton.setBackgroundResource(R.drawable.rounded_btn_storke);
                filterListButton.setTextColor(getResources().getColor(R.color.index_text));

                targetListButton.setBackgroundResource(R.drawable.rounded_btn_storke_select);
                targetListButton.setTextColor(Color.WHITE);

                allListButton.setBackgroundResource(R.drawable.rounded_btn_storke);
                allListButton.setTextColor(getResources().getColor(R.color.index_text));

                // new Handler() is created on the main thread, so the posted Runnable also runs
                // there, including the database query inside loadSurahList.
                Handler filterTargetList = new Handler();
                // A single loading dialog, created on first use, is shared by all three tabs.
                // Quick taps post several Runnables; each one dismisses the dialog and reloads, so
                // the tab whose Runnable runs last decides the list.
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog.create(SurahListing.this);
                }
                // The loading dialog stays up for a fixed 1000 ms before the list is loaded,
                // whatever the query's actual duration.
                loadingDialog.show();

                filterTargetList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        loadSurahList();
                    }
                }, 1000);
                break;

            case R.id.filer_list:

                // The filter tab highlights itself and loads memorized plans through the posted
                // Runnable below.
                filterListButton.setBackgroundResource(R.drawable.rounded_btn_storke_select);
                filterListButton.setTextColor(Color.WHITE);
                targetListButton.setBackgroundResource(R.drawable.rounded_btn_storke);
                targetListButton.setTextColor(getResources().getColor(R.color.index_text));
                allListButton.setBackgroundResource(R.drawable.rounded_btn_storke);
                allListButton.setTextColor(getResources().getColor(R.color.index_text));

                Handler filterList = new Handler();
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog.create(SurahListing.this);
                }
                loadingDialog.show();

                filterList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The dismiss runs before the query, so the list is built with the loading
                        // dialog already gone.
                        loadingDialog.dismiss();
                        // The filter tab lists dbHelper.getMemorizedMemos() and uses the
                        // memorized-empty message. The all tab below lists dbHelper.getAllMemos().
                        SurahMemoAdapter surahAdapter = new SurahMemoAdapter(SurahListing.this, dbHelper.getMemorizedMemos());
                        surahListView.setAdapter(surahAdapter);
                        surahAdapter.notifyDataSetChanged();
                        surahListView.setEmptyView(findViewById(R.id.emptyElement));
                        emptyText.setText(getResources().getString(R.string.empty_memorized));
                    }
                }, 1000);
                break;

            case R.id.all_list:

                // The all tab highlights itself and, after the same one-second delay, lists every
                // stored plan with the general empty message.
                filterListButton.setBackgroundResource(R.drawable.rounded_btn_storke);
                filterListButton.setTextColor(getResources().getColor(R.color.index_text));
                targetListButton.setBackgroundResource(R.drawable.rounded_btn_storke);
                targetListButton.setTextColor(getResources().getColor(R.color.index_text));
                allListButton.setBackgroundResource(R.drawable.rounded_btn_storke_select);
                allListButton.setTextColor(Color.WHITE);

                Handler allList = new Handler();
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog.create(SurahListing.this);
                }
                loadingDialog.show();

                allList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        SurahMemoAdapter surahAdapter = new SurahMemoAdapter(SurahListing.this, dbHelper.getAllMemos());
                        surahListView.setAdapter(surahAdapter);
                        surahAdapter.notifyDataSetChanged();
                        surahListView.setEmptyView(findViewById(R.id.emptyElement));
                        emptyText.setText(getResources().getString(R.string.message_empty_surah_quran));
                    }
                }, 1000);
                break;

            case R.id.learning_id:
                // Every drawer entry follows one pattern: it closes the drawer, gives the tapped
                // label the menu_background_new drawable, white text and a hidden divider, and
                // gives every other label a transparent background, drawer_text_color and a
                // visible divider. languageLabel has no divider, and the bookmarks label is not
                // reset by these cases.
                drawerLayout.closeDrawers();
                learningLabel.setBackground(ContextCompat.getDrawable(SurahListing.this, R.drawable.menu_background_new));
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
                personalLine.setVisibility(View.VISIBLE);
                instructionLabel.setBackgroundResource(android.R.color.transparent);
                instructionLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);
                aboutLabel.setBackgroundResource(android.R.color.transparent);
                aboutLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);
                languageLabel.setBackgroundResource(android.R.color.transparent);
                languageLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                // After the highlight, the learning entry opens QuranDataActivity on top of this
                // screen without finishing it.
                Intent learningIntent = new Intent(this, QuranDataActivity.class);
                startActivity(learningIntent);
                break;

            case R.id.memorizing_id:
                drawerLayout.closeDrawers();
                memorizingLabel.setBackground(ContextCompat.getDrawable(SurahListing.this, R.drawable.menu_background_new));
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
                personalLine.setVisibility(View.VISIBLE);
                instructionLabel.setBackgroundResource(android.R.color.transparent);
                instructionLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);
                aboutLabel.setBackgroundResource(android.R.color.transparent);
                aboutLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);
                languageLabel.setBackgroundResource(android.R.color.transparent);
                languageLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                // The memorizing entry opens MemorizingOption without flags, unlike the back
                // paths, which use CLEAR_TOP and finish this screen.
                Intent memorizingIntent = new Intent(this, MemorizingOption.class);
                startActivity(memorizingIntent);
                break;

            case R.id.down_quran_id:
                drawerLayout.closeDrawers();
                downloadLabel.setBackground(ContextCompat.getDrawable(SurahListing.this, R.drawable.menu_background_new));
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
                personalLine.setVisibility(View.VISIBLE);
                instructionLabel.setBackgroundResource(android.R.color.transparent);
                instructionLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);
                aboutLabel.setBackgroundResource(android.R.color.transparent);
                aboutLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);
                languageLabel.setBackgroundResource(android.R.color.transparent);
                languageLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));

                // The download entry opens no screen; it only highlights itself and shows an alert
                // with the feature_not_available message.
                AlertDialog.Builder aboutDialog = new AlertDialog.Builder(this);
                aboutDialog.setTitle(getResources().getString(R.string.alert))
                        .setMessage(getResources().getString(R.string.feature_not_available))
                        .show();
                break;

            case R.id.reminder_id:
                drawerLayout.closeDrawers();
                reminderLabel.setBackground(ContextCompat.getDrawable(SurahListing.this, R.drawable.menu_background_new));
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
                personalLine.setVisibility(View.VISIBLE);
                instructionLabel.setBackgroundResource(android.R.color.transparent);
                instructionLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);
                aboutLabel.setBackgroundResource(android.R.color.transparent);
                aboutLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);
                languageLabel.setBackgroundResource(android.R.color.transparent);
                languageLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                // The reminder entry opens ReminderActivity on top of this screen.
                Intent reminderIntent = new Intent(this, ReminderActivity.class);
                startActivity(reminderIntent);
                break;

            case R.id.personal_note_id:
                drawerLayout.closeDrawers();
                personalNoteLabel.setBackground(ContextCompat.getDrawable(SurahListing.this, R.drawable.menu_background_new));
                personalNoteLabel.setTextColor(getResources().getColor(R.color.white));
                personalLine.setVisibility(View.GONE);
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
                // The personal notes entry opens PersonalNotes on top of this screen.
                Intent personalNoteIntent = new Intent(this, PersonalNotes.class);
                startActivity(personalNoteIntent);
                break;

            case R.id.intruction_id:
                drawerLayout.closeDrawers();
                instructionLabel.setBackground(ContextCompat.getDrawable(SurahListing.this, R.drawable.menu_background_new));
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
                personalLine.setVisibility(View.VISIBLE);
                aboutLabel.setBackgroundResource(android.R.color.transparent);
                aboutLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);
                languageLabel.setBackgroundResource(android.R.color.transparent);
                languageLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                // The instruction entry opens HelpActivity on top of this screen.
                Intent instructionIntent = new Intent(this, HelpActivity.class);
                startActivity(instructionIntent);
                break;

            case R.id.about_id:
                drawerLayout.closeDrawers();
                aboutLabel.setBackground(ContextCompat.getDrawable(SurahListing.this, R.drawable.menu_background_new));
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
                personalLine.setVisibility(View.VISIBLE);
                instructionLabel.setBackgroundResource(android.R.color.transparent);
                instructionLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);
                languageLabel.setBackgroundResource(android.R.color.transparent);
                languageLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                // The about entry opens About on top of this screen.
                Intent aboutIntent = new Intent(this, About.class);
                startActivity(aboutIntent);
                break;

            case R.id.language_id:
                drawerLayout.closeDrawers();
                languageLabel.setBackground(ContextCompat.getDrawable(SurahListing.this, R.drawable.menu_background_new));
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
                personalLine.setVisibility(View.VISIBLE);
                instructionLabel.setBackgroundResource(android.R.color.transparent);
                instructionLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                instructionLine.setVisibility(View.VISIBLE);
                aboutLabel.setBackgroundResource(android.R.color.transparent);
                aboutLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
                aboutLine.setVisibility(View.VISIBLE);

                // The label's current text decides the target locale: the Arabic name selects "ar"
                // and "English" selects "en". Any other text leaves the locale as it is, and only
                // the highlight changes.
                String LangName = languageLabel.getText().toString();
                if (LangName.equals("عربى")) {
                    Locale locale = new Locale("ar");
                    // The activity's own resources get the new locale first, then the application
                    // context's resources, so both the recreated screen and application-level
                    // lookups use it.
                    setLocale(this, locale);
                    Context context = getApplicationContext();
                    // An activity is never the same object as its application context, so this
                    // branch always runs. Finishing and restarting with the same intent inflates
                    // the screen again with the new locale's resources.
                    if (this != context) {
                        setLocale(context, locale);
                        Intent mainIntent = getIntent();
                        finish();
                        startActivity(mainIntent);
                    }
                } else if (LangName.equals("English")) {
                    Locale locale = new Locale("en");
                    setLocale(this, locale);
                    Context context = getApplicationContext();
                    if (this != context) {
                        setLocale(context, locale);
                        Intent mainIntent = getIntent();
                        finish();
                        startActivity(mainIntent);
                    }
                }
                break;

            case R.id.book_marks_id:
                drawerLayout.closeDrawers();
                bookmarksLabel.setBackground(ContextCompat.getDrawable(SurahListing.this, R.drawable.menu_background_new));
                bookmarksLabel.setTextColor(getResources().getColor(R.color.white));
                bookmarksLine.setVisibility(View.GONE);
                // The bookmarks pane replaces the main layout in place; the back row, Back and the
                // plain back path of onBackPressed switch them back.
                mainLayout.setVisibility(View.GONE);
                bookmarksLayout.setVisibility(View.VISIBLE);
                // Every tap on bookmarks starts a new transaction into R.id.bookmark_main with a
                // new BookmarksFragment.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.bookmark_main, new BookmarksFragment());
                transaction.commit();
                break;
        }
    }

    private void showSurahEditDialog() {

        // A new Dialog is built on every call. The fields below are reassigned to the new dialog's
        // views, so the previous dialog's views are no longer referenced by this activity.
        editDialog = new Dialog(this);
        editDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editDialog.setContentView(R.layout.surah_dialog_popuo);
        editDialog.setCancelable(true);
        editDialog.show();
        // The window background is made transparent so the layout's own drawables give the dialog
        // its shape, and the width is stretched to the full screen while the height follows the
        // content.
        editDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        editDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A new dialog shows no day chosen, so no day of an earlier dialog is kept.
        selectedSaturday = selectedSunday = selectedMonday = selectedTuesday = "";
        selectedWednesday = selectedThursday = selectedFriday = "";
        saturdayUnselected = sundayUnselected = mondayUnselected = tuesdayUnselected = true;
        wednesdayUnselected = thursdayUnselected = fridayUnselected = true;

        saturdayLayout = (RelativeLayout) editDialog.findViewById(R.id.satur_rl);
        sundayLayout = (RelativeLayout) editDialog.findViewById(R.id.sun_rl);
        mondayLayout = (RelativeLayout) editDialog.findViewById(R.id.mon_rl);
        tuesdayLayout = (RelativeLayout) editDialog.findViewById(R.id.tues_rl);
        wednesdayLayout = (RelativeLayout) editDialog.findViewById(R.id.wed_rl);
        thursdayLayout = (RelativeLayout) editDialog.findViewById(R.id.thurs_rl);
        fridayLayout = (RelativeLayout) editDialog.findViewById(R.id.fri_rl);
        saturdayButton = (Button) editDialog.findViewById(R.id.satur_btn);
        sundayButton = (Button) editDialog.findViewById(R.id.sun_btn);
        mondayButton = (Button) editDialog.findViewById(R.id.mon_btn);
        tuesdayButton = (Button) editDialog.findViewById(R.id.tues_btn);
        wednesdayButton = (Button) editDialog.findViewById(R.id.wed_btn);
        thursdayButton = (Button) editDialog.findViewById(R.id.thurs_btn);
        fridayButton = (Button) editDialog.findViewById(R.id.fri_btn);
        eventTitle = (TextView) editDialog.findViewById(R.id.event_title_txt);

        toSpinner = (Spinner) editDialog.findViewById(R.id.to_sp);
        fromSpinner = (Spinner) editDialog.findViewById(R.id.from_sp);
        memoSpinner = (Spinner) editDialog.findViewById(R.id.memo_sp);


        memoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.note_desc));
                // The day choice of memoSpinner is kept in selectedMemo; the SurahMemo written on
                // Apply is built from the seven day buttons instead.
                selectedMemo = memoSpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        dayNames = getResources().getStringArray(R.array.days_memo);

        // timeAdapter lists the days_memo labels for memoSpinner; both the closed view and the
        // dropdown rows are right-aligned and vertically centered.
        ArrayAdapter timeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, dayNames) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView item = (TextView) v.findViewById(android.R.id.text1);
                item.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView item = (TextView) v.findViewById(android.R.id.text1);
                item.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                return v;
            }

        };

        // numAdapter lists the numberStrings labels with centered text. It is shared by the from
        // and to time spinners, which therefore always offer the same choices.
        ArrayAdapter numAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, numberStrings) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView tv = (TextView) v.findViewById(android.R.id.text1);
                tv.setGravity(Gravity.CENTER);
                return v;
            }

            /**
             * return the drop down views
             */
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) v.findViewById(android.R.id.text1);
                tv.setGravity(Gravity.CENTER);
                return v;
            }
        };

        toSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // toTime and fromTime hold the text of the current selection and are what Apply
                // saves. showSurahEditDialog does not reset them, so they keep the last value
                // reported by any dialog's spinners.
                toTime = toSpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        fromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                fromTime = fromSpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Adapters are attached after the listeners, so the first selection report of each spinner
        // already reaches the listeners above.
        toSpinner.setAdapter(numAdapter);
        fromSpinner.setAdapter(numAdapter);
        memoSpinner.setAdapter(timeAdapter);

        startSuraSpinner = (QuranSpinner) editDialog.findViewById(R.id.start_sura_spinner);
        startAyahSpinner = (QuranSpinner) editDialog.findViewById(R.id.start_ayah_spinner);
        endSuraSpinner = (QuranSpinner) editDialog.findViewById(R.id.end_sura_spinner);
        endAyahSpinner = (QuranSpinner) editDialog.findViewById(R.id.end_ayah_spinner);
        repeatVerseSpinner = (QuranSpinner) editDialog.findViewById(R.id.repeat_verse_spinner);
        repeatRangeSpinner = (QuranSpinner) editDialog.findViewById(R.id.repeat_range_spinner);
        restrictRangeCheck = (CheckBox) editDialog.findViewById(R.id.restrict_to_range);
        applyButton = (Button) editDialog.findViewById(R.id.apply);


        startAyahSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                startAyahSpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        endAyahSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                endAyahSpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Both ayah adapters start empty and are attached to their spinners at once.
        // setupAyahSpinner then links each sura spinner to its adapter, and the sura spinner's
        // selection callback fills it through fillAyahs.
        startAyahAdapter = createAyahAdapter(this, startAyahSpinner);
        endAyahAdapter = createAyahAdapter(this, endAyahSpinner);

        setupAyahSpinner(this, startSuraSpinner, startAyahAdapter);
        setupAyahSpinner(this, endSuraSpinner, endAyahAdapter);

        // One repeatValues array backs two separate adapters, so repeatRangeSpinner and
        // repeatVerseSpinner can be styled and selected independently.
        String[] repeatValues = getResources().getStringArray(R.array.repeatValues);

        ArrayAdapter<String> repeatAdapter = new ArrayAdapter<String>(SurahListing.this,
                R.layout.sherlock_spinner_item,
                repeatValues);

        repeatAdapter
                .setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);

        repeatRangeSpinner.setAdapter(repeatAdapter);
        repeatRangeSpinner
                .setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int pos, long id) {
                        // Every selection report of repeatRangeSpinner checks the
                        // restrict-to-range box and disables it, so once a report arrives the user
                        // cannot uncheck it.
                        restrictRangeCheck.setChecked(true);
                        restrictRangeCheck.setEnabled(false);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });

        ArrayAdapter<String> repeatRepeatRangeAdapter = new ArrayAdapter<String>(SurahListing.this,
                R.layout.sherlock_spinner_item,
                repeatValues);

        repeatRepeatRangeAdapter
                .setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
        repeatVerseSpinner.setAdapter(repeatRepeatRangeAdapter);

        // applyButton is looked up again on the same dialog and gets the same view it got earlier
        // in this method.
        applyButton = (Button) editDialog.findViewById(R.id.apply);
        ImageView cancelEvent = (ImageView) editDialog.findViewById(R.id.cancleevent);

        cancelEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A later tap on the setup title builds a new dialog rather than showing this one
                // again, so this one is dismissed.
                editDialog.dismiss();
            }
        });

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinners' text labels become the text columns, while their positions become
                // the number columns: sura and ayah positions are shifted by one to 1-based
                // numbers, and the repeat position stays 0-based.
                String startSura = startSuraSpinner.getSelectedItem().toString();
                String endSura = endSuraSpinner.getSelectedItem().toString();
                String startAyah = startAyahSpinner.getSelectedItem().toString();
                // Despite its name, this holds the end ayah's label and is passed where the other
                // ayah label goes, ending up in the to_verse column.
                String repeatRangeVerse = endAyahSpinner.getSelectedItem().toString();
                String allVerse = repeatRangeSpinner.getSelectedItem().toString();

                int startSuraPosi = startSuraSpinner.getSelectedItemPosition() + 1;
                int startVersePosi = startAyahSpinner.getSelectedItemPosition() + 1;
                int endSurahPosi = endSuraSpinner.getSelectedItemPosition() + 1;
                int endVersePosi = endAyahSpinner.getSelectedItemPosition() + 1;
                // The 0-based position of repeatRangeSpinner; for example the first repeat label
                // gives 0.
                int repeatVersePosi = repeatRangeSpinner.getSelectedItemPosition();


                // The each_verse text is always "1"; repeatVerseSpinner's own selection is not
                // read on Apply.
                String eachVerse = "1";

                // Sura order is checked first. Within one sura the ayah indexes are compared too;
                // sura 2 ayah 10 to sura 3 ayah 5 passes. On either rejection nothing is saved and
                // the dialog stays open.
                if (startSuraPosi > endSurahPosi) {
                    Toast.makeText(SurahListing.this, getResources().getString(R.string.checkSurah), Toast.LENGTH_SHORT).show();
                } else if (startSuraPosi == endSurahPosi && startVersePosi > endVersePosi) {
                    // For example, sura 5 ayah 7 to sura 5 ayah 3 passes the sura check (5 is not
                    // greater than 5) but fails here because 7 > 3, so the checkAyah toast shows.
                    Toast.makeText(SurahListing.this, getResources().getString(R.string.checkAyah), Toast.LENGTH_SHORT).show();
                } else {

                    if (editMode) {

                        // An update carries over the read_correct and surah_record values from the
                        // intent unchanged; every other value comes from the dialog as it is now.
                        SurahMemo surahMemo = new SurahMemo(startSura, startAyah, endSura, repeatRangeVerse, eachVerse, allVerse, fromTime, toTime, startSuraPosi, startVersePosi, endSurahPosi, endVersePosi, repeatVersePosi, savedReadCorrect, savedSurahRecord, selectedSaturday, selectedSunday, selectedMonday, selectedTuesday, selectedWednesday, selectedThursday, selectedFriday);
                        // The update and insert branches build the same ContentValues from the
                        // same SurahMemo fields. Any column added or renamed has to change in both
                        // places.
                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("from_surah", surahMemo.fromSurah);
                        values.put("from_verse", surahMemo.fromVerse);
                        values.put("to_surah", surahMemo.toSurah);
                        values.put("to_verse", surahMemo.toVerse);
                        values.put("each_verse", surahMemo.repeatEachVerse);
                        values.put("all_verse", surahMemo.repeatAllVerses);
                        values.put("to_time", surahMemo.toTime);
                        values.put("from_time", surahMemo.fromTime);
                        values.put("start_sura_sp", Integer.valueOf(surahMemo.startSura));
                        values.put("start_aya_sp", Integer.valueOf(surahMemo.startAyah));
                        values.put("end_sura_sp", Integer.valueOf(surahMemo.endSura));
                        values.put("end_aya_sp", Integer.valueOf(surahMemo.endAyah));
                        values.put("repeat_each_verse", Integer.valueOf(surahMemo.repeatVerse));
                        values.put("repeat_range_verse", Integer.valueOf(surahMemo.repeatRange));
                        values.put("read_correct", surahMemo.readCorrect);
                        values.put("surah_record", surahMemo.record);
                        values.put("sat", surahMemo.saturday);
                        values.put("sun", surahMemo.sunday);
                        values.put("mon", surahMemo.monday);
                        values.put("tue", surahMemo.tuesday);
                        values.put("wed", surahMemo.wednesday);
                        values.put("thur", surahMemo.thursday);
                        values.put("fri", surahMemo.friday);
                        // The id is joined into the where clause as text. For id 12 the clause
                        // reads _id_surah_memo = 12, and only that row is overwritten; if no row
                        // has the id, the update changes nothing.
                        db.update("SURAHMEMODB", values, "_id_surah_memo = " + editSuraId, null);
                        // The database is closed after each write, and the queries in
                        // loadSurahList reopen it through dbHelper.
                        db.close();
                        // The target list is reloaded whichever tab was selected before;
                        // loadSurahList does not touch the tab buttons, so their highlight stays
                        // as it was.
                        loadSurahList();

                        editDialog.dismiss();
                        showMessageDialog(getResources().getString(R.string.task_surah_edited));
                        // Clearing editMode makes the next dialog, opened from the setup title,
                        // insert a new plan instead of updating this one again.
                        editMode = false;

                    } else {

                        // A new plan starts with empty strings for read_correct and surah_record;
                        // only an update passes saved values into them.
                        SurahMemo surahMemo = new SurahMemo(startSura, startAyah, endSura, repeatRangeVerse, eachVerse, allVerse, fromTime, toTime, startSuraPosi, startVersePosi, endSurahPosi, endVersePosi, repeatVersePosi, "", "", selectedSaturday, selectedSunday, selectedMonday, selectedTuesday, selectedWednesday, selectedThursday, selectedFriday);
                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("from_surah", surahMemo.fromSurah);
                        values.put("from_verse", surahMemo.fromVerse);
                        values.put("to_surah", surahMemo.toSurah);
                        values.put("to_verse", surahMemo.toVerse);
                        values.put("each_verse", surahMemo.repeatEachVerse);
                        values.put("all_verse", surahMemo.repeatAllVerses);
                        values.put("to_time", surahMemo.toTime);
                        values.put("from_time", surahMemo.fromTime);
                        values.put("start_sura_sp", Integer.valueOf(surahMemo.startSura));
                        values.put("start_aya_sp", Integer.valueOf(surahMemo.startAyah));
                        values.put("end_sura_sp", Integer.valueOf(surahMemo.endSura));
                        values.put("end_aya_sp", Integer.valueOf(surahMemo.endAyah));
                        values.put("repeat_each_verse", Integer.valueOf(surahMemo.repeatVerse));
                        values.put("repeat_range_verse", Integer.valueOf(surahMemo.repeatRange));
                        values.put("read_correct", surahMemo.readCorrect);
                        values.put("surah_record", surahMemo.record);
                        values.put("sat", surahMemo.saturday);
                        values.put("sun", surahMemo.sunday);
                        values.put("mon", surahMemo.monday);
                        values.put("tue", surahMemo.tuesday);
                        values.put("wed", surahMemo.wednesday);
                        values.put("thur", surahMemo.thursday);
                        values.put("fri", surahMemo.friday);
                        db.insert("SURAHMEMODB", null, values);
                        db.close();

                        // The list shows the target query again so the new plan can be seen, then
                        // the dialog closes and the created message is shown.
                        loadSurahList();
                        editDialog.dismiss();
                        showMessageDialog(getResources().getString(R.string.task_surah_created));
                    }
                }
            }
        });
    }

    private void setupAyahSpinner(Context context, QuranSpinner sura,
                                  final ArrayAdapter<CharSequence> ayahAdapter) {
        // The sura spinner lists sura_names_listting in order, so position i stands for sura i +
        // 1, the number fillAyahs expects.
        String[] items = context.getResources().getStringArray(R.array.sura_names_listting);
        final ArrayAdapter<String> suraAdapter = new ArrayAdapter<String>(
                context,
                R.layout.sherlock_spinner_item,
                items);
        suraAdapter.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
        sura.setAdapter(suraAdapter);

        sura.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {
                // For example, picking the second entry (position 1) fills the ayah list for sura
                // 2.
                fillAyahs(ayahAdapter, position + 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Fills the ayah list with the sura's ayah numbers. A list that already has that many ayahs
     * is left as it is, so its selection stays.
     */
    private static void fillAyahs(ArrayAdapter<CharSequence> ayahAdapter, int surah) {
        // getAyahCount takes the 1-based sura number that callers pass as position + 1.
        int ayahCount = QuranMetadata.getAyahCount(surah);
        // The labels are just 1 to ayahCount, so two suras with the same count produce identical
        // lists. Returning early in that case leaves the current selection in place.
        if (ayahAdapter.getCount() == ayahCount)
            return;
        String[] ayatIds = new String[ayahCount];
        for (int i = 0; i < ayahCount; i++) {
            // For example, a sura with 7 ayahs yields seven labels for 1 to 7, each formatted by
            // LocaleUtils.formatNumber.
            ayatIds[i] = LocaleUtils.formatNumber(i + 1);
        }

        // The old labels are removed before the new ones are added, so the adapter holds exactly
        // ayahCount entries afterwards and the count check above stays valid.
        ayahAdapter.clear();
        for (String ayahId : ayatIds)
            ayahAdapter.add(ayahId);
    }

    private static ArrayAdapter<CharSequence> createAyahAdapter(Context context, QuranSpinner spinner) {
        // The adapter starts with no items and is attached to its spinner at once; fillAyahs fills
        // it in place later, so the spinner never needs a new adapter.
        ArrayAdapter<CharSequence> mAyahAdapter = new ArrayAdapter<CharSequence>(context,
                R.layout.sherlock_spinner_item);
        mAyahAdapter.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
        spinner.setAdapter(mAyahAdapter);
        return mAyahAdapter;
    }

    private void showMessageDialog(String title) {

        final Dialog msgDialog;
        // A one-button message dialog, built anew for each message, that only closes itself when
        // OK is tapped; it can also be cancelled with Back.
        msgDialog = new Dialog(this);
        msgDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        msgDialog.setContentView(R.layout.custom_memo_ok);
        msgDialog.setCancelable(true);
        msgDialog.show();

        Button okBtn = (Button) msgDialog.findViewById(R.id.ok_btn);
        TextView msgTV = (TextView) msgDialog.findViewById(R.id.error_msg);
        msgTV.setText(title);

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msgDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // An unanswered translation prompt is closed with its screen.
        if (alertDialog != null) {
            // Dismissing here keeps the prompt's window from outliving the activity it was created
            // from.
            alertDialog.dismiss();
        }
        super.onDestroy();
        // SurahMemoAdapter.releaseRecorder() runs on every destroy, including the finish() calls
        // used for locale restarts.
        SurahMemoAdapter.releaseRecorder();
    }

    private static void setLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // The Configuration returned by getConfiguration is changed in place and then pushed back
        // through updateConfiguration together with the current display metrics.
        configuration.locale = locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Layout direction follows the new locale only from API 17 on, where
            // setLayoutDirection exists; earlier versions get the new locale without a direction
            // change.
            configuration.setLayoutDirection(configuration.locale);
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @Override
    public void onResume() {
        // This subscription has no consumer; it is kept in disposables and ended by the clear() in
        // onPause, which also ends the last_page subscription made in onCreate.
        disposables.add(lastPageObservable.subscribe());
        super.onResume();
        // The target list is reloaded on every resume, so plans edited or added in other screens
        // appear when the user returns here.
        loadSurahList();
        boolean layoutMirrored = isLayoutMirrored();
        // If the Arabic-layout preference or the locale's direction changed while the screen was
        // away, it restarts itself so the layout is inflated again with the new direction.
        if (layoutMirrored != layoutMirroredAtCreate) {
            final Intent intent = getIntent();
            finish();
            startActivity(intent);
        } else {
            // When no restart is needed, the STOP action is sent through AudioServiceIntents to
            // the audio service.
            startService(AudioServiceIntents.create(this, "com.garvalix.labs.androidquran.action.STOP"));
        }
        paused = false;
    }

    @Override
    protected void onPause() {

        // clear() disposes the current subscriptions but keeps the container usable, so the next
        // onResume can add to it again; dispose() would make it reject later additions.
        disposables.clear();
        paused = true;
        super.onPause();
    }

    private boolean isLayoutMirrored() {
        // The layout counts as mirrored when either the Arabic-layout preference is on or the
        // current locale is right-to-left.
        return preferences.useArabicLayout() || LocaleUtils.isRtl();
    }

    @Override
    public final void onSupportActionModeFinished(ActionMode mode) {
        // actionMode tracks the support action mode currently open; it is null when none is.
        actionMode = null;
        super.onSupportActionModeFinished(mode);
    }

    @Override
    public final void onSupportActionModeStarted(ActionMode mode) {
        actionMode = mode;
        super.onSupportActionModeStarted(mode);
    }

    /**
     * super.onBackPressed is never called. While recording, Back only shows a toast; otherwise it
     * either closes the bookmarks pane or opens MemorizingOption with CLEAR_TOP and finishes this
     * activity.
     */
    @Override
    public void onBackPressed() {

        if (SurahMemoAdapter.recording) {
            Toast.makeText(this, getResources().getString(R.string.stop_recording_message), Toast.LENGTH_SHORT).show();
            return;
        }

        // The two non-recording outcomes are the same as in the left_back_rl case of onClick.
        if (bookmarksLayout.getVisibility() == View.VISIBLE) {
            bookmarksLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
            bookmarksLabel.setBackgroundResource(android.R.color.transparent);
            bookmarksLabel.setTextColor(getResources().getColor(R.color.drawer_text_color));
            bookmarksLine.setVisibility(View.VISIBLE);
        }else {
            Intent callIntent = new Intent(getApplicationContext(),MemorizingOption.class);
            callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(callIntent);
            finish();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // A prompt still unanswered when the screen is saved counts as not shown, so the
        // recreated screen shows it again.
        // This key must match the one read in onCreate.
        outState.putBoolean("si_showed_dialog", showedDialog && alertDialog == null);
        super.onSaveInstanceState(outState);
    }

    /**
     * Open page.
     *
     * @param page
     *            the page to open
     */
    public final void openPage(final int page) {
        // The page number and the preference for jumping to the translation are passed to
        // PagerActivity as the extras page and jumpToTranslation.
        final Intent intent = new Intent(this, PagerActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("jumpToTranslation", preferences.shouldJumpToTranslation());
        startActivity(intent);
    }

}
