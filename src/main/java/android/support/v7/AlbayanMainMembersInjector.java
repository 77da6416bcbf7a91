package android.support.v7;

import com.garvalix.labs.albayan.Albayan_Main;

/**
 * Fills Albayan_Main's fields: settingsStore from the settings store provider, translationUpdater
 * from the data store provider.
 */
public final class AlbayanMainMembersInjector implements Injector {
  private final InstanceProvider<SettingsStore> settingsStoreProvider;

  private final InstanceProvider<DataStore> dataStoreProvider;

  private AlbayanMainMembersInjector(InstanceProvider<SettingsStore> settingsStoreProvider,
                                     InstanceProvider<DataStore> dataStoreProvider) {
    // These checks run only when assertions are enabled.
    assert settingsStoreProvider != null;
    this.settingsStoreProvider = settingsStoreProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static Injector<Albayan_Main> create(InstanceProvider<SettingsStore> settingsStoreProvider,
                                              InstanceProvider<DataStore> dataStoreProvider) {
    return new AlbayanMainMembersInjector(settingsStoreProvider, dataStoreProvider);
  }

  @Override
  public final void inject(Object object) {
    // A null passes the cast and is rejected below; an object of any other type throws
    // ClassCastException.
    Albayan_Main instance = (Albayan_Main) object;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settingsStore = settingsStoreProvider.provide();
    instance.translationUpdater = dataStoreProvider.provide();
  }
}
