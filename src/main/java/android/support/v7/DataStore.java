/*
 * Wraps AppSettings so a translation update can be recorded: each call, forced or not, stores the
 * current wall-clock time in milliseconds.
 */
package android.support.v7;

/**
 * Keeps the translation list's update time. No translation server is named by the app, so an
 * update fetches nothing: it records when it ran.
 */
public final class DataStore {
    private final AppSettings settings;

    public DataStore(AppSettings settings) {
        this.settings = settings;
    }

    public void updateTranslations(boolean force) {
        settings.setLastTranslationsUpdate(System.currentTimeMillis());
    }
}
