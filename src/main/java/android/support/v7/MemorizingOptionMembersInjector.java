/*
 * Member injector for MemorizingOption, built only through create; both providers are queried anew
 * on each injection.
 */
package android.support.v7;

import com.garvalix.labs.albayan.MemorizingOption;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills MemorizingOption's fields: pageStore from the settings store provider,
 * translationUpdater from the data store provider.
 */
public final class MemorizingOptionMembersInjector implements MembersInjector {
  private final Provider<SettingsStore> settingsStoreProvider;

  private final Provider<DataStore> dataStoreProvider;

  private MemorizingOptionMembersInjector(Provider<SettingsStore> settingsStoreProvider,
                                   Provider<DataStore> dataStoreProvider) {
    // Asserts are checked only when assertions are enabled; a null provider otherwise fails at the
    // first get call.
    assert settingsStoreProvider != null;
    this.settingsStoreProvider = settingsStoreProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<MemorizingOption> create(Provider<SettingsStore> settingsStoreProvider,
                                                  Provider<DataStore> dataStoreProvider) {
    return new MemorizingOptionMembersInjector(settingsStoreProvider, dataStoreProvider);
  }

  @Override
  public final void injectMembers(Object object) {
    MemorizingOption instance = (MemorizingOption) object;
    // A null target passes the cast and is rejected here with an explicit NullPointerException
    // before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.pageStore = settingsStoreProvider.get();
    instance.translationUpdater = dataStoreProvider.get();
  }
}
