/*
 * Reads the file named by the launching intent's data, asks whether to import it, and shows the
 * outcome in dialogs. The presenter is bound in onCreate and unbound in onDestroy, and
 * showImportComplete and showImportFailed each put up a new dialog for a result.
 */
package com.garvalix.labs.albayan;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.ImportData;
import android.support.v7.ImportPresenter;
import android.support.v7.QuranImportCancelListener;
import android.support.v7.QuranImportFinishClickListener;
import android.support.v7.QuranImportCancelClickListener;
import android.support.v7.QuranImportRetryListener;
import android.support.v7.app.AlertDialog;

import com.garvalix.labs.albayan.ui.QuranActionBarActivity;

/**
 * Opened on a bookmarks backup file: shows what the file holds and imports it into the
 * bookmarks store.
 */
public class QuranImportActivity extends QuranActionBarActivity {
    public ImportPresenter presenter;
    private ImportData data;
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        QuranApplication application = (QuranApplication) getApplication();
        // The locale is applied before super.onCreate, so anything inflated during creation
        // already uses the application's language.
        application.refreshLocale(this, false);
        super.onCreate(savedInstanceState);
        // presenter is never assigned in this class, so it has to come from inject before bind and
        // parse use it.
        application.applicationComponent.inject(this);
        presenter.bind(this);

        Uri uri = getIntent().getData();
        // A missing URI and a parse that returns null both lead to the same not-a-backup dialog,
        // which has only a finish button.
        data = uri == null ? null : presenter.parse(uri);
        if (data == null) {
            show(new AlertDialog.Builder(this)
                    .setMessage(R.string.import_not_backup)
                    .setPositiveButton(R.string.dialog_ok, QuranImportFinishClickListener.create(this)));
        } else {
            show(new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.import_found, data.bookmarks.size(), data.tags.size()))
                    // The import starts as a retry does: with this data, through the presenter.
                    .setPositiveButton(R.string.import_button, QuranImportRetryListener.create(this, data))
                    .setNegativeButton(R.string.cancel, QuranImportCancelClickListener.create(this)));
        }
    }

    private void show(AlertDialog.Builder builder) {
        // Every dialog gets the same cancel listener, and the field holds only the dialog from the
        // latest call.
        dialog = builder.setOnCancelListener(QuranImportCancelListener.create(this)).show();
    }

    public void showImportComplete() {
        show(new AlertDialog.Builder(this)
                .setMessage(R.string.import_done)
                .setPositiveButton(R.string.finish, QuranImportFinishClickListener.create(this)));
    }

    public void showImportFailed() {
        // Retry passes the data parsed in onCreate, so the file is not parsed again.
        show(new AlertDialog.Builder(this)
                .setMessage(R.string.import_failed)
                .setPositiveButton(R.string.retry, QuranImportRetryListener.create(this, data))
                .setNegativeButton(R.string.cancel, QuranImportCancelClickListener.create(this)));
    }

    @Override
    protected void onDestroy() {
        // This undoes the bind made in onCreate before the activity is torn down.
        presenter.unbind();
        super.onDestroy();
    }
}
