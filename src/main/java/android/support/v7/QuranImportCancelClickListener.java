/*
 * Button handler made only through create(); it ignores the dialog and the button index, and a
 * click only calls finish() on the stored activity, so the dialog itself is not dismissed here.
 */
package android.support.v7;

import android.content.DialogInterface;

import com.garvalix.labs.albayan.QuranImportActivity;

/**
 * The Cancel button of the import dialogs: like QuranImportFinishClickListener, it finishes the
 * import activity.
 */
public final class QuranImportCancelClickListener implements DialogInterface.OnClickListener {
    private final QuranImportActivity activity;

    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }

    private QuranImportCancelClickListener(QuranImportActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(QuranImportActivity activity) {
        return new QuranImportCancelClickListener(activity);
    }
}
