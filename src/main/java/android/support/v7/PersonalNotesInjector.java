package android.support.v7;

import com.garvalix.labs.albayan.PersonalNotes;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills pageStore and translationUpdater on PersonalNotes, querying each provider on every
 * call.
 */
public final class PersonalNotesInjector implements MembersInjector<PersonalNotes> {
    private final Provider<SettingsStore> settingsStoreProvider;
    private final Provider<DataStore> dataStoreProvider;

    public final void injectMembers(PersonalNotes notes) {
        // A null target is rejected before either provider is queried.
        if (notes == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            notes.pageStore = this.settingsStoreProvider.get();
            notes.translationUpdater = this.dataStoreProvider.get();
        }
    }

    private PersonalNotesInjector(Provider<SettingsStore> settingsStoreProvider, Provider<DataStore> dataStoreProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider fails
        // later, inside injectMembers().
        assert settingsStoreProvider != null;
        this.settingsStoreProvider = settingsStoreProvider;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
    }

    public static MembersInjector<PersonalNotes> create(Provider<SettingsStore> settingsStoreProvider, Provider<DataStore> dataStoreProvider) {
        return new PersonalNotesInjector(settingsStoreProvider, dataStoreProvider);
    }
}
