package android.support.v7;

import com.garvalix.labs.albayan.QuranImportActivity;

/**
 * Sets the activity's presenter from the provider, querying it on every call.
 */
public final class QuranImportInjector implements abu<QuranImportActivity> {
    private final aif<ImportPresenter> activityProvider;

    public final void a(QuranImportActivity activity) {
        // A null activity is rejected before the provider is queried.
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            ImportPresenter presenter = this.activityProvider.a();
            activity.presenter = presenter;
        }
    }

    private QuranImportInjector(aif<ImportPresenter> activityProvider) {
        super();
        // Runs only with assertions enabled. Otherwise a null provider fails later, inside a().
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    public static abu<QuranImportActivity> create(aif<ImportPresenter> activityProvider) {
        return new QuranImportInjector(activityProvider);
    }
}
