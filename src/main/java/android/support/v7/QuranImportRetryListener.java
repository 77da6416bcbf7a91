package android.support.v7;

import android.content.DialogInterface;

import com.garvalix.labs.albayan.QuranImportActivity;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Retry button that starts the import again with the same data.
 */
public final class QuranImportRetryListener implements DialogInterface.OnClickListener {
    private final QuranImportActivity activity;
    private final ImportData data;

    public final void onClick(DialogInterface dialog, int which) {
        ImportPresenter presenter = activity.presenter;
        // Build the import observable, store it on the presenter and let the presenter continue
        // Replaces any earlier import observable held by the presenter.
        presenter.importObservable = Observable.fromCallable(ImportDataCallable.create(presenter.model, data)).subscribeOn(Schedulers.io()).cache();
        // The field is already set when this is called, so anything read from it here sees this
        // retry's observable.
        presenter.subscribeToImport();
    }

    private QuranImportRetryListener(QuranImportActivity activity, ImportData data) {
        this.activity = activity;
        this.data = data;
    }

    public static DialogInterface.OnClickListener create(QuranImportActivity activity, ImportData data) {
        return new QuranImportRetryListener(activity, data);
    }
}
