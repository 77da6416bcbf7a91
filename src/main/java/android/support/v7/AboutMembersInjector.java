package android.support.v7;

import com.garvalix.labs.albayan.About;

/**
 * Fills About's fields: dataManager gets the settings store, translationUpdater gets the data
 * store.
 */
public final class AboutMembersInjector implements Injector {
  private final InstanceProvider<SettingsStore> settingsStoreProvider;

  private final InstanceProvider<DataStore> dataStoreProvider;

  private AboutMembersInjector(
      InstanceProvider<SettingsStore> settingsStoreProvider,
      InstanceProvider<DataStore> dataStoreProvider) {
    // These checks run only when assertions are enabled.
    assert settingsStoreProvider != null;
    this.settingsStoreProvider = settingsStoreProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static Injector<About> create(
      InstanceProvider<SettingsStore> settingsStoreProvider,
      InstanceProvider<DataStore> dataStoreProvider) {
    return new AboutMembersInjector(settingsStoreProvider, dataStoreProvider);
  }

  @Override
  public final void inject(Object object) {
    // A null passes the cast and is rejected below; an object of any other type throws
    // ClassCastException.
    About instance = (About) object;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = settingsStoreProvider.provide();
    instance.translationUpdater = dataStoreProvider.provide();
  }
}
