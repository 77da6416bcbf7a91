package android.support.v7;

import com.garvalix.labs.albayan.ReminderActivity;

/**
 * Fills dataProvider and translationUpdater on ReminderActivity, querying each provider on every
 * call.
 */
public final class ReminderInjector implements abu<ReminderActivity> {
    private final aif<SettingsStore> settingsStoreProvider;
    private final aif<DataStore> dataStoreProvider;

    public final void a(ReminderActivity activity) {
        // A null activity is rejected before either provider is queried.
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            SettingsStore settingsStore = this.settingsStoreProvider.a();
            activity.dataProvider = settingsStore;
            DataStore dataStore = this.dataStoreProvider.a();
            activity.translationUpdater = dataStore;
        }
    }

    private ReminderInjector(aif<SettingsStore> settingsStoreProvider, aif<DataStore> dataStoreProvider) {
        super();
        // These asserts run only when assertions are enabled.
        assert settingsStoreProvider != null;
        this.settingsStoreProvider = settingsStoreProvider;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
    }

    public static abu<ReminderActivity> create(aif<SettingsStore> settingsStoreProvider, aif<DataStore> dataStoreProvider) {
        return new ReminderInjector(settingsStoreProvider, dataStoreProvider);
    }
}
