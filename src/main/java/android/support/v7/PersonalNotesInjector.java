package android.support.v7;

import com.garvalix.labs.albayan.PersonalNotes;

/**
 * Fills translationsRepo and translationUpdater on PersonalNotes, querying each provider on every
 * call.
 */
public final class PersonalNotesInjector implements abu<PersonalNotes> {
    private final aif<SettingsStore> settingsStoreProvider;
    private final aif<DataStore> dataStoreProvider;

    public final void a(PersonalNotes notes) {
        // A null target is rejected before either provider is queried.
        if (notes == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            SettingsStore settingsStore = this.settingsStoreProvider.a();
            notes.translationsRepo = settingsStore;
            DataStore dataStore = this.dataStoreProvider.a();
            notes.translationUpdater = dataStore;
        }
    }

    private PersonalNotesInjector(aif<SettingsStore> settingsStoreProvider, aif<DataStore> dataStoreProvider) {
        super();
        // These asserts run only when assertions are enabled. Otherwise a null provider fails
        // later, inside a().
        assert settingsStoreProvider != null;
        this.settingsStoreProvider = settingsStoreProvider;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
    }

    public static abu<PersonalNotes> create(aif<SettingsStore> settingsStoreProvider, aif<DataStore> dataStoreProvider) {
        return new PersonalNotesInjector(settingsStoreProvider, dataStoreProvider);
    }
}
