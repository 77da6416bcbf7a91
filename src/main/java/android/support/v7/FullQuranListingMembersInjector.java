package android.support.v7;

import com.garvalix.labs.albayan.FullQuranMemorizing.FullQuranListing;

/**
 * Fills FullQuranListing's fields: pageStore from the settings store provider, translationUpdater
 * from the data store provider.
 */
public final class FullQuranListingMembersInjector implements Injector {
  private final InstanceProvider<SettingsStore> settingsStoreProvider;

  private final InstanceProvider<DataStore> dataStoreProvider;

  private FullQuranListingMembersInjector(InstanceProvider<SettingsStore> settingsStoreProvider,
                                          InstanceProvider<DataStore> dataStoreProvider) {
    // These checks run only when assertions are enabled.
    assert settingsStoreProvider != null;
    this.settingsStoreProvider = settingsStoreProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static Injector<FullQuranListing> create(InstanceProvider<SettingsStore> settingsStoreProvider,
                                                  InstanceProvider<DataStore> dataStoreProvider) {
    return new FullQuranListingMembersInjector(settingsStoreProvider, dataStoreProvider);
  }

  @Override
  public final void inject(Object object) {
    // A null passes the cast and is rejected below; an object of any other type throws
    // ClassCastException.
    FullQuranListing instance = (FullQuranListing) object;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.pageStore = settingsStoreProvider.provide();
    instance.translationUpdater = dataStoreProvider.provide();
  }
}
