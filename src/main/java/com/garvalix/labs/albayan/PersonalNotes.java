/*
 * Shows the user's saved notes in a list, inside a screen that also has a navigation drawer, two
 * sura-name autocomplete fields and a bookmarks panel that takes the place of the main content.
 * onCreate builds the two toolbars, the drawer entries, the autocomplete fields and the notes list
 * from NotesDbHelper. It can also show a translation-update prompt, subscribe to the last-page
 * stream, and start a translations refresh when the last one is more than ten days old. Drawer
 * taps go through one onClick that restyles the entries and then opens another activity, shows the
 * bookmarks panel, or switches locale and restarts. dialogShown and dialog carry the prompt's
 * state across recreation. The disposables container links onCreate, onResume and onPause through
 * the subscriptions it holds.
 */
package com.garvalix.labs.albayan;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.AudioServiceIntents;
import android.support.v7.AppSettings;
import android.support.v7.LocaleUtils;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.Note;
import android.support.v7.NotesAdapter;
import android.support.v7.PersonalNotesDbHelper;
import android.support.v7.PersonalNotesIntConsumer;
import android.support.v7.TranslationManagerClickListener;
import android.support.v7.DismissClickListener;
import android.support.v7.NotesDbHelper;
import android.support.v7.SettingsStore;
import android.support.v7.DataStore;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;
import android.support.v7.BookmarksFragment;
import android.util.Log;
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

import static android.text.format.DateUtils.DAY_IN_MILLIS;
import timber.log.Timber;

/**
 * Implements View.OnClickListener so the cross button and every drawer entry can share the single
 * onClick below, which dispatches on the tapped view's id.
 */
