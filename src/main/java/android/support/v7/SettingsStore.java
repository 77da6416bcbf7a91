/*
 * Wraps AppSettings so screens can read the saved last page as an Observable; the value is fetched
 * again on each subscription, so a page saved later reaches the next subscriber.
 */
package android.support.v7;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

/**
 * Reading state shared by the screens: lastPage gives the last page read.
 */
public final class SettingsStore {
    public final LastPage lastPage;

    /**
     * One LastPage is made per store and reads the same AppSettings the store was given.
     */
    public SettingsStore(AppSettings settings) {
        this.lastPage = new LastPage(settings);
    }

    public static final class LastPage {
        private final AppSettings settings;

        LastPage(AppSettings settings) {
            this.settings = settings;
        }

        /** The last page read, read when subscribed; -1 when none was saved. */
        public Observable<Integer> observe() {
            return Observable.fromCallable(new Callable<Integer>() {
                @Override
                public Integer call() {
                    return settings.getLastPage();
                }
            });
        }
    }
}
