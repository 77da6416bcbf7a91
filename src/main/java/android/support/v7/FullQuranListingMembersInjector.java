/*
 * Injects FullQuranListing's fields: pageStore receives the settings store and translationUpdater
 * the data store, each taken from its provider again on every call to injectMembers.
 */
package android.support.v7;

import com.garvalix.labs.albayan.FullQuranMemorizing.FullQuranListing;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FullQuranListingMembersInjector implements MembersInjector {
  private final Provider<SettingsStore> settingsStoreProvider;

  private final Provider<DataStore> dataStoreProvider;

  private FullQuranListingMembersInjector(Provider<SettingsStore> settingsStoreProvider,
                                          Provider<DataStore> dataStoreProvider) {
    // These asserts take effect only with assertions enabled; otherwise a null provider fails
    // later at injection.
    assert settingsStoreProvider != null;
    this.settingsStoreProvider = settingsStoreProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<FullQuranListing> create(Provider<SettingsStore> settingsStoreProvider,
                                                  Provider<DataStore> dataStoreProvider) {
    return new FullQuranListingMembersInjector(settingsStoreProvider, dataStoreProvider);
  }

  @Override
  public final void injectMembers(Object object) {
    FullQuranListing instance = (FullQuranListing) object;
    // A null instance passes the cast and is then rejected here with a descriptive exception.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.pageStore = settingsStoreProvider.get();
    instance.translationUpdater = dataStoreProvider.get();
  }
}
