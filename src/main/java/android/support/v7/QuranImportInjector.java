/*
 * Dagger members injector that sets QuranImportActivity.presenter from the provider on each
 * injectMembers call. A provider that returns a new object each time therefore gives each activity
 * its own presenter. Instances are made only through create.
 */
package android.support.v7;

import com.garvalix.labs.albayan.QuranImportActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class QuranImportInjector implements MembersInjector<QuranImportActivity> {
    private final Provider<ImportPresenter> presenterProvider;

    /**
     * A null activity throws NullPointerException before the provider is queried.
     */
    public final void injectMembers(QuranImportActivity activity) {
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            activity.presenter = this.presenterProvider.get();
        }
    }

    private QuranImportInjector(Provider<ImportPresenter> presenterProvider) {
        // Runs only with assertions enabled. Otherwise a null provider fails later, inside
        // injectMembers().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<QuranImportActivity> create(Provider<ImportPresenter> presenterProvider) {
        return new QuranImportInjector(presenterProvider);
    }
}
