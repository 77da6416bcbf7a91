package android.support.v7;

import com.garvalix.labs.albayan.QuranImportActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the activity's presenter from the provider, querying it on every call.
 */
public final class QuranImportInjector implements MembersInjector<QuranImportActivity> {
    private final Provider<ImportPresenter> activityProvider;

    public final void injectMembers(QuranImportActivity activity) {
        // A null activity is rejected before the provider is queried.
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            ImportPresenter presenter = this.activityProvider.get();
            activity.presenter = presenter;
        }
    }

    private QuranImportInjector(Provider<ImportPresenter> activityProvider) {
        // Runs only with assertions enabled. Otherwise a null provider fails later, inside a().
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    public static MembersInjector<QuranImportActivity> create(Provider<ImportPresenter> activityProvider) {
        return new QuranImportInjector(activityProvider);
    }
}
