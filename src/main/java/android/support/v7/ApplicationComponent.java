/*
 * Lists every class that can be injected, plus how to get the reader's component builder.
 * AppComponent implements it and shares one set of stores among the screens it fills.
 */
package android.support.v7;

import com.garvalix.labs.albayan.About;
import com.garvalix.labs.albayan.Albayan_Main;
import com.garvalix.labs.albayan.FullQuranMemorizing.FullQuranListing;
import com.garvalix.labs.albayan.MemorizingOption;
import com.garvalix.labs.albayan.PersonalNotes;
import com.garvalix.labs.albayan.QuranImportActivity;
import com.garvalix.labs.albayan.ReminderActivity;
import com.garvalix.labs.albayan.SuraQuranMemorizing.SurahListing;
import com.garvalix.labs.albayan.data.QuranDataProvider;
import com.garvalix.labs.albayan.service.QuranDownloadService;
import com.garvalix.labs.albayan.ui.QuranActivity;
import com.garvalix.labs.albayan.ui.TranslationManagerActivity;

/**
 * Each inject method fills the injectable members of the object passed in. A class must have an
 * overload here to be injected through this interface.
 */
public interface ApplicationComponent {
  // Builder of the pager component
  ReaderComponent.Builder componentBuilder();

  /**
   * Overloads are chosen by the argument's static type, so callers must pass the exact listed
   * type.
   */
  void inject(AddTagDialog target);
  void inject(BookmarksFragment target);
  void inject(yj target);
  void inject(yx target);
  void inject(TagBookmarkDialog target);
  void inject(Albayan_Main activity);
  void inject(QuranDataProvider provider);
  /**
   * AppComponent fills this one directly, setting dataManager and translationUpdater from its
   * shared stores.
   */
  void inject(QuranActivity activity);
  void inject(TranslationManagerActivity activity);
  void inject(QuranDownloadService service);
  void inject(SurahListing surahListing);
  void inject(FullQuranListing fullQuranListing);
  void inject(MemorizingOption memorizingOption);
  void inject(ReminderActivity reminderActivity);
  /**
   * The import screen is the only one that AppComponent gives an ImportPresenter instead of the
   * shared stores.
   */
  void inject(QuranImportActivity quranImportActivity);
  void inject(PersonalNotes personalNotes);
  void inject(About about);
}
