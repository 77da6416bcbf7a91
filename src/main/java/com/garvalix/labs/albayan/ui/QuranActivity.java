/*
 * Runs the Quran index screen. onCreate builds a table of juz headers and sura rows. It wires two
 * autocomplete sura pickers that open a reader page by name, sets up a side drawer whose entries
 * restyle themselves and launch other screens, and fills a tabbed pager of sura list fragments.
 * Reading is reached through openPager or openPagerAt, which start PagerActivity with a page and
 * optional highlight extras. Several pieces of state are shared across lifecycle callbacks: the
 * rtl flag fixed at creation, the CompositeDisposable that onResume fills and onPause clears, and
 * the translation prompt tracked by dialog and dialogShown. A locale switch from the drawer
 * rewrites the resource configuration and restarts the activity.
 */
package com.garvalix.labs.albayan.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.IndexRow;
import android.support.v7.AudioServiceIntents;
import android.support.v7.AppSettings;
import android.support.v7.LocaleUtils;
import android.support.v7.QuranMetadata;
import android.support.v7.SettingsStore;
import android.support.v7.DataStore;
import android.support.v7.widget.Toolbar;
import android.support.v7.QuranActivityIndexListener;
import android.support.v7.QuranActivityTranslationListener;
import android.support.v7.QuranActivityDismissListener;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ActionMode;
import android.support.v7.AddTagDialog;
import android.support.v7.BookmarksFragment;
import android.support.v7.SuraListFragment;
import android.support.v7.TagBookmarkDialog;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.refactor.kmpautotextview.KMPAutoComplTextView;

import com.garvalix.labs.albayan.About;
import com.garvalix.labs.albayan.Albayan_Main;
import com.garvalix.labs.albayan.HelpActivity;
import com.garvalix.labs.albayan.MemorizingOption;
import com.garvalix.labs.albayan.PersonalNotes;
import com.garvalix.labs.albayan.QuranApplication;
import com.garvalix.labs.albayan.R;
import com.garvalix.labs.albayan.ReminderActivity;
import com.garvalix.labs.albayan.widgets.SlidingTabLayout;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import timber.log.Timber;

/**
 * Hosts the index screen and is also the AddTagHost for TagBookmarkDialog through
 * showAddTagDialog. It is the single click listener for the drawer's close button and every drawer
 * entry, and onClick tells them apart by view id.
 */
