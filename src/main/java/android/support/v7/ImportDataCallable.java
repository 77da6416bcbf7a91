/*
 * Wraps one import as a Callable so it can run away from the caller's thread; call returns true
 * once importData returns, and any exception from importData passes out of call instead of
 * becoming false.
 */
package android.support.v7;

import java.util.concurrent.Callable;

/**
 * Writes imported data into the bookmarks store; true once written.
 */
public final class ImportDataCallable implements Callable<Boolean> {
    private final BookmarksDbHelper model;
    private final ImportData data;

    private ImportDataCallable(BookmarksDbHelper model, ImportData data) {
        this.model = model;
        this.data = data;
    }

    public static Callable<Boolean> create(BookmarksDbHelper model, ImportData data) {
        return new ImportDataCallable(model, data);
    }

    @Override
    public Boolean call() {
        model.importData(data);
        return true;
    }
}
