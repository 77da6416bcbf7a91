/*
 * Member injector for Albayan_Main, built only through create; each injection pulls fresh values
 * from both providers.
 */
package android.support.v7;

import com.garvalix.labs.albayan.Albayan_Main;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills Albayan_Main's fields: dataSource from the settings store provider, translationManager
 * from the data store provider.
 */
public final class AlbayanMainMembersInjector implements MembersInjector {
  private final Provider<SettingsStore> settingsStoreProvider;

  private final Provider<DataStore> dataStoreProvider;

  private AlbayanMainMembersInjector(Provider<SettingsStore> settingsStoreProvider,
                                     Provider<DataStore> dataStoreProvider) {
    // Assertions are off unless enabled, so a null provider is not caught here but at the first
    // injection.
    assert settingsStoreProvider != null;
    this.settingsStoreProvider = settingsStoreProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<Albayan_Main> create(Provider<SettingsStore> settingsStoreProvider,
                                              Provider<DataStore> dataStoreProvider) {
    return new AlbayanMainMembersInjector(settingsStoreProvider, dataStoreProvider);
  }

  @Override
  public final void injectMembers(Object object) {
    Albayan_Main instance = (Albayan_Main) object;
    // The cast comes before the null check; a null reference passes the cast and is then rejected
    // with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataSource = settingsStoreProvider.get();
    instance.translationManager = dataStoreProvider.get();
  }
}