public class QuranActivity extends QuranActionBarActivity implements
		TagBookmarkDialog.AddTagHost, View.OnClickListener {

	/**
	 * Holds the support action mode while one is active and is null otherwise. Only the two
	 * action-mode callbacks below write it.
	 */
	private ActionMode actionMode;
	public ActionBarDrawerToggle drawerToggle;
	/**
	 * True after onPause and false after onResume. onResume sets it only at its end, after the
	 * restart check and the audio service intent.
	 */
	public boolean paused;
	/**
	 * The translation-update prompt built in onCreate, or null when this instance never showed it.
	 * onDestroy dismisses it, and onSaveInstanceState checks whether it is set.
	 */
	public AlertDialog dialog = null;
	/**
	 * Read once in onCreate from isLayoutMirrored and never reassigned. onResume compares it with
	 * a fresh reading and restarts the activity when they differ. IndexPagerAdapter uses it to
	 * mirror positions.
	 */
	private boolean rtl;
	public AppSettings settings;
	/**
	 * Not assigned anywhere in this class. onCreate reads dataManager.lastPage only after
	 * applicationComponent.inject(this), so the field has to be filled by then or that read
	 * throws.
	 */
	public SettingsStore dataManager;
	/**
	 * Also not assigned in this class. It is used only for updateTranslations(true), when the
	 * ten-day check at the end of onCreate passes.
	 */
	public DataStore translationUpdater;

	/**
	 * Owns every Rx subscription this activity makes. The last-page intent path and onResume add
	 * to it, and onPause clears it.
	 */
	private CompositeDisposable subscriptions;
	/**
	 * Obtained once in onCreate from dataManager.lastPage.observe(). onResume subscribes to it
	 * again on each resume.
	 */
	public Observable<Integer> lastPageObservable;
	/**
	 * Set when the translation prompt is shown, so a later onCreate for the same saved state does
	 * not show it twice. It is restored from si_showed_dialog.
	 */
	private boolean dialogShown = false;
	LinearLayout drawerContainer;
	ImageView closeButton, menuButton, bookmarksMenuButton;
	RelativeLayout bookmarkLayout, mainLayout;
	private TextView learningText, memorizingText, downloadText, bookmarkText,
			reminderText, personalNoteText, instructionText, aboutText,

			languageText, indexTitle;
	private View learningLine, bookmarkLine, memorizingLine, downloadLine,
			reminderLine, personalLine, instructionLine, aboutLine;
	DrawerLayout drawerLayout;
	ViewPager indexPager;
	LinearLayout indexDesign;

	/**
	 * Tab title string ids by position. tabTitlesRtl holds the same ids in the same order, so a
	 * position yields the same title whether or not rtl is set. The array length, 3, also decides
	 * which item onCreate selects under rtl.
	 */
	private static int[] tabTitles = { R.string.quran_sura,
			R.string.menu_bookmarks, R.string.quran_juz2 };
	private static int[] tabTitlesRtl = { R.string.quran_sura,
			R.string.menu_bookmarks, R.string.quran_juz2 };

	/**
	 * suraNames, suraNameList and suraAdapter all come from the sura_name_test array. The two
	 * autocomplete views load that array again through their own setDatas calls.
	 */
	String[] suraNames;
	int dropdownLayout;
	List<String> suraNameList;
	ArrayAdapter<String> suraAdapter;
	KMPAutoComplTextView autoCompleteView, autoCompleteViewSecondary;

	/**
	 * Shared by every instance of this activity in the process. Once it is true, onCreate no
	 * longer reads the last update time at all.
	 */
	private static boolean translationsChecked = false;

	/**
	 * English name of the current resource language, for example "Arabic" for an ar locale. Only
	 * the exact values Arabic and English pick custom fonts in onCreate.
	 */
	private String languageName;

	/**
	 * Index table of juz header rows and sura rows in page order. onCreate builds it once, and
	 * getSuraInfos hands out this same array.
	 */
	private IndexRow[] suraInfos;

	/**
	 * Builds the whole screen in one pass. In order: the juz and sura table, the two name pickers,
	 * the toolbars, the drawer and its fonts, the tab pager, the translation prompt, the last-page
	 * subscription and the translation update check. The position of refreshLocale and the order
	 * of settings, rtl and lastPageObservable matter, as noted at each step.
	 */
	@Override
	@SuppressWarnings({ "unchecked", "unused" })
	public void onCreate(Bundle savedInstanceState) {

		QuranApplication application = (QuranApplication) getApplication();
		// Runs before super.onCreate, so the resources this activity reads and inflates below
		// already use the refreshed locale.
		application.refreshLocale(this, false);

		super.onCreate(savedInstanceState);

		// Runs after super.onCreate. dataManager and translationUpdater are read later in this
		// method and are not assigned anywhere in this class.
		application.applicationComponent.inject(this);

		indexDesign = findViewById(R.id.index_design);
		setContentView(R.layout.quran_index);

		// 144 is 30 juz headers plus 114 sura rows. index counts the rows written, so it reaches
		// 144 only when every sura lands under some juz.
		suraInfos = new IndexRow[144];
		int index = 0;
		Resources resources = getResources();
		resources.getBoolean(R.bool.show_surat_prefix);
		boolean showSuraNameTranslation = resources
				.getBoolean(R.bool.show_sura_names_translation);
		// one header entry per juz, followed by the suras that start inside it
		int sura = 1;
		// sura is declared outside this loop, so the inner loop resumes where the previous juz
		// stopped. Each sura is visited once across all 30 passes, in ascending order.
		for (int juz = 1; juz <= 30; juz++) {
			IndexRow.Builder juzBuilder = new IndexRow.Builder();
			juzBuilder.rowType = IndexRow.TYPE_HEADER;
			juzBuilder.text = "Juz";
			// A header row carries the juz's first page and the fixed text Juz. No sura number is
			// set on it.
			juzBuilder.page = QuranMetadata.JUZ_START_PAGES[juz - 1];
			suraInfos[index++] = juzBuilder.build();

			// QuranMetadata.JUZ_START_PAGES[juz] is treated as the start of the next juz on the same
			// scale as the QuranMetadata.SURA_START_PAGES sura pages. The last juz has no
			// successor, so 605 is used, which is past the highest page (604) that openPager is
			// given below. That way every remaining sura falls into juz 30.
			int nextJuzPage = juz == 30 ? 605 : QuranMetadata.JUZ_START_PAGES[juz];
			for (; sura <= 114; sura++) {
				// A sura goes under the current juz while its start page is below the next juz's
				// start page. For example, say the next juz started on page 22 and suras 2 and 3
				// started on pages 2 and 50. Sura 2 would be added, and the loop would break at
				// sura 3 with sura still 3. Sura 3 would then be tested again against the
				// following juz's bound.
				if (QuranMetadata.SURA_START_PAGES[sura - 1] >= nextJuzPage)
					break;
				IndexRow.Builder suraBuilder = new IndexRow.Builder();
				// The displayed name depends on the show_sura_names_translation resource flag. The
				// row metadata comes from getSuraDetails for the same sura number.
				suraBuilder.text = QuranMetadata.getSuraName(this, sura,
						showSuraNameTranslation);
				suraBuilder.metadata = QuranMetadata.getSuraDetails(this, sura);
				suraBuilder.sura = sura;
				// Sura numbers are 1-based and SURA_START_PAGES is 0-based, hence sura - 1, as in
				// the break test above.
				suraBuilder.page = QuranMetadata.SURA_START_PAGES[sura - 1];
				suraInfos[index++] = suraBuilder.build();
			}
		}

		Locale locale = getResources().getConfiguration().locale;
		// getDisplayLanguage(Locale.ENGLISH) names the language in English whatever the current
		// locale is, which is what the font checks further down compare against.
		languageName = locale.getDisplayLanguage(Locale.ENGLISH);

		bookmarkLayout = findViewById(R.id.book_mark_layout);
		mainLayout = findViewById(R.id.main_layout);

		subscriptions = new CompositeDisposable();
		// settings must be assigned before the next line, because isLayoutMirrored calls
		// settings.useArabicLayout().
		settings = AppSettings.getInstance(this);
		rtl = isLayoutMirrored();
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		// The home icon inside the main toolbar. Its click handler is attached further down.
		final ImageView view = toolbar.findViewById(R.id.iconnn);

		dropdownLayout = android.R.layout.simple_dropdown_item_1line;
		suraNames = (getResources().getStringArray(R.array.sura_name_test));
		// Arrays.asList wraps the array without copying it, so suraNameList has the array's fixed
		// size and shares its elements.
		suraNameList = Arrays.asList(suraNames);
		suraAdapter = new ArrayAdapter<String>(this, dropdownLayout,
				suraNameList);

		// Both pickers are wired the same way: each gets the sura name list and a popup click
		// handler that turns the chosen name into a page.
		autoCompleteView = (KMPAutoComplTextView) findViewById(R.id.autocompleteView);
		autoCompleteViewSecondary = (KMPAutoComplTextView) findViewById(R.id.autocompleteVie);

		autoCompleteViewSecondary.setDatas(Arrays.asList(getResources()
				.getStringArray(R.array.sura_name_test)));

		// Handles a picked suggestion. It compares the text exactly with equals, in sura order,
		// against each sura's Arabic name and its English transliteration, then calls openPager
		// with that sura's page. If the text matches no name, nothing opens. Several names share a
		// page: for example, Infitar and Mutaffifin both go to 587, and the last three names all
		// go to 604.
		autoCompleteViewSecondary
				.setOnPopupItemClickListener(new KMPAutoComplTextView.OnPopupItemClickListener() {

					@Override
					public void onPopupItemClick(CharSequence text) {
						String suraName = text.toString();
						// The comparison is case- and whitespace-sensitive, so "fatihah", or
						// "Fatihah" with a trailing space, falls through every branch.
						if (suraName.equals("الفاتحة") || suraName.equals("Fatihah")) {
							openPager(1);
						} else if (suraName.equals("البقرة")
								|| suraName.equals("Baqarah")) {
							// Pages rise with sura order, from 1 for the first entry to 604 for
							// the last. Only the page is passed, so the reader opens with no sura
							// or ayah highlighted.
							openPager(2);
						} else if (suraName.equals("آل عمران")
								|| suraName.equals("Aal-E-Imran")) {
							openPager(50);
						} else if (suraName.equals("النساء")
								|| suraName.equals("An-Nisa")) {
							openPager(77);
						} else if (suraName.equals("المائدة")
								|| suraName.equals("Maaidah")) {
							openPager(106);
						} else if (suraName.equals("اﻷنعام")
								|| suraName.equals("Anaam")) {
							openPager(128);
						} else if (suraName.equals("اﻷعراف")
								|| suraName.equals("Araaf")) {
							openPager(151);
						} else if (suraName.equals("اﻷنفال")
								|| suraName.equals("Anfal")) {
							openPager(177);
						} else if (suraName.equals("التوبة")
								|| suraName.equals("At-Tawbah")) {
							openPager(187);
						} else if (suraName.equals("يونس")
								|| suraName.equals("Yunus")) {
							openPager(208);
						} else if (suraName.equals("هود") || suraName.equals("Hud")) {
							openPager(221);
						} else if (suraName.equals("يوسف")
								|| suraName.equals("Yusuf")) {
							openPager(235);
						} else if (suraName.equals("الرعد")
								|| suraName.equals("Ar-Raad")) {
							openPager(249);
						} else if (suraName.equals("إبراهيم")
								|| suraName.equals("Ibrahim")) {
							openPager(255);
						} else if (suraName.equals("الحجر")
								|| suraName.equals("Hijr")) {
							openPager(262);
						} else if (suraName.equals("النحل")
								|| suraName.equals("An-Nahl")) {
							openPager(267);
						} else if (suraName.equals("اﻹسراء")
								|| suraName.equals("Isra")) {
							openPager(282);
						} else if (suraName.equals("الكهف")
								|| suraName.equals("Kahf")) {
							openPager(293);
						} else if (suraName.equals("مريم")
								|| suraName.equals("Maryam")) {
							openPager(305);
						} else if (suraName.equals("طه") || suraName.equals("Ta-Ha")) {
							openPager(312);
						} else if (suraName.equals("اﻷنبياء")
								|| suraName.equals("Anbiya")) {
							openPager(322);
						} else if (suraName.equals("الحج") || suraName.equals("Hajj")) {
							openPager(332);
						} else if (suraName.equals("المؤمنون")
								|| suraName.equals("Muminun")) {
							openPager(342);
						} else if (suraName.equals("النور")
								|| suraName.equals("An-Nur")) {
							openPager(350);
						} else if (suraName.equals("الفرقان")
								|| suraName.equals("Furqan")) {
							openPager(359);
						} else if (suraName.equals("الشعراء")
								|| suraName.equals("Ash-Shuara")) {
							openPager(367);
						} else if (suraName.equals("النمل")
								|| suraName.equals("An-Naml")) {
							openPager(377);
						} else if (suraName.equals("القصص")
								|| suraName.equals("Qasas")) {
							openPager(385);
						} else if (suraName.equals("العنكبوت")
								|| suraName.equals("Ankabut")) {
							openPager(396);
						} else if (suraName.equals("الروم")
								|| suraName.equals("Ar-Rum")) {
							openPager(404);
						} else if (suraName.equals("لقمان")
								|| suraName.equals("Luqman")) {
							openPager(411);
						} else if (suraName.equals("السجدة")
								|| suraName.equals("As-Sajdah")) {
							openPager(415);
						} else if (suraName.equals("\u0627\ufef7\u062d\u0632\u0627\u0628")
								|| suraName.equals("Ahzab")) {
							openPager(418);
						} else if (suraName.equals("سبأ") || suraName.equals("Saba")) {
							openPager(428);
						} else if (suraName.equals("فاطر") || suraName.equals("Fatir")) {
							openPager(434);
						} else if (suraName.equals("يس")
								|| suraName.equals("Ya-Seen")) {
							openPager(440);
						} else if (suraName.equals("الصافات")
								|| suraName.equals("As-Saaffat")) {
							openPager(446);
						} else if (suraName.equals("ص") || suraName.equals("Sad")) {
							openPager(453);
						} else if (suraName.equals("الزمر")
								|| suraName.equals("Az-Zumar")) {
							openPager(458);
						} else if (suraName.equals("غافر")
								|| suraName.equals("Ghafir")) {
							openPager(467);
						} else if (suraName.equals("فصلت")
								|| suraName.equals("Fussilat")) {
							openPager(477);
						} else if (suraName.equals("الشورى")
								|| suraName.equals("Ash-Shura")) {
							openPager(483);
						} else if (suraName.equals("الزخرف")
								|| suraName.equals("Az-Zukhruf")) {
							openPager(489);
						} else if (suraName.equals("الدخان")
								|| suraName.equals("Ad-Dukhan")) {
							openPager(496);
						} else if (suraName.equals("الجاثية")
								|| suraName.equals("Jathiya")) {
							openPager(499);
						} else if (suraName.equals("اﻷحقاف")
								|| suraName.equals("Ahqaf")) {
							openPager(502);
						} else if (suraName.equals("محمد")
								|| suraName.equals("Muhammad")) {
							openPager(507);
						} else if (suraName.equals("الفتح")
								|| suraName.equals("Fath")) {
							openPager(511);
						} else if (suraName.equals("الحجرات")
								|| suraName.equals("Hujurat")) {
							openPager(515);
						} else if (suraName.equals("ق") || suraName.equals("Qaf")) {
							openPager(518);
						} else if (suraName.equals("الذاريات")
								|| suraName.equals("Adh-Dhariyat")) {
							openPager(520);
						} else if (suraName.equals("الطور")
								|| suraName.equals("At-Tur")) {
							openPager(523);
						} else if (suraName.equals("النجم")
								|| suraName.equals("An-Najm")) {
							openPager(526);
						} else if (suraName.equals("القمر")
								|| suraName.equals("Qamar")) {
							openPager(528);
						} else if (suraName.equals("الرحمن")
								|| suraName.equals("Ar-Rahman")) {
							openPager(531);
						} else if (suraName.equals("الواقعة")
								|| suraName.equals("Waqiah")) {
							openPager(534);
						} else if (suraName.equals("الحديد")
								|| suraName.equals("Hadid")) {
							openPager(537);
						} else if (suraName.equals("المجادلة")
								|| suraName.equals("Mujadila")) {
							openPager(542);
						} else if (suraName.equals("الحشر")
								|| suraName.equals("Hashr")) {
							openPager(545);
						} else if (suraName.equals("الممتحنة")
								|| suraName.equals("Mumtahana")) {
							openPager(549);
						} else if (suraName.equals("الصف")
								|| suraName.equals("As-Saf")) {
							openPager(551);
						} else if (suraName.equals("الجمعة")
								|| suraName.equals("Jumuah")) {
							openPager(553);
						} else if (suraName.equals("المنافقون")
								|| suraName.equals("Munafiqun")) {
							openPager(554);
						} else if (suraName.equals("التغابن")
								|| suraName.equals("At-Taghabun")) {
							openPager(556);
						} else if (suraName.equals("الطلاق")
								|| suraName.equals("At-Talaq")) {
							openPager(558);
						} else if (suraName.equals("التحريم")
								|| suraName.equals("At-Tahrim")) {
							openPager(560);
						} else if (suraName.equals("الملك") || suraName.equals("Mulk")) {
							openPager(562);
						} else if (suraName.equals("القلم")
								|| suraName.equals("Qalam")) {
							openPager(564);
						} else if (suraName.equals("الحاقة")
								|| suraName.equals("Haqqah")) {
							openPager(566);
						} else if (suraName.equals("المعارج")
								|| suraName.equals("Maarij")) {
							openPager(568);
						} else if (suraName.equals("نوح") || suraName.equals("Nuh")) {
							openPager(570);
						} else if (suraName.equals("الجن") || suraName.equals("Jinn")) {
							openPager(572);
						} else if (suraName.equals("المزمل")
								|| suraName.equals("Muzzammil")) {
							openPager(574);
						} else if (suraName.equals("المدثر")
								|| suraName.equals("Muddaththir")) {
							openPager(575);
						} else if (suraName.equals("القيامة")
								|| suraName.equals("Qiyamah")) {
							openPager(577);
						} else if (suraName.equals("اﻹنسان")
								|| suraName.equals("Insan")) {
							openPager(578);
						} else if (suraName.equals("المرسلات")
								|| suraName.equals("Mursalat")) {
							openPager(580);
						} else if (suraName.equals("النبأ")
								|| suraName.equals("An-Naba")) {
							openPager(582);
						} else if (suraName.equals("النازعات")
								|| suraName.equals("An-Naziaat")) {
							openPager(583);
						} else if (suraName.equals("عبس") || suraName.equals("Abasa")) {
							openPager(585);
						} else if (suraName.equals("التكوير")
								|| suraName.equals("At-Takwir")) {
							openPager(586);
						} else if (suraName.equals("الانفطار")
								|| suraName.equals("Infitar")) {
							openPager(587);
						} else if (suraName.equals("المطففين")
								|| suraName.equals("Mutaffifin")) {
							// Same page as the previous entry. openPager gets only the page, so
							// both names land on page 587 and the reader cannot tell which one was
							// picked.
							openPager(587);
						} else if (suraName.equals("الانشقاق")
								|| suraName.equals("Inshiqaq")) {
							openPager(589);
						} else if (suraName.equals("البروج")
								|| suraName.equals("Buruj")) {
							openPager(590);
						} else if (suraName.equals("الطارق")
								|| suraName.equals("At-Tariq")) {
							openPager(591);
						} else if (suraName.equals("اﻷعلى")
								|| suraName.equals("Ala")) {
							openPager(591);
						} else if (suraName.equals("الغاشية")
								|| suraName.equals("Ghashiyah")) {
							openPager(592);
						} else if (suraName.equals("الفجر")
								|| suraName.equals("Fajr")) {
							openPager(593);
						} else if (suraName.equals("البلد")
								|| suraName.equals("Balad")) {
							openPager(594);
						} else if (suraName.equals("الشمس")
								|| suraName.equals("Ash-Shams")) {
							openPager(595);
						} else if (suraName.equals("الليل")
								|| suraName.equals("Layl")) {
							openPager(595);
						} else if (suraName.equals("الضحى")
								|| suraName.equals("Ad-Dhuhaa")) {
							openPager(596);
						} else if (suraName.equals("الشرح")
								|| suraName.equals("Sharh")) {
							openPager(596);
						} else if (suraName.equals("التين")
								|| suraName.equals("At-Tin")) {
							openPager(597);
						} else if (suraName.equals("العلق")
								|| suraName.equals("Alaq")) {
							openPager(597);
						} else if (suraName.equals("القدر")
								|| suraName.equals("Qadr")) {
							openPager(598);
						} else if (suraName.equals("البينة")
								|| suraName.equals("Bayyinah")) {
							openPager(598);
						} else if (suraName.equals("الزلزلة")
								|| suraName.equals("Az-Zalzalah")) {
							openPager(599);
						} else if (suraName.equals("العاديات")
								|| suraName.equals("Adiyat")) {
							openPager(599);
						} else if (suraName.equals("القارعة")
								|| suraName.equals("Qariah")) {
							openPager(600);
						} else if (suraName.equals("التكاثر")
								|| suraName.equals("At-Takathur")) {
							openPager(600);
						} else if (suraName.equals("العصر") || suraName.equals("Asr")) {
							openPager(601);
						} else if (suraName.equals("الهمزة")
								|| suraName.equals("Humazah")) {
							openPager(601);
						} else if (suraName.equals("الفيل") || suraName.equals("Fil")) {
							openPager(601);
						} else if (suraName.equals("قريش")
								|| suraName.equals("Quraysh")) {
							openPager(602);
						} else if (suraName.equals("الماعون")
								|| suraName.equals("Maaun")) {
							openPager(602);
						} else if (suraName.equals("الكوثر")
								|| suraName.equals("Kawthar")) {
							openPager(602);
						} else if (suraName.equals("الكافرون")
								|| suraName.equals("Kafirun")) {
							openPager(603);
						} else if (suraName.equals("النصر")
								|| suraName.equals("An-Nasr")) {
							openPager(603);
						} else if (suraName.equals("المسد")
								|| suraName.equals("Masad")) {
							openPager(603);
						} else if (suraName.equals("اﻹخلاص")
								|| suraName.equals("Ikhlas")) {
							openPager(604);
						} else if (suraName.equals("الفلق")
								|| suraName.equals("Falaq")) {
							openPager(604);
						} else if (suraName.equals("الناس")
								|| suraName.equals("An-Nas")) {
							// The final branch. Nothing runs after the chain, so an unmatched name
							// leaves the screen as it was.
							openPager(604);
						}

					}
				});

		autoCompleteView.setDatas(Arrays.asList(getResources()
				.getStringArray(R.array.sura_name_test)));
		// Carries the same name-to-page table as the handler on autoCompleteViewSecondary. A page
		// changed in one table must be changed in the other for the two fields to agree.
		autoCompleteView
				.setOnPopupItemClickListener(new KMPAutoComplTextView.OnPopupItemClickListener() {

					@Override
					public void onPopupItemClick(CharSequence text) {
						String suraName = text.toString();
						// Same exact-match rule: the popup text must equal one of the stored
						// Arabic or English names, or no page opens.
						if (suraName.equals("الفاتحة") || suraName.equals("Fatihah")) {
							openPager(1);
						} else if (suraName.equals("البقرة")
								|| suraName.equals("Baqarah")) {
							openPager(2);
						} else if (suraName.equals("آل عمران")
								|| suraName.equals("Aal-E-Imran")) {
							openPager(50);
						} else if (suraName.equals("النساء")
								|| suraName.equals("An-Nisa")) {
							openPager(77);
						} else if (suraName.equals("المائدة")
								|| suraName.equals("Maaidah")) {
							openPager(106);
						} else if (suraName.equals("اﻷنعام")
								|| suraName.equals("Anaam")) {
							openPager(128);
						} else if (suraName.equals("اﻷعراف")
								|| suraName.equals("Araaf")) {
							openPager(151);
						} else if (suraName.equals("اﻷنفال")
								|| suraName.equals("Anfal")) {
							openPager(177);
						} else if (suraName.equals("التوبة")
								|| suraName.equals("At-Tawbah")) {
							openPager(187);
						} else if (suraName.equals("يونس")
								|| suraName.equals("Yunus")) {
							openPager(208);
						} else if (suraName.equals("هود") || suraName.equals("Hud")) {
							openPager(221);
						} else if (suraName.equals("يوسف")
								|| suraName.equals("Yusuf")) {
							openPager(235);
						} else if (suraName.equals("الرعد")
								|| suraName.equals("Ar-Raad")) {
							openPager(249);
						} else if (suraName.equals("إبراهيم")
								|| suraName.equals("Ibrahim")) {
							openPager(255);
						} else if (suraName.equals("الحجر")
								|| suraName.equals("Hijr")) {
							openPager(262);
						} else if (suraName.equals("النحل")
								|| suraName.equals("An-Nahl")) {
							openPager(267);
						} else if (suraName.equals("اﻹسراء")
								|| suraName.equals("Isra")) {
							openPager(282);
						} else if (suraName.equals("الكهف")
								|| suraName.equals("Kahf")) {
							openPager(293);
						} else if (suraName.equals("مريم")
								|| suraName.equals("Maryam")) {
							openPager(305);
						} else if (suraName.equals("طه") || suraName.equals("Ta-Ha")) {
							openPager(312);
						} else if (suraName.equals("اﻷنبياء")
								|| suraName.equals("Anbiya")) {
							openPager(322);
						} else if (suraName.equals("الحج") || suraName.equals("Hajj")) {
							openPager(332);
						} else if (suraName.equals("المؤمنون")
								|| suraName.equals("Muminun")) {
							openPager(342);
						} else if (suraName.equals("النور")
								|| suraName.equals("An-Nur")) {
							openPager(350);
						} else if (suraName.equals("الفرقان")
								|| suraName.equals("Furqan")) {
							openPager(359);
						} else if (suraName.equals("الشعراء")
								|| suraName.equals("Ash-Shuara")) {
							openPager(367);
						} else if (suraName.equals("النمل")
								|| suraName.equals("An-Naml")) {
							openPager(377);
						} else if (suraName.equals("القصص")
								|| suraName.equals("Qasas")) {
							openPager(385);
						} else if (suraName.equals("العنكبوت")
								|| suraName.equals("Ankabut")) {
							openPager(396);
						} else if (suraName.equals("الروم")
								|| suraName.equals("Ar-Rum")) {
							openPager(404);
						} else if (suraName.equals("لقمان")
								|| suraName.equals("Luqman")) {
							openPager(411);
						} else if (suraName.equals("السجدة")
								|| suraName.equals("As-Sajdah")) {
							openPager(415);
						} else if (suraName.equals("\u0627\ufef7\u062d\u0632\u0627\u0628")
								|| suraName.equals("Ahzab")) {
							openPager(418);
						} else if (suraName.equals("سبأ") || suraName.equals("Saba")) {
							openPager(428);
						} else if (suraName.equals("فاطر") || suraName.equals("Fatir")) {
							openPager(434);
						} else if (suraName.equals("يس")
								|| suraName.equals("Ya-Seen")) {
							openPager(440);
						} else if (suraName.equals("الصافات")
								|| suraName.equals("As-Saaffat")) {
							openPager(446);
						} else if (suraName.equals("ص") || suraName.equals("Sad")) {
							openPager(453);
						} else if (suraName.equals("الزمر")
								|| suraName.equals("Az-Zumar")) {
							openPager(458);
						} else if (suraName.equals("غافر")
								|| suraName.equals("Ghafir")) {
							openPager(467);
						} else if (suraName.equals("فصلت")
								|| suraName.equals("Fussilat")) {
							openPager(477);
						} else if (suraName.equals("الشورى")
								|| suraName.equals("Ash-Shura")) {
							openPager(483);
						} else if (suraName.equals("الزخرف")
								|| suraName.equals("Az-Zukhruf")) {
							openPager(489);
						} else if (suraName.equals("الدخان")
								|| suraName.equals("Ad-Dukhan")) {
							openPager(496);
						} else if (suraName.equals("الجاثية")
								|| suraName.equals("Jathiya")) {
							openPager(499);
						} else if (suraName.equals("اﻷحقاف")
								|| suraName.equals("Ahqaf")) {
							openPager(502);
						} else if (suraName.equals("محمد")
								|| suraName.equals("Muhammad")) {
							openPager(507);
						} else if (suraName.equals("الفتح")
								|| suraName.equals("Fath")) {
							openPager(511);
						} else if (suraName.equals("الحجرات")
								|| suraName.equals("Hujurat")) {
							openPager(515);
						} else if (suraName.equals("ق") || suraName.equals("Qaf")) {
							openPager(518);
						} else if (suraName.equals("الذاريات")
								|| suraName.equals("Adh-Dhariyat")) {
							openPager(520);
						} else if (suraName.equals("الطور")
								|| suraName.equals("At-Tur")) {
							openPager(523);
						} else if (suraName.equals("النجم")
								|| suraName.equals("An-Najm")) {
							openPager(526);
						} else if (suraName.equals("القمر")
								|| suraName.equals("Qamar")) {
							openPager(528);
						} else if (suraName.equals("الرحمن")
								|| suraName.equals("Ar-Rahman")) {
							openPager(531);
						} else if (suraName.equals("الواقعة")
								|| suraName.equals("Waqiah")) {
							openPager(534);
						} else if (suraName.equals("الحديد")
								|| suraName.equals("Hadid")) {
							openPager(537);
						} else if (suraName.equals("المجادلة")
								|| suraName.equals("Mujadila")) {
							openPager(542);
						} else if (suraName.equals("الحشر")
								|| suraName.equals("Hashr")) {
							openPager(545);
						} else if (suraName.equals("الممتحنة")
								|| suraName.equals("Mumtahana")) {
							openPager(549);
						} else if (suraName.equals("الصف")
								|| suraName.equals("As-Saf")) {
							openPager(551);
						} else if (suraName.equals("الجمعة")
								|| suraName.equals("Jumuah")) {
							openPager(553);
						} else if (suraName.equals("المنافقون")
								|| suraName.equals("Munafiqun")) {
							openPager(554);
						} else if (suraName.equals("التغابن")
								|| suraName.equals("At-Taghabun")) {
							openPager(556);
						} else if (suraName.equals("الطلاق")
								|| suraName.equals("At-Talaq")) {
							openPager(558);
						} else if (suraName.equals("التحريم")
								|| suraName.equals("At-Tahrim")) {
							openPager(560);
						} else if (suraName.equals("الملك") || suraName.equals("Mulk")) {
							openPager(562);
						} else if (suraName.equals("القلم")
								|| suraName.equals("Qalam")) {
							openPager(564);
						} else if (suraName.equals("الحاقة")
								|| suraName.equals("Haqqah")) {
							openPager(566);
						} else if (suraName.equals("المعارج")
								|| suraName.equals("Maarij")) {
							openPager(568);
						} else if (suraName.equals("نوح") || suraName.equals("Nuh")) {
							openPager(570);
						} else if (suraName.equals("الجن") || suraName.equals("Jinn")) {
							openPager(572);
						} else if (suraName.equals("المزمل")
								|| suraName.equals("Muzzammil")) {
							openPager(574);
						} else if (suraName.equals("المدثر")
								|| suraName.equals("Muddaththir")) {
							openPager(575);
						} else if (suraName.equals("القيامة")
								|| suraName.equals("Qiyamah")) {
							openPager(577);
						} else if (suraName.equals("اﻹنسان")
								|| suraName.equals("Insan")) {
							openPager(578);
						} else if (suraName.equals("المرسلات")
								|| suraName.equals("Mursalat")) {
							openPager(580);
						} else if (suraName.equals("النبأ")
								|| suraName.equals("An-Naba")) {
							openPager(582);
						} else if (suraName.equals("النازعات")
								|| suraName.equals("An-Naziaat")) {
							openPager(583);
						} else if (suraName.equals("عبس") || suraName.equals("Abasa")) {
							openPager(585);
						} else if (suraName.equals("التكوير")
								|| suraName.equals("At-Takwir")) {
							openPager(586);
						} else if (suraName.equals("الانفطار")
								|| suraName.equals("Infitar")) {
							openPager(587);
						} else if (suraName.equals("المطففين")
								|| suraName.equals("Mutaffifin")) {
							openPager(587);
						} else if (suraName.equals("الانشقاق")
								|| suraName.equals("Inshiqaq")) {
							openPager(589);
						} else if (suraName.equals("البروج")
								|| suraName.equals("Buruj")) {
							openPager(590);
						} else if (suraName.equals("الطارق")
								|| suraName.equals("At-Tariq")) {
							openPager(591);
						} else if (suraName.equals("اﻷعلى")
								|| suraName.equals("Ala")) {
							openPager(591);
						} else if (suraName.equals("الغاشية")
								|| suraName.equals("Ghashiyah")) {
							openPager(592);
						} else if (suraName.equals("الفجر")
								|| suraName.equals("Fajr")) {
							openPager(593);
						} else if (suraName.equals("البلد")
								|| suraName.equals("Balad")) {
							openPager(594);
						} else if (suraName.equals("الشمس")
								|| suraName.equals("Ash-Shams")) {
							openPager(595);
						} else if (suraName.equals("الليل")
								|| suraName.equals("Layl")) {
							openPager(595);
						} else if (suraName.equals("الضحى")
								|| suraName.equals("Ad-Dhuhaa")) {
							openPager(596);
						} else if (suraName.equals("الشرح")
								|| suraName.equals("Sharh")) {
							openPager(596);
						} else if (suraName.equals("التين")
								|| suraName.equals("At-Tin")) {
							openPager(597);
						} else if (suraName.equals("العلق")
								|| suraName.equals("Alaq")) {
							openPager(597);
						} else if (suraName.equals("القدر")
								|| suraName.equals("Qadr")) {
							openPager(598);
						} else if (suraName.equals("البينة")
								|| suraName.equals("Bayyinah")) {
							openPager(598);
						} else if (suraName.equals("الزلزلة")
								|| suraName.equals("Az-Zalzalah")) {
							openPager(599);
						} else if (suraName.equals("العاديات")
								|| suraName.equals("Adiyat")) {
							openPager(599);
						} else if (suraName.equals("القارعة")
								|| suraName.equals("Qariah")) {
							openPager(600);
						} else if (suraName.equals("التكاثر")
								|| suraName.equals("At-Takathur")) {
							openPager(600);
						} else if (suraName.equals("العصر") || suraName.equals("Asr")) {
							openPager(601);
						} else if (suraName.equals("الهمزة")
								|| suraName.equals("Humazah")) {
							openPager(601);
						} else if (suraName.equals("الفيل") || suraName.equals("Fil")) {
							openPager(601);
						} else if (suraName.equals("قريش")
								|| suraName.equals("Quraysh")) {
							openPager(602);
						} else if (suraName.equals("الماعون")
								|| suraName.equals("Maaun")) {
							openPager(602);
						} else if (suraName.equals("الكوثر")
								|| suraName.equals("Kawthar")) {
							openPager(602);
						} else if (suraName.equals("الكافرون")
								|| suraName.equals("Kafirun")) {
							openPager(603);
						} else if (suraName.equals("النصر")
								|| suraName.equals("An-Nasr")) {
							openPager(603);
						} else if (suraName.equals("المسد")
								|| suraName.equals("Masad")) {
							openPager(603);
						} else if (suraName.equals("اﻹخلاص")
								|| suraName.equals("Ikhlas")) {
							openPager(604);
						} else if (suraName.equals("الفلق")
								|| suraName.equals("Falaq")) {
							openPager(604);
						} else if (suraName.equals("الناس")
								|| suraName.equals("An-Nas")) {
							// An-Nas is the last name checked and, like Ikhlas and Falaq, resolves
							// to 604.
							openPager(604);
						}

					}
				});

		// The home icon opens Albayan_Main and then finishes this activity, so back from the main
		// screen does not return to this instance.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(QuranActivity.this,
						Albayan_Main.class);
				startActivity(intent);
				finish();

			}
		});

		// The main toolbar becomes the action bar, and showing the title is turned off right
		// after.
		setSupportActionBar(toolbar);

		getSupportActionBar().setDisplayShowTitleEnabled(false);

		Toolbar toolbarBookmark = (Toolbar) findViewById(R.id.toolbar_bookmarks);
		ImageView viewBookmark = (ImageView) toolbarBookmark
				.findViewById(R.id.iconnnn);
		// The bookmark toolbar's icon reaches Albayan_Main differently. NEW_TASK combined with
		// CLEAR_TASK clears the whole task, this activity included, so no finish call is needed
		// here.
		viewBookmark.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(QuranActivity.this,
						Albayan_Main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
			}
		});

		// Sets the same main toolbar again with the same title setting, so the action bar stays
		// the main toolbar and never becomes toolbarBookmark.
		setSupportActionBar(toolbar);

		getSupportActionBar().setDisplayShowTitleEnabled(false);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			// setTitle still stores app_name, but with the title display turned off above, it is
			// not drawn.
			actionBar.setTitle(R.string.app_name);
		}

		indexTitle = findViewById(R.id.index_title);
		// Only the exact display names Arabic and English change the index title's font. Arabic
		// also sets a 12sp size. Any other language keeps the font and size from the layout.
		if (languageName.equals("Arabic")) {

			Typeface typeface = Typeface.createFromAsset(getAssets(),
					"arabic_bold.TTF");
			indexTitle.setTypeface(typeface);
			indexTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

		} else if (languageName.equals("English")) {

			Typeface typeface = Typeface.createFromAsset(getAssets(),
					"english_text.TTF");
			indexTitle.setTypeface(typeface);

		}

		drawerLayout = findViewById(R.id.drawer);
		menuButton = toolbar.findViewById(R.id.menutest);
		bookmarksMenuButton = toolbarBookmark.findViewById(R.id.menu_bookmarks);
		drawerContainer = findViewById(R.id.drawerlytt);
		closeButton = findViewById(R.id.cross_id);
		learningText = findViewById(R.id.learning_id);
		memorizingText = findViewById(R.id.memorizing_id);
		downloadText = findViewById(R.id.down_quran_id);
		bookmarkText = findViewById(R.id.bookmark_id);
		reminderText = findViewById(R.id.reminder_id);
		personalNoteText = findViewById(R.id.personal_note_id);
		instructionText = findViewById(R.id.intruction_id);
		aboutText = findViewById(R.id.about_id);
		languageText = findViewById(R.id.language_id);

		learningLine = findViewById(R.id.learning_line);
		memorizingLine = findViewById(R.id.memorizing_line);
		downloadLine = findViewById(R.id.download_line);
		bookmarkLine = findViewById(R.id.bookmark_line);
		reminderLine = findViewById(R.id.reminder_line);
		personalLine = findViewById(R.id.personal_line);
		instructionLine = findViewById(R.id.instruc_line);
		aboutLine = findViewById(R.id.about_line);

		drawerLayout.setDrawerListener(drawerToggle);
		closeButton.setOnClickListener(this);
		learningText.setOnClickListener(this);
		memorizingText.setOnClickListener(this);
		downloadText.setOnClickListener(this);
		reminderText.setOnClickListener(this);
		personalNoteText.setOnClickListener(this);
		instructionText.setOnClickListener(this);
		aboutText.setOnClickListener(this);
		languageText.setOnClickListener(this);
		bookmarkText.setOnClickListener(this);

		// The toggle is created here. addDrawerListener below is where this instance gets
		// registered, and syncState then makes its indicator match whether the drawer is open.
		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close) {
			@Override
			public void onDrawerOpened(View view) {
				super.onDrawerOpened(view);
			}

			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {
				super.onDrawerSlide(drawerView, slideOffset);

				// hide the keyboard while the drawer slides
				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// getCurrentFocus is null when no view has focus. Then there is no window token to
				// hide against, and nothing is done.
				View focusedView = getCurrentFocus();
				if (focusedView != null) {
					inputMethodManager.hideSoftInputFromWindow(
							focusedView.getWindowToken(), 0);
				}
			}
		};
		drawerLayout.addDrawerListener(drawerToggle);
		drawerToggle.syncState();

		// Both toolbars carry a menu button, and both open the same drawerContainer, so the drawer
		// works whether the main or the bookmark layout is showing.
		menuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				drawerLayout.openDrawer(drawerContainer);
			}
		});
		bookmarksMenuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				drawerLayout.openDrawer(drawerContainer);
			}
		});

		// Drawer entries follow the same language rule as the title: arabic_normal at 12sp for
		// Arabic, english_text at the layout size for English, and the layout font otherwise.
		if (languageName.equals("Arabic")) {

			Typeface typeface = Typeface.createFromAsset(getAssets(),
					"arabic_normal.TTF");
			learningText.setTypeface(typeface);
			memorizingText.setTypeface(typeface);
			bookmarkText.setTypeface(typeface);
			downloadText.setTypeface(typeface);
			reminderText.setTypeface(typeface);
			personalNoteText.setTypeface(typeface);
			instructionText.setTypeface(typeface);
			aboutText.setTypeface(typeface);
			languageText.setTypeface(typeface);
			learningText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			memorizingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			bookmarkText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			downloadText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			reminderText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			personalNoteText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			instructionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			aboutText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			languageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

		} else if (languageName.equals("English")) {

			Typeface typeface = Typeface.createFromAsset(getAssets(),
					"english_text.TTF");
			learningText.setTypeface(typeface);
			memorizingText.setTypeface(typeface);
			bookmarkText.setTypeface(typeface);
			downloadText.setTypeface(typeface);
			reminderText.setTypeface(typeface);
			personalNoteText.setTypeface(typeface);
			instructionText.setTypeface(typeface);
			aboutText.setTypeface(typeface);
			languageText.setTypeface(typeface);

		}

		indexPager = findViewById(R.id.index_pager);
		// A limit of 3 keeps up to three pages on each side of the current one alive. With
		// getCount returning 1, only one page exists.
		indexPager.setOffscreenPageLimit(3);
		QuranActivity.IndexPagerAdapter adapter = new QuranActivity.IndexPagerAdapter(
				getSupportFragmentManager());
		// The adapter reads rtl, which was set near the top of onCreate, so the position mapping
		// is already fixed when the pager first asks for a fragment.
		indexPager.setAdapter(adapter);

		SlidingTabLayout slidingTabLayout = findViewById(R.id.indicator);
		// setViewPager is called after setAdapter, so the pager already has its adapter when the
		// tab strip is attached to it.
		slidingTabLayout.setViewPager(indexPager);
		slidingTabLayout
				.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
					@Override
					public int getIndicatorColor(int position) {
						// Every tab position gets the same indicator color, detailText.
						return getResources().getColor(R.color.detailText);
					}
				});

		if (rtl) { // when rtl is set, the first item on the left should be activated
			// tabTitles.length - 1 is 2. ViewPager keeps the current item inside the adapter's
			// range, so with one page reported it stays on item 0.
			indexPager.setCurrentItem(tabTitles.length - 1);
		}

		// Restores the flag that onSaveInstanceState stores under the same key, so an answered
		// translation dialog is not shown again after a configuration change.
		if (savedInstanceState != null) {
			dialogShown = savedInstanceState.getBoolean("si_showed_dialog",
					false);
		}

		// lastPageObservable must exist before onResume subscribes to it. onResume always follows
		// onCreate, so assigning it here covers every resume.
		lastPageObservable = dataManager.lastPage.observe();

		Intent intent = getIntent();
		if (intent != null) {
			Bundle extras = intent.getExtras();
			if (extras != null) {
				// The prompt appears only when the launching intent sets transUp and neither this
				// instance nor its saved state has shown it yet. It cannot be cancelled with back
				// or an outside touch, so one of its two buttons must be chosen.
				if (extras.getBoolean("transUp", false) && !dialogShown) {
					dialogShown = true;

					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setMessage(R.string.translation_updates_available);
					builder.setCancelable(false);
					// The Yes and Later buttons get listeners built from this activity. This class
					// does not set dialog back to null, so after the prompt is shown the field
					// stays set.
					builder.setPositiveButton(R.string.translation_dialog_yes,
							QuranActivityTranslationListener.create(this));
					builder.setNegativeButton(R.string.translation_dialog_later,
							QuranActivityDismissListener.create(this));
					dialog = builder.create();
					dialog.show();
				}
			}

			// Only an intent whose action equals this exact string subscribes
			// QuranActivityIndexListener to the last page, with values delivered on the main
			// thread. The subscription sits in subscriptions, so the first onPause clears it, and
			// onResume does not add the listener back.
			if ("com.garvalix.labs.androidquran.last_page".equals(intent
					.getAction())) {
				subscriptions.add(lastPageObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new QuranActivityIndexListener(this)));
			}

		}

		if (!translationsChecked) {
			long lastUpdateTimestamp = settings.getLastTranslationsUpdate();
			Timber.d("checking whether we should update translations..");
			// 10 * 24 * 3600 * 1000 is 864,000,000 ms, ten days, which still fits in an int and is
			// widened to long for the comparison. If the last update is 11 days old, the
			// difference is 950,400,000 and the update starts. At 9 days it is 777,600,000, and
			// nothing happens.
			if (System.currentTimeMillis() - lastUpdateTimestamp > (10 * 24 * 3600 * 1000)) {
				Timber.d("updating translations list...");
				// The flag is static, so it lives as long as the process. It is set only when an
				// update is actually started, so every onCreate repeats the check until ten days
				// have passed since settings.getLastTranslationsUpdate().
				translationsChecked = true;
				translationUpdater.updateTranslations(true);
			}
		}
	}

	/**
	 * Handles the close button and every drawer entry. Each entry case closes the drawers and
	 * gives its own text the menu_background_new background, white text and a hidden separator.
	 * Most cases then reset the other entries to a transparent background and drawer_text_color
	 * with their lines visible, and only then act. The language entry has no line of its own, so
	 * only its background and color ever change.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.cross_id:
			// Closing shuts the drawer only. The entry styles stay as they were.
			drawerLayout.closeDrawers();

			break;

		case R.id.learning_id:
			drawerLayout.closeDrawers();
			learningText
					.setBackground(ContextCompat.getDrawable(this, R.drawable.menu_background_new));
			learningText.setTextColor(getResources().getColor(R.color.white));
			learningLine.setVisibility(View.GONE);

			bookmarkText.setBackgroundResource(android.R.color.transparent);
			bookmarkText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			bookmarkLine.setVisibility(View.VISIBLE);
			memorizingText.setBackgroundResource(android.R.color.transparent);
			memorizingText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			memorizingLine.setVisibility(View.VISIBLE);
			downloadText.setBackgroundResource(android.R.color.transparent);
			downloadText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			downloadLine.setVisibility(View.VISIBLE);
			reminderText.setBackgroundResource(android.R.color.transparent);
			reminderText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			reminderLine.setVisibility(View.VISIBLE);
			personalNoteText.setBackgroundResource(android.R.color.transparent);
			personalNoteText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			personalLine.setVisibility(View.VISIBLE);
			instructionText.setBackgroundResource(android.R.color.transparent);
			instructionText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			instructionLine.setVisibility(View.VISIBLE);
			aboutText.setBackgroundResource(android.R.color.transparent);
			aboutText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			aboutLine.setVisibility(View.VISIBLE);
			languageText.setBackgroundResource(android.R.color.transparent);
			languageText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));

			// Learning starts no screen. If the bookmark view is showing, this is the step that
			// brings the main layout back and hides the bookmarks.
			if (bookmarkLayout.getVisibility() == View.VISIBLE) {

				mainLayout.setVisibility(View.VISIBLE);
				bookmarkLayout.setVisibility(View.GONE);
			}

			break;

		case R.id.memorizing_id:
			drawerLayout.closeDrawers();
			memorizingText.setBackground(ContextCompat.getDrawable(this,
					R.drawable.menu_background_new));
			memorizingText.setTextColor(getResources().getColor(R.color.white));
			memorizingLine.setVisibility(View.GONE);

			learningText.setBackgroundResource(android.R.color.transparent);
			learningText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			learningLine.setVisibility(View.VISIBLE);
			downloadText.setBackgroundResource(android.R.color.transparent);
			downloadText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			downloadLine.setVisibility(View.VISIBLE);
			reminderText.setBackgroundResource(android.R.color.transparent);
			reminderText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			reminderLine.setVisibility(View.VISIBLE);
			personalNoteText.setBackgroundResource(android.R.color.transparent);
			personalNoteText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			personalLine.setVisibility(View.VISIBLE);
			instructionText.setBackgroundResource(android.R.color.transparent);
			instructionText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			instructionLine.setVisibility(View.VISIBLE);
			aboutText.setBackgroundResource(android.R.color.transparent);
			aboutText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			aboutLine.setVisibility(View.VISIBLE);
			languageText.setBackgroundResource(android.R.color.transparent);
			languageText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));

			// The styles change before MemorizingOption starts, so the drawer shows memorizing as
			// selected when the user comes back.
			startActivity(new Intent(this, MemorizingOption.class));

			break;

		case R.id.down_quran_id:
			drawerLayout.closeDrawers();
			downloadText.setBackground(ContextCompat.getDrawable(this,
					R.drawable.menu_background_new));
			downloadText.setTextColor(getResources().getColor(R.color.white));
			downloadLine.setVisibility(View.GONE);

			learningText.setBackgroundResource(android.R.color.transparent);
			learningText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			learningLine.setVisibility(View.VISIBLE);
			memorizingText.setBackgroundResource(android.R.color.transparent);
			memorizingText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			memorizingLine.setVisibility(View.VISIBLE);
			reminderText.setBackgroundResource(android.R.color.transparent);
			reminderText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			reminderLine.setVisibility(View.VISIBLE);
			personalNoteText.setBackgroundResource(android.R.color.transparent);
			personalNoteText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			personalLine.setVisibility(View.VISIBLE);
			instructionText.setBackgroundResource(android.R.color.transparent);
			instructionText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			instructionLine.setVisibility(View.VISIBLE);
			aboutText.setBackgroundResource(android.R.color.transparent);
			aboutText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			aboutLine.setVisibility(View.VISIBLE);
			languageText.setBackgroundResource(android.R.color.transparent);
			languageText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));

			// Download starts no screen. It shows a dialog with the alert title and the
			// feature_not_available message. The dialog has no buttons and is cancelable by
			// default, since setCancelable is not called.
			new AlertDialog.Builder(this)
					.setTitle(getResources().getString(R.string.alert))
					.setMessage(getResources().getString(R.string.feature_not_available))
					.show();

			break;

		case R.id.bookmark_id:

			// Apart from styling itself, the bookmarks case resets only the learning entry. The
			// other entries keep whatever style they already had.
			drawerLayout.closeDrawers();
			learningText.setBackgroundResource(android.R.color.transparent);
			learningText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			learningLine.setVisibility(View.VISIBLE);
			bookmarkText.setBackground(ContextCompat.getDrawable(this,
					R.drawable.menu_background_new));
			bookmarkText.setTextColor(getResources().getColor(R.color.white));
			bookmarkLine.setVisibility(View.GONE);

			// Swaps the main view for the bookmark view and puts a new BookmarksFragment into
			// bookmark_main. replace removes any fragment already there, so repeated taps still
			// leave exactly one.
			mainLayout.setVisibility(View.GONE);
			bookmarkLayout.setVisibility(View.VISIBLE);

			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.bookmark_main, new BookmarksFragment());
			// commit schedules the transaction on the main thread instead of running it at once,
			// so the fragment appears shortly after this method returns.
			transaction.commit();

			break;

		case R.id.reminder_id:

			drawerLayout.closeDrawers();
			reminderText.setBackground(ContextCompat.getDrawable(this,
					R.drawable.menu_background_new));
			reminderText.setTextColor(getResources().getColor(R.color.white));
			reminderLine.setVisibility(View.GONE);

			learningText.setBackgroundResource(android.R.color.transparent);
			learningText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			learningLine.setVisibility(View.VISIBLE);
			memorizingText.setBackgroundResource(android.R.color.transparent);
			memorizingText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			memorizingLine.setVisibility(View.VISIBLE);
			downloadText.setBackgroundResource(android.R.color.transparent);
			downloadText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			downloadLine.setVisibility(View.VISIBLE);
			personalNoteText.setBackgroundResource(android.R.color.transparent);
			personalNoteText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			personalLine.setVisibility(View.VISIBLE);
			instructionText.setBackgroundResource(android.R.color.transparent);
			instructionText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			instructionLine.setVisibility(View.VISIBLE);
			aboutText.setBackgroundResource(android.R.color.transparent);
			aboutText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			aboutLine.setVisibility(View.VISIBLE);
			languageText.setBackgroundResource(android.R.color.transparent);
			languageText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));

			// The reminder, personal notes, help and about cases share one pattern: restyle, then
			// start their own activity with no extras. This activity stays underneath them.
			startActivity(new Intent(this, ReminderActivity.class));

			break;

		case R.id.personal_note_id:
			drawerLayout.closeDrawers();
			personalNoteText.setBackground(ContextCompat.getDrawable(this,
					R.drawable.menu_background_new));
			personalNoteText.setTextColor(getResources()
					.getColor(R.color.white));
			personalLine.setVisibility(View.GONE);

			learningText.setBackgroundResource(android.R.color.transparent);
			learningText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			learningLine.setVisibility(View.VISIBLE);
			memorizingText.setBackgroundResource(android.R.color.transparent);
			memorizingText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			memorizingLine.setVisibility(View.VISIBLE);
			downloadText.setBackgroundResource(android.R.color.transparent);
			downloadText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			downloadLine.setVisibility(View.VISIBLE);
			reminderText.setBackgroundResource(android.R.color.transparent);
			reminderText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			reminderLine.setVisibility(View.VISIBLE);
			instructionText.setBackgroundResource(android.R.color.transparent);
			instructionText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			instructionLine.setVisibility(View.VISIBLE);
			aboutText.setBackgroundResource(android.R.color.transparent);
			aboutText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			aboutLine.setVisibility(View.VISIBLE);
			languageText.setBackgroundResource(android.R.color.transparent);
			languageText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));

			startActivity(new Intent(this, PersonalNotes.class));

			break;

		case R.id.intruction_id:
			drawerLayout.closeDrawers();
			instructionText.setBackground(ContextCompat.getDrawable(this,
					R.drawable.menu_background_new));
			instructionText.setTextColor(getResources().getColor(R.color.white));
			instructionLine.setVisibility(View.GONE);

			learningText.setBackgroundResource(android.R.color.transparent);
			learningText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			learningLine.setVisibility(View.VISIBLE);
			memorizingText.setBackgroundResource(android.R.color.transparent);
			memorizingText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			memorizingLine.setVisibility(View.VISIBLE);
			downloadText.setBackgroundResource(android.R.color.transparent);
			downloadText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			downloadLine.setVisibility(View.VISIBLE);
			reminderText.setBackgroundResource(android.R.color.transparent);
			reminderText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			reminderLine.setVisibility(View.VISIBLE);
			personalNoteText.setBackgroundResource(android.R.color.transparent);
			personalNoteText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			personalLine.setVisibility(View.VISIBLE);
			aboutText.setBackgroundResource(android.R.color.transparent);
			aboutText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			aboutLine.setVisibility(View.VISIBLE);
			languageText.setBackgroundResource(android.R.color.transparent);
			languageText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));

			startActivity(new Intent(this, HelpActivity.class));

			break;

		case R.id.about_id:
			drawerLayout.closeDrawers();
			aboutText.setBackground(ContextCompat.getDrawable(this,
					R.drawable.menu_background_new));
			aboutText.setTextColor(getResources().getColor(R.color.white));
			aboutLine.setVisibility(View.GONE);

			learningText.setBackgroundResource(android.R.color.transparent);
			learningText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			learningLine.setVisibility(View.VISIBLE);
			memorizingText.setBackgroundResource(android.R.color.transparent);
			memorizingText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			memorizingLine.setVisibility(View.VISIBLE);
			downloadText.setBackgroundResource(android.R.color.transparent);
			downloadText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			downloadLine.setVisibility(View.VISIBLE);
			reminderText.setBackgroundResource(android.R.color.transparent);
			reminderText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			reminderLine.setVisibility(View.VISIBLE);
			personalNoteText.setBackgroundResource(android.R.color.transparent);
			personalNoteText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			personalLine.setVisibility(View.VISIBLE);
			instructionText.setBackgroundResource(android.R.color.transparent);
			instructionText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			instructionLine.setVisibility(View.VISIBLE);
			languageText.setBackgroundResource(android.R.color.transparent);
			languageText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));

			startActivity(new Intent(this, About.class));

			break;

		// Unlike the other entries, the language case restyles first and then may leave through
		// the early return below without reaching break. The restyling has already been applied by
		// then.
		case R.id.language_id:
			drawerLayout.closeDrawers();
			languageText.setBackground(ContextCompat.getDrawable(this,
					R.drawable.menu_background_new));
			languageText.setTextColor(getResources().getColor(R.color.white));

			learningText.setBackgroundResource(android.R.color.transparent);
			learningText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			learningLine.setVisibility(View.VISIBLE);
			memorizingText.setBackgroundResource(android.R.color.transparent);
			memorizingText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			memorizingLine.setVisibility(View.VISIBLE);
			downloadText.setBackgroundResource(android.R.color.transparent);
			downloadText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			downloadLine.setVisibility(View.VISIBLE);
			reminderText.setBackgroundResource(android.R.color.transparent);
			reminderText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			reminderLine.setVisibility(View.VISIBLE);
			personalNoteText.setBackgroundResource(android.R.color.transparent);
			personalNoteText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			personalLine.setVisibility(View.VISIBLE);
			instructionText.setBackgroundResource(android.R.color.transparent);
			instructionText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			instructionLine.setVisibility(View.VISIBLE);
			aboutText.setBackgroundResource(android.R.color.transparent);
			aboutText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			aboutLine.setVisibility(View.VISIBLE);

			// The target locale comes from the entry's current label. "عربى" selects Arabic and
			// "English" selects English. Any other label returns before the locale
			// changes, after the drawer is closed and the entries are restyled.
			String label = languageText.getText().toString();
			Locale locale = null;
			if (label.equals("عربى")) {
				locale = new Locale("ar");

			} else if (label.equals("English")) {
				locale = new Locale("en");

			} else {
				return;
			}
			// The activity's own resources are updated first, then the application context's. The
			// two contexts are compared with equals.
			setLocale(this, locale);
			Context applicationContext = this.getApplicationContext();
			// When the application context is a different object, it gets the locale too. The
			// activity then finishes and starts again with its own launching intent, so onCreate
			// rebuilds every view under the new locale.
			if (!this.equals(applicationContext)) {
				setLocale(applicationContext, locale);
				Intent refresh = getIntent();
				finish();
				startActivity(refresh);
			}

			break;

		default:
			break;
		}
		;

	}

	/**
	 * Writes the locale into the Configuration returned by getConfiguration and pushes it with
	 * updateConfiguration, so the change applies to that context's Resources object. Layout
	 * direction follows the locale only from JELLY_BEAN_MR1 on, where setLayoutDirection exists.
	 * On older versions only the locale changes.
	 */
	private static void setLocale(Context context, Locale locale) {
		Resources resources = context.getResources();
		Configuration configuration = resources.getConfiguration();

		configuration.locale = locale;
		if ((android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)) {
			configuration.setLayoutDirection(configuration.locale);
		}
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
	}

	/**
	 * Runs before super.onResume(). It pairs with subscriptions.clear() in onPause, so each resume
	 * adds the subscription again after each pause.
	 */
	@Override
	public void onResume() {
		// subscribe() with no consumer keeps the last-page stream subscribed while resumed,
		// without handling its values. The Disposable goes into subscriptions so onPause can clear
		// it.
		subscriptions.add(lastPageObservable.subscribe());
		super.onResume();

		// rtl is fixed when the activity is created. If the setting or the check in LocaleUtils
		// changed while the activity was in the background, the activity restarts so the tab order
		// and layout direction match again.
		if (isLayoutMirrored() != rtl) {
			Intent intent = getIntent();
			finish();
			startActivity(intent);
		} else {
			// When no restart is needed, an intent with the STOP action goes to the audio service
			// on every resume, including the first one after onCreate.
			Intent intent = AudioServiceIntents.create(this,
					"com.garvalix.labs.androidquran.action.STOP");
			startService(intent);
		}
		// Also runs on the restart path, after finish has already been called.
		paused = false;
	}

	@Override
	protected void onPause() {
		// clear disposes every subscription but leaves the CompositeDisposable usable. After
		// dispose, a later add from onResume would dispose its argument at once.
		subscriptions.clear();

		// paused is set before super.onPause, the reverse of onResume, which sets it after
		// super.onResume.
		paused = true;
		super.onPause();
	}

	/**
	 * True if either the stored setting or LocaleUtils.isRtl() asks for RTL. The result decides the
	 * tab order in IndexPagerAdapter.
	 */
	private boolean isLayoutMirrored() {
		return settings.useArabicLayout() || LocaleUtils.isRtl();
	}

	/**
	 * Tracks the active action mode: onSupportActionModeStarted stores it and
	 * onSupportActionModeFinished drops it.
	 */
	@Override
	public void onSupportActionModeFinished(ActionMode mode) {
		actionMode = null;
		super.onSupportActionModeFinished(mode);
	}

	@Override
	public void onSupportActionModeStarted(ActionMode mode) {
		actionMode = mode;
		super.onSupportActionModeStarted(mode);
	}

	/**
	 * Back never calls super, so it never finishes this activity by itself. From the bookmark view
	 * it returns to the main view and unselects the bookmark entry. Otherwise it opens
	 * Albayan_Main with NEW_TASK and CLEAR_TASK, which removes this activity along with the rest
	 * of the task.
	 */
	@Override
	public void onBackPressed() {

		if (bookmarkLayout.getVisibility() == View.VISIBLE) {
			bookmarkLayout.setVisibility(View.GONE);
			mainLayout.setVisibility(View.VISIBLE);
			bookmarkText.setBackgroundResource(android.R.color.transparent);
			bookmarkText.setTextColor(getResources().getColor(
					R.color.drawer_text_color));
			bookmarkLine.setVisibility(View.VISIBLE);
		} else {
			Intent intent = new Intent(this, Albayan_Main.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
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
		outState.putBoolean("si_showed_dialog", dialogShown && dialog == null);
		super.onSaveInstanceState(outState);
	}

	/**
	 * page is the absolute page number passed by the sura pickers (1–604). jumpToTranslation comes
	 * from settings.shouldJumpToTranslation() at the time of the call.
	 */
	public IndexRow[] getSuraInfos() {
		// Returns the field itself, not a copy, so every caller sees, and can overwrite entries
		// of, the same 144-row array.
		return suraInfos;
	}

	/**
	 * No range check happens here: the value goes straight into the page extra. No intent flags
	 * are set on the launch.
	 */
	public void openPager(int page) {
		Intent intent = new Intent(this, PagerActivity.class);
		intent.putExtra("page", page);
		intent.putExtra("jumpToTranslation",
				settings.shouldJumpToTranslation());
		startActivity(intent);
	}

	/**
	 * Unlike openPager, this sends highlightSura and highlightAyah and no jumpToTranslation extra.
	 * The sura and ayah values are passed on unchecked.
	 */
	public void openPagerAt(int page, int sura, int ayah) {
		Intent intent = new Intent(this, PagerActivity.class);
		intent.putExtra("page", page);
		intent.putExtra("highlightSura", sura);
		intent.putExtra("highlightAyah", ayah);
		startActivity(intent);
	}

	@Override
	public void showAddTagDialog() {
		FragmentManager fm = getSupportFragmentManager();
		AddTagDialog addTagDialog = new AddTagDialog();
		addTagDialog.show(fm, "AddTagDialog");
	}

	/**
	 * Supplies the index pager's fragments and tab titles. It reads the outer rtl flag, so its
	 * position mapping is fixed for the life of this activity.
	 */
	final class IndexPagerAdapter extends FragmentPagerAdapter {
		IndexPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		/**
		 * Under RTL the position is mirrored with |position - 2|: 0→2, 1→1, 2→0. This assumes
		 * three tabs, so adding a tab means changing the 2 here and in getItemId().
		 */
		@Override
		public Fragment getItem(int position) {
			if (rtl) {
				// Example: under rtl, position 0 becomes |0 - 2| = 2 and takes the default branch,
				// and position 2 becomes 0.
				position = Math.abs(position - 2);
			}
			switch (position) {
			case 0:
				// All three branches return a new SuraListFragment, so mirroring changes which
				// case is taken but not the kind of fragment produced.
				return SuraListFragment.newInstance();
			case 1:
				return SuraListFragment.newInstance();
			default:
				return SuraListFragment.newInstance();
			}
		}

		@Override
		public int getCount() {
			// Only one page is reported, so the pager asks for position 0 only. Under rtl that
			// maps to the default branch of getItem.
			return 1;
		}

		@Override
		public long getItemId(int position) {
			// FragmentPagerAdapter tags each fragment with the container id and this item id and
			// looks it up by that tag. With one page, the single fragment is found again under id
			// 0 after recreation instead of being rebuilt.
			if (rtl) {
				position = Math.abs(position - 2);
			}
			switch (position) {
			case 0:
			case 1:
			case 2:
			default:
				return 0;
			}
		}

		@Override
		public CharSequence getPageTitle(int position) {

			// Picks a string resource id from tabTitlesRtl or tabTitles by position. position must
			// be 0 to 2, the arrays' bounds, or an ArrayIndexOutOfBoundsException is thrown.
			int drawable = rtl ? tabTitlesRtl[position] : tabTitles[position];

			return getString(drawable);
		}
	}

}
