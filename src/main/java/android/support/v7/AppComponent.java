/*
 * Builds the shared objects once, in the constructor, from the single AppSettings, and hands them
 * out through Provider wrappers. The settings and data providers always return the same two
 * instances, so every screen this component injects shares them. The import provider builds a
 * fresh ImportPresenter, with its own bookmarks store connection, on every get. Screens with a
 * members injector get one created on each inject call from these providers, QuranActivity gets
 * its two fields set directly, and componentBuilder passes the same settings on to the pager
 * component.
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

import android.content.Context;

import javax.inject.Provider;

/**
 * The application's component: one SettingsStore and one DataStore for the whole app, and a new
 * ImportPresenter for each import screen. Each inject call runs that screen's members injector.
 */
public final class AppComponent implements ApplicationComponent {
  private final Provider<SettingsStore> settingsStoreProvider;
  private final Provider<DataStore> dataStoreProvider;
  private final Provider<ImportPresenter> importPresenterProvider;
  private final AppSettings settings;

  public AppComponent(final Context context) {
    // getInstance keys on the application context, so this is the same AppSettings that other
    // callers of getInstance see within the app.
    settings = AppSettings.getInstance(context);
    // Both stores are built here, before any inject, and captured by the anonymous providers
    // below; building them inside get would give each screen its own copy.
    final SettingsStore settingsStore = new SettingsStore(settings);
    final DataStore dataStore = new DataStore(settings);
    settingsStoreProvider = new Provider<SettingsStore>() {
      @Override
      public SettingsStore get() {
        return settingsStore;
      }
    };
    dataStoreProvider = new Provider<DataStore>() {
      @Override
      public DataStore get() {
        return dataStore;
      }
    };
    // Captures the constructor's context, so every ImportPresenter is made from it; the presenter
    // itself keeps only the application context.
    importPresenterProvider = new Provider<ImportPresenter>() {
      @Override
      public ImportPresenter get() {
        return new ImportPresenter(context);
      }
    };
  }

  @Override
  public ReaderComponent.Builder componentBuilder() {
    return new PagerComponent.Builder(settings);
  }

  @Override
  public void inject(AddTagDialog target) {
  }

  @Override
  public void inject(BookmarksFragment target) {
  }

  @Override
  public void inject(yj target) {
  }

  @Override
  public void inject(yx target) {
  }

  @Override
  public void inject(TagBookmarkDialog target) {
  }

  @Override
  public void inject(Albayan_Main activity) {
    // The injector is made anew on each call but from the same providers, so every Albayan_Main
    // receives the same shared stores.
    AlbayanMainMembersInjector.create(settingsStoreProvider, dataStoreProvider).injectMembers(activity);
  }

  @Override
  public void inject(QuranDataProvider provider) {
  }

  @Override
  public void inject(QuranActivity activity) {
    // Set by hand instead of through an injector: the shared SettingsStore goes into dataManager
    // and the shared DataStore into translationUpdater.
    activity.dataManager = settingsStoreProvider.get();
    activity.translationUpdater = dataStoreProvider.get();
  }

  @Override
  public void inject(TranslationManagerActivity activity) {
  }

  @Override
  public void inject(QuranDownloadService service) {
  }

  @Override
  public void inject(SurahListing surahListing) {
    SurahListingMembersInjector.create(settingsStoreProvider, dataStoreProvider).injectMembers(surahListing);
  }

  @Override
  public void inject(FullQuranListing fullQuranListing) {
    FullQuranListingMembersInjector.create(settingsStoreProvider, dataStoreProvider).injectMembers(fullQuranListing);
  }

  @Override
  public void inject(MemorizingOption memorizingOption) {
    MemorizingOptionMembersInjector.create(settingsStoreProvider, dataStoreProvider).injectMembers(memorizingOption);
  }

  @Override
  public void inject(ReminderActivity reminderActivity) {
    ReminderInjector.create(settingsStoreProvider, dataStoreProvider).injectMembers(reminderActivity);
  }

  @Override
  public void inject(QuranImportActivity quranImportActivity) {
    // The import screen takes only the presenter provider, so each injection gets a new
    // ImportPresenter.
    QuranImportInjector.create(importPresenterProvider).injectMembers(quranImportActivity);
  }

  @Override
  public void inject(PersonalNotes personalNotes) {
    PersonalNotesInjector.create(settingsStoreProvider, dataStoreProvider).injectMembers(personalNotes);
  }

  @Override
  public void inject(About about) {
    AboutMembersInjector.create(settingsStoreProvider, dataStoreProvider).injectMembers(about);
  }
}
