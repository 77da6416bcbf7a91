/*
 * Finishes QuranImportActivity when its dialog is cancelled, for example by the back key or by an
 * outside tap if the dialog allows it. Instances come only from the static create method.
 */
package android.support.v7;

import android.content.DialogInterface;

import com.garvalix.labs.albayan.QuranImportActivity;

public final class QuranImportCancelListener implements DialogInterface.OnCancelListener {
    private final QuranImportActivity activity;

    public final void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }

    private QuranImportCancelListener(QuranImportActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnCancelListener create(QuranImportActivity activity) {
        return new QuranImportCancelListener(activity);
    }
}