public class PersonalNotes extends AppCompatActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate and read by the translations check, isLayoutMirrored and openPage, so
     * it must be set before any of them runs.
     */
    public AppSettings preferences;

    /**
     * Set to the platform's one-line dropdown row before suraAdapter is built, and used only as
     * that adapter's item layout.
     */
    int dropdownLayout;
    private static int[] menuTitleIds = {
            R.string.quran_sura, R.string.menu_bookmarks, R.string.quran_juz2
    };
    private static int[] menuDescIds = {
            R.string.quran_sura, R.string.menu_bookmarks,R.string.quran_juz2,
    };


    /**
     * Built at the end of onCreate and registered as the drawer listener, so drawer slides reach
     * its onDrawerSlide override.
     */
    public ActionBarDrawerToggle drawerToggle;
    DrawerLayout drawerLayout;

    /**
     * Set false at the end of onResume and true in onPause before super.onPause, so it is true
     * exactly while the activity is paused.
     */
    private boolean paused;
    /**
     * Created in onCreate before any subscription is added. It holds the optional last-page
     * consumer from onCreate and one subscription per onResume, and it is emptied by each onPause.
     */
    private CompositeDisposable disposables;
    /**
     * True once the translation-update prompt has been shown for this launch. It is restored from
     * the saved state in onCreate and checked before the prompt is built again.
     */
    private boolean dialogShown = false;
    /**
     * Holds the support action mode while one is active. It is set in onSupportActionModeStarted
     * and reset to null in onSupportActionModeFinished.
     */
    private ActionMode actionMode;

    /**
     * Mirroring state captured once in onCreate. onResume compares isLayoutMirrored() against it
     * to decide whether the activity must restart.
     */
    private boolean initialState;
    /**
     * Obtained in onCreate and subscribed to again on every resume. It must be non-null before
     * onResume runs.
     */
    private Observable<Integer> lastPageObservable;



    LinearLayout drawerContent;
    /**
     * Drawer entries. Each is restyled in onClick: the tapped one gets menu_background_new and
     * white text, and the others get a transparent background and drawer_text_color.
     */
    TextView learningText,memorizingText,downloadQuranText,reminderText,personalNoteText,instructionText,aboutText,
            languageText;
    ImageView crossButton,menuButton;
    /**
     * Divider lines paired with the drawer entries. A tapped entry hides its own line and the
     * reset entries show theirs. languageText has no line, and bookmarkLine is declared separately
     * below.
     */
    View learningLine,memorizingLine,downloadLine,reminderLine,personalLine,instructionLine,aboutLine;

    /**
     * English name of the current configuration's language, for example a resources locale of "ar"
     * gives "Arabic", because getDisplayLanguage is called with Locale.ENGLISH.
     */
    String displayLanguage;

    public DataStore translationUpdater;

    KMPAutoComplTextView noteAutoComplete;

    public SettingsStore pageStore;
    /**
     * Static, so it outlives this activity instance for the whole process. It becomes true only
     * when an update is actually started, and after that every later onCreate skips the ten-day
     * check.
     */
    private static boolean translationsChecked;
    /**
     * The translation-update prompt. It stays null unless onCreate shows it, and onDestroy and
     * onSaveInstanceState both test it for null.
     */
    public AlertDialog dialog = null;


    KMPAutoComplTextView autoComplete;
    /**
     * suraNames is filled from the sura_name_test array in onCreate and wrapped into suraList and
     * suraAdapter.
     */
    String[] suraNames,
            sampleTitles = {"Title 1", "Title 2", "Title 3", "Title 4", "Title 5", "Title 6", "Title 7", "Title 8"},
            sampleDescs = {"Desc 1", "Desc 2", "Desc 3", "Desc 4", "Desc 5", "Desc 6", "Desc 7", "Desc 8"};
    List<String> suraList;
    ArrayAdapter<String> suraAdapter;
    private Toolbar mainToolbar;
    private ImageView bookmarkMenuButton;
    /**
     * Only one of these is visible at a time: the bookmarks entry shows bookmarkLayout and hides
     * mainLayout, and the bookmarks back icon and onBackPressed reverse that.
     */
    RelativeLayout mainLayout,bookmarkLayout;
    TextView bookmarksText;
    View bookmarkLine;


    PersonalNotesDbHelper notesStore;
    /**
     * Supplies the rows the list adapter is built from and is handed to the adapter as well.
     * getAllNotes is called on it twice in onCreate.
     */
    NotesDbHelper notesDbHelper;
    NotesAdapter notesAdapter;
    ListView listView;
    ArrayList<Object> listItems = new ArrayList<>();


    /**
     * The order matters here: the locale is refreshed before super.onCreate, injection follows
     * super.onCreate, and setContentView must come before any findViewById below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        QuranApplication app = (QuranApplication)getApplication();
        // Called before super.onCreate and before any resource lookup, so the string arrays,
        // layouts and display language read below all come from the refreshed configuration.
        app.refreshLocale(this, false);
        super.onCreate(savedInstanceState);
        app.applicationComponent.inject(this);
        setContentView(R.layout.activity_personal_notes);

        // The Configuration.locale field is read directly, the same field that setLocale writes.
        displayLanguage=getResources().getConfiguration().locale.getDisplayLanguage(Locale.ENGLISH);


        disposables = new CompositeDisposable();
        preferences = AppSettings.getInstance(PersonalNotes.this);
        // Captured here so that a layout-direction change made while another screen is in front
        // (settings or locale) triggers a restart in onResume.
        initialState = isLayoutMirrored();

        // for activity toolbar
        mainToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The iconnnn view inside the main toolbar acts as a home button. It starts Albayan_Main
        // and finishes this activity, so this screen does not stay behind it in the back stack.
        ImageView homeIcon = (ImageView) mainToolbar.findViewById( R.id.iconnnn );
        homeIcon.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Albayan_Main.class);
                startActivity(intent);
                PersonalNotes.this.finish();
            }
        });
        setSupportActionBar(mainToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // getCurrentFocus can be null this early in onCreate, and the guard prevents calling
        // getWindowToken on null. When a view does have focus, the soft keyboard is hidden.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(
                    INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // auto complete work
        preferences = AppSettings.getInstance(PersonalNotes.this);
        // The first autocomplete field is set up here, and the second one later in this method
        // with the same suggestion source.
        dropdownLayout = android.R.layout.simple_dropdown_item_1line;
        suraNames = getResources().getStringArray(R.array.sura_name_test);
        suraList = Arrays.asList(suraNames);
        suraAdapter = new ArrayAdapter<String>(this, dropdownLayout, suraList);
        noteAutoComplete = (KMPAutoComplTextView) findViewById(R.id.autocompleteViewNote);
        String[] noteSuggestions = getResources().getStringArray(R.array.sura_name_test);
        // Suggestions for both autocomplete fields come from the sura_name_test array. Choosing a
        // popup item opens the reader at that sura's first page.
        noteAutoComplete.setDatas(Arrays.asList(noteSuggestions));
        noteAutoComplete.setOnPopupItemClickListener(new PersonalNotesSurahNameListener(this));

        // for bookmarks activity toolbar
        Toolbar bookmarksToolbar = (Toolbar) findViewById(R.id.toolbar_bookmarks);
        ImageView bookmarksBackIcon = (ImageView) bookmarksToolbar.findViewById( R.id.iconnnn );
        // The iconnnn view inside the bookmarks toolbar takes the user back from the bookmarks
        // panel. It repeats the first branch of onBackPressed: show the main layout, hide the
        // bookmarks layout, and reset the bookmarks entry's look and divider.
        bookmarksBackIcon.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mainLayout.setVisibility(View.VISIBLE);
                bookmarkLayout.setVisibility(View.GONE);
                bookmarksText.setBackgroundResource(android.R.color.transparent);
                bookmarksText.setTextColor(getResources().getColor(R.color.drawer_text_color));
                bookmarkLine.setVisibility(View.VISIBLE);

            }
        });
        // A second setSupportActionBar call replaces the first, so the bookmarks toolbar ends up
        // as the support action bar. The getSupportActionBar().setDisplayShowTitleEnabled(false) call is repeated for it.
        setSupportActionBar(bookmarksToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        // Each toolbar has its own menu button, looked up inside that toolbar and not in the whole
        // layout, and both open the same drawer.
        menuButton = (ImageView) mainToolbar.findViewById(R.id.menutest);
        bookmarkMenuButton = (ImageView) bookmarksToolbar.findViewById(R.id.menu_bookmarks);
        drawerContent = (LinearLayout) findViewById(R.id.drawerlytt);
        // The cross button is looked up in the whole layout; onClick handles its id by closing the
        // drawers.
        crossButton= (ImageView) findViewById(R.id.cross_id);

        learningText= (TextView)findViewById(R.id.learning_id);
        memorizingText= (TextView) findViewById(R.id.memorizing_id);
        downloadQuranText= (TextView) findViewById(R.id.down_quran_id);
        bookmarksText= (TextView) findViewById(R.id.book_marks_id);
        reminderText= (TextView) findViewById(R.id.reminder_id);
        personalNoteText= (TextView) findViewById(R.id.personal_note_id);
        instructionText= (TextView) findViewById(R.id.intruction_id);
        aboutText= (TextView) findViewById(R.id.about_id);
        languageText= (TextView) findViewById(R.id.language_id);

        // init view
        learningLine= (View) findViewById(R.id.learning_line);
        memorizingLine= (View) findViewById(R.id.memorizing_line);
        downloadLine= (View) findViewById(R.id.download_line);
        reminderLine= (View) findViewById(R.id.reminder_line);
        personalLine= (View) findViewById(R.id.personal_line);
        instructionLine= (View) findViewById(R.id.instruc_line);
        aboutLine= (View) findViewById(R.id.about_line);
        bookmarkLine= (View) findViewById(R.id.bookmark_line);

        mainLayout= (RelativeLayout) findViewById(R.id.main_parent);
        bookmarkLayout= (RelativeLayout) findViewById(R.id.book_mark_layout);


        // Second autocomplete field, autocompleteVie. It uses the same sura_name_test suggestions
        // as the notes field, but its popup clicks go to PersonalNotesSuraSearchListener.
        dropdownLayout = android.R.layout.simple_dropdown_item_1line;
        suraNames = getResources().getStringArray(R.array.sura_name_test);
        suraList = Arrays.asList(suraNames);
        suraAdapter = new ArrayAdapter<String>(this, dropdownLayout, suraList);
        autoComplete = (KMPAutoComplTextView) findViewById(R.id.autocompleteVie);
        String[] searchSuggestions = getResources().getStringArray(R.array.sura_name_test);
        autoComplete.setDatas(Arrays.asList(searchSuggestions));
        autoComplete.setOnPopupItemClickListener(new PersonalNotesSuraSearchListener(this));

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // GravityCompat.START is the leading edge, which is the left in left-to-right
                // layouts and the right in right-to-left ones, so the drawer follows the mirroring
                // decided by the locale.
                drawerLayout.openDrawer(android.support.v4.view.GravityCompat.START);
            }
        });
        bookmarkMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                drawerLayout.openDrawer(android.support.v4.view.GravityCompat.START);
            }
        });

        // Created with this activity as its context and kept in a field.
        notesStore = new PersonalNotesDbHelper(this);

        notesDbHelper = new NotesDbHelper(this);
        listView = (ListView) findViewById(R.id.list_view);
        // The adapter is built from the list returned by notesDbHelper.getAllNotes(), and
        // notesDbHelper is passed along with it.
        notesAdapter = new NotesAdapter(this, notesDbHelper.getAllNotes(), notesDbHelper);
        // notifyDataSetChanged is called before the adapter is attached, and setAdapter then makes
        // the list read the rows.
        notesAdapter.notifyDataSetChanged();
        listView.setAdapter(notesAdapter);

        // A second getAllNotes call, so this list is separate from the one held by the adapter and
        // is used only for the debug log loop below.
        List<Note> notes = notesDbHelper.getAllNotes();

        for (Note note : notes) {

            // Each note's id, ayat and note fields are written at debug level under the tag "Name:
            // ". The words in the message are fixed text, whatever the fields hold.
            String log = "Id: "+note.id+" ,Name: " + note.ayat + " ,Phone: " + note.note;
            // Writing Contacts to log
            Log.d("Name: ", log);
        }



        // setOnclickListener for layout items
        crossButton.setOnClickListener(this);
        // Ten views share this activity as their click listener, and onClick has a case for each
        // of their ids.
        learningText.setOnClickListener(this);
        memorizingText.setOnClickListener(this);
        downloadQuranText.setOnClickListener(this);
        bookmarksText.setOnClickListener(this);
        reminderText.setOnClickListener(this);
        personalNoteText.setOnClickListener(this);
        instructionText.setOnClickListener(this);
        aboutText.setOnClickListener(this);
        languageText.setOnClickListener(this);

        // Restores whether the update dialog was already answered, so a recreated activity (for
        // example after rotation) does not show it again. The key must match the one written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            dialogShown = savedInstanceState.getBoolean("si_showed_dialog", false);
        }
        // pageStore and translationUpdater are read in this method but never assigned in
        // this class. They have to be populated before this point, or these lines throw.
        lastPageObservable = pageStore.lastPage.observe();

        Intent intent = getIntent();
        // The prompt needs all three conditions: the extras exist, the transUp extra is true
        // (getBoolean falls back to false when it is missing), and dialogShown is still false
        // after any restore from saved state.
        if (intent != null) {
            final Bundle extras = intent.getExtras();
            if (extras != null && extras.getBoolean("transUp", false) && !dialogShown) {
                // Set before the dialog is built, so a later recreation in this launch knows the
                // prompt has already been raised.
                dialogShown = true;

                final AlertDialog.Builder dBuilder = new AlertDialog.Builder(this);
                dBuilder.setMessage(R.string.translation_updates_available);
                // Not cancelable, so the prompt can only be closed through its two buttons or by
                // onDestroy's dismiss.
                dBuilder.setCancelable(false);
                // Both button listeners come from factory methods that receive this activity.
                dBuilder.setPositiveButton(R.string.translation_dialog_yes, TranslationManagerClickListener.createTranslationManagerListener(this));
                dBuilder.setNegativeButton(R.string.translation_dialog_later, DismissClickListener.createDismissListener(this));
                // The created dialog is kept in the field so that onDestroy can dismiss it and
                // onSaveInstanceState can tell it was raised.
                dialog = dBuilder.create();
                dialog.show();
            }

            // Only an intent carrying this exact action string gets the last-page consumer.
            if ("com.garvalix.labs.androidquran.last_page".equals(intent.getAction())) {
                // observeOn moves the emissions to the main thread before PersonalNotesIntConsumer
                // receives them. Because onPause clears disposables, this subscription lasts only
                // until the first pause.
                disposables.add(lastPageObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new PersonalNotesIntConsumer(this)));
            }
        }

        // refresh the translations list once the last update is more than ten days old
        if (!translationsChecked) {
            // Worked example: DAY_IN_MILLIS * 10 is 864,000,000 ms. A last update 11 days ago
            // gives a gap of 950,400,000 ms, which exceeds the limit, so an update starts. At
            // exactly 10 days the strict greater-than does not fire.
            long lastUpdateTime = preferences.getLastTranslationsUpdate();
            Timber.d("checking whether we should update translations..");
            if (System.currentTimeMillis() - lastUpdateTime > DAY_IN_MILLIS * 10) {
                Timber.d("updating translations list...");
                // The flag is set before the update is started, so another onCreate in this
                // process will not start a second refresh.
                translationsChecked = true;
                translationUpdater.updateTranslations(true);
            }
        }

         // Subclassed only to add keyboard hiding while the drawer slides. onDrawerOpened simply
         // defers to the base class.
         drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close){
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);

                // Runs on every slide step. When nothing has focus a null token is passed, so the
                // keyboard is hidden whichever view holds it.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow((null == getCurrentFocus()) ? null :
                        getCurrentFocus().getWindowToken(), 0);
            }
        };
        // The toggle is registered with the drawer before syncState() is called on it.
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();


    }

    /**
     * Each drawer case follows the same pattern: close the drawers, highlight the tapped entry,
     * hide its divider, reset the other entries, then act. The reset cases do not touch the
     * bookmarks entry, which is reset only when the bookmarks panel is left.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // The cross button only closes the drawer and changes no styling.
            case R.id.cross_id:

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

                // The learning entry opens QuranDataActivity without finishing this one, so back
                // returns here. The memorizing, reminder, instruction and about entries behave the
                // same way.
                Intent intent = new Intent( PersonalNotes.this, QuranDataActivity.class);
                startActivity(intent);



                break;
            case R.id.memorizing_id:

                drawerLayout.closeDrawers();
                memorizingText.setBackground(ContextCompat.getDrawable(this, R.drawable.menu_background_new));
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

                Intent memorizingIntent = new Intent( PersonalNotes.this, MemorizingOption.class);
                startActivity(memorizingIntent);
                break;
            case R.id.down_quran_id:

                drawerLayout.closeDrawers();
                downloadQuranText.setBackground(ContextCompat.getDrawable(this, R.drawable.menu_background_new));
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


                // The download entry only shows an alert with a title and a message and no
                // buttons. Builder.show() creates the dialog and shows it in one call.
                AlertDialog.Builder builder = new AlertDialog.Builder(PersonalNotes.this);
                builder.setTitle(getResources().getString(R.string.alert)).setMessage(
                        getResources().getString(R.string.feature_not_available)).show();

                break;
            case R.id.book_marks_id:

                drawerLayout.closeDrawers();
                // Only the bookmarks entry is highlighted here and the others keep their current
                // look. The highlight is undone when the panel is closed.
                bookmarksText.setBackground(ContextCompat.getDrawable(this, R.drawable.menu_background_new));
                bookmarksText.setTextColor(getResources().getColor(R.color.white));
                bookmarkLine.setVisibility(View.GONE);


                // The whole main content is swapped for the bookmarks panel inside this same
                // activity, not in a new screen.
                mainLayout.setVisibility(View.GONE);
                bookmarkLayout.setVisibility(View.VISIBLE);

                // A new BookmarksFragment is created and committed into bookmark_main on every tap
                // of this entry.
                FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
                // replace removes any fragment already in bookmark_main, so repeated taps leave
                // only one BookmarksFragment there. commit is asynchronous and the fragment
                // appears after the transaction runs.
                trans.replace(R.id.bookmark_main, new BookmarksFragment());
                trans.commit();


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

                Intent reminderIntent = new Intent( PersonalNotes.this, ReminderActivity.class);
                startActivity(reminderIntent);
                break;
            case R.id.personal_note_id:

                drawerLayout.closeDrawers();
                // The personal-notes entry is this screen itself, so the case only restyles the
                // entries and starts nothing.
                personalNoteText.setBackground(ContextCompat.getDrawable(this, R.drawable.menu_background_new));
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

                Intent helpIntent = new Intent( PersonalNotes.this, HelpActivity.class);
                startActivity(helpIntent);
                break;
            case R.id.about_id:

                drawerLayout.closeDrawers();
                aboutText.setBackground(ContextCompat.getDrawable(this, R.drawable.menu_background_new));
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

                Intent aboutIntent = new Intent( PersonalNotes.this, About.class);
                startActivity(aboutIntent);
                break;
            case R.id.language_id:

                drawerLayout.closeDrawers();
                // The language entry has no divider line, so only its background and text color
                // are changed.
                languageText.setBackground(ContextCompat.getDrawable(this, R.drawable.menu_background_new));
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

                // the label names the language to switch to; apply it and restart
                String lang= languageText .getText().toString();
                Locale myLocale;
                if(lang.equals("عربى")){
                    myLocale = new Locale("ar");
                    // The locale is applied to this activity's resources first, then to the
                    // application context's resources.
                    setLocale(this,myLocale);
                    Context context = getApplicationContext();
                    // Compares object identity. The application context is normally a different
                    // object from the activity, so both resources get the locale and the activity
                    // restarts.
                    if(this!=  context) {
                        setLocale( context,myLocale );
                        // The activity restarts with its original intent, so its extras and action
                        // come back. With no saved state, dialogShown starts false again, and a
                        // transUp extra would raise the prompt again.
                        Intent restartIntent = getIntent();
                        finish();
                        startActivity(restartIntent);
                    }

                }
                else if(lang.equals("English")){
                    myLocale = new Locale("en");
                    setLocale(this,myLocale);
                    Context context = getApplicationContext();
                    if(this!=  context) {
                        setLocale( context,myLocale );
                        Intent restartIntent = getIntent();
                        finish();
                        startActivity(restartIntent);
                    }
                }

                break;
            default:
                break;
        }
    }
    /**
     * The Configuration returned by getResources is changed in place. Its locale is set, on API 17
     * (JELLY_BEAN_MR1) and above its layout direction follows that locale (for example "ar" gives
     * right-to-left), and updateConfiguration then applies it to those resources.
     */
    private static void setLocale(Context context, Locale locale) {
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        config.locale = locale;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            config.setLayoutDirection(config.locale);
        }
        res.updateConfiguration(config, res.getDisplayMetrics());

    }


    @Override
    public void onResume() {
        // Added to disposables on every resume. onPause calls disposables.clear(), so this call and
        // that one have to stay paired.
        disposables.add(lastPageObservable.subscribe());
        super.onResume();

        // Worked example: onCreate saw no mirroring (initialState false). If the Arabic-layout
        // preference is turned on elsewhere and the user comes back, isLayoutMirrored() returns
        // true, and the activity finishes and restarts with its own intent so the layout is built
        // again in the new direction.
        if (isLayoutMirrored() != initialState) {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        } else {
            // This branch runs only when no restart is needed. It starts the audio service with
            // the STOP action.
            startService(AudioServiceIntents.create(this, "com.garvalix.labs.androidquran.action.STOP"));
        }
        // Set even on the restart path, after finish() has been called.
        paused = false;
    }

    @Override
    protected void onPause() {
        // clear() disposes every subscription in the container, including the last-page consumer
        // added in onCreate. Unlike dispose(), it leaves the container usable for the next
        // onResume.
        disposables.clear();
        paused = true;
        super.onPause();
    }

    /**
     * The layout counts as mirrored if either source reports true. It is evaluated in onCreate and
     * again in every onResume.
     */
    private boolean isLayoutMirrored() {
        return preferences.useArabicLayout() || LocaleUtils.isRtl();
    }

    @Override
    public void onSupportActionModeFinished(ActionMode mode) {
        // The field is reset before the superclass is notified, so it is null once no action mode
        // remains.
        actionMode = null;
        super.onSupportActionModeFinished(mode);
    }

    @Override
    public void onSupportActionModeStarted(ActionMode mode) {
        actionMode = mode;
        super.onSupportActionModeStarted(mode);
    }

    /**
     * Back first closes the bookmarks panel, if it is open, and stays on this screen. Otherwise it
     * leaves this screen for the main activity.
     */
    @Override
    public void onBackPressed() {

        if (bookmarkLayout.getVisibility() == View.VISIBLE) {
            mainLayout.setVisibility(View.VISIBLE);
            bookmarkLayout.setVisibility(View.GONE);
            bookmarksText.setBackgroundResource(android.R.color.transparent);
            bookmarksText.setTextColor(getResources().getColor(R.color.drawer_text_color));
            bookmarkLine.setVisibility(View.VISIBLE);
        }
        else{
            Intent intent = new Intent( getApplicationContext(), Albayan_Main.class);
            // With CLEAR_TOP, a running Albayan_Main instance in the task is brought to the front
            // and the activities above it are removed. This activity is then finished explicitly.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            PersonalNotes.this.finish();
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

    /**
     * Worked trace of the saved flag: if this instance raised the prompt, dialogShown is true and
     * dialog is non-null, so false is saved. If the flag came from saved state and no prompt was
     * built here, dialogShown is true and dialog is null, so true is saved. With no prompt at all,
     * false is saved.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // A prompt still unanswered when the screen is saved counts as not shown, so the
        // recreated screen shows it again.
        // Persists the dialog flag under the same key that onCreate reads back.
        outState.putBoolean("si_showed_dialog", dialogShown && dialog == null);
        super.onSaveInstanceState(outState);
    }

    /**
     * Opens PagerActivity at the given page with the translation preference from
     * preferences.shouldJumpToTranslation(). The page number is passed on unchecked.
     */
    public final void openPage(int page) {
        Intent viewIntent = new Intent(this, PagerActivity.class);
        viewIntent.putExtra("page", page);
        viewIntent.putExtra("jumpToTranslation", preferences.shouldJumpToTranslation());
        startActivity(viewIntent);
    }

}
