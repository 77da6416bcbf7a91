/*
 * Injects About's two fields from two providers: the settings store goes into dataManager and the
 * data store into translationUpdater, each fetched anew from its provider on every injection.
 */
package android.support.v7;

import com.garvalix.labs.albayan.About;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AboutMembersInjector implements MembersInjector {
  private final Provider<SettingsStore> settingsStoreProvider;

  private final Provider<DataStore> dataStoreProvider;

  private AboutMembersInjector(
      Provider<SettingsStore> settingsStoreProvider,
      Provider<DataStore> dataStoreProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider surfaces
    // later as a NullPointerException in injectMembers.
    assert settingsStoreProvider != null;
    this.settingsStoreProvider = settingsStoreProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<About> create(
      Provider<SettingsStore> settingsStoreProvider,
      Provider<DataStore> dataStoreProvider) {
    return new AboutMembersInjector(settingsStoreProvider, dataStoreProvider);
  }

  @Override
  public final void injectMembers(Object object) {
    About instance = (About) object;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = settingsStoreProvider.get();
    instance.translationUpdater = dataStoreProvider.get();
  }
}
