/*
 * Dagger members injector for ReminderActivity, built only through create. Both provider fields
 * are final and are set once in the private constructor.
 */
package android.support.v7;

import com.garvalix.labs.albayan.ReminderActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills pageModel and translationUpdater on ReminderActivity, querying each provider on every
 * call.
 */
public final class ReminderInjector implements MembersInjector<ReminderActivity> {
    private final Provider<SettingsStore> settingsStoreProvider;
    private final Provider<DataStore> dataStoreProvider;

    /**
     * A null activity throws NullPointerException before either provider is used. Otherwise
     * pageModel is filled first and translationUpdater second.
     */
    public final void injectMembers(ReminderActivity activity) {
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            activity.pageModel = this.settingsStoreProvider.get();
            activity.translationUpdater = this.dataStoreProvider.get();
        }
    }

    /**
     * The asserts check the providers only when assertions are enabled. Without them a null
     * provider is stored and fails at the first injectMembers call.
     */
    private ReminderInjector(Provider<SettingsStore> settingsStoreProvider, Provider<DataStore> dataStoreProvider) {
        assert settingsStoreProvider != null;
        this.settingsStoreProvider = settingsStoreProvider;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
    }

    public static MembersInjector<ReminderActivity> create(Provider<SettingsStore> settingsStoreProvider, Provider<DataStore> dataStoreProvider) {
        return new ReminderInjector(settingsStoreProvider, dataStoreProvider);
    }
}
