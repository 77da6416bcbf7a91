/*
 * Links the import screen to the bookmarks store: parse reads and decodes a backup file, and
 * subscribeToImport listens to importObservable and tells the bound screen whether the import
 * finished or failed. Callers must set importObservable before subscribing and must bind a screen
 * to get results. unbind drops the screen and disposes the subscription, so no result arrives
 * after it. Only the application context is kept.
 */
package android.support.v7;

import android.content.Context;
import android.net.Uri;

import com.garvalix.labs.albayan.QuranImportActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Reads a bookmarks backup and imports it into the bookmarks store, reporting to the import
 * screen that is bound to it.
 */
public final class ImportPresenter {
    private final Context context;
    public final BookmarksDbHelper model;
    public Observable<Boolean> importObservable;
    private QuranImportActivity view;
    private Disposable subscription;

    public ImportPresenter(Context context) {
        this.context = context.getApplicationContext();
        this.model = new BookmarksDbHelper(this.context);
    }

    public void bind(QuranImportActivity view) {
        this.view = view;
    }

    public void unbind() {
        view = null;
        if (subscription != null) {
            subscription.dispose();
        }
    }

    /** The backup's data, or null when the file can't be read or is not a backup. */
    public ImportData parse(Uri uri) {
        // try-with-resources closes the stream on every path, and the whole file is read into
        // memory before parsing.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = in.read(buffer)) != -1; ) {
                text.write(buffer, 0, read);
            }
            return ImportData.parse(text.toString("UTF-8"));
        } catch (IOException | org.json.JSONException | RuntimeException e) {
            return null;
        }
    }

    /** Reports the current import's result to the bound screen. */
    public void subscribeToImport() {
        // Results are moved to the main thread so the screen can be updated; the view check covers
        // a screen that was unbound before the result arrived.
        subscription = importObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean done) {
                        if (view != null) {
                            view.showImportComplete();
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        if (view != null) {
                            view.showImportFailed();
                        }
                    }
                });
    }
}
