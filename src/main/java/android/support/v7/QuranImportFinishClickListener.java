/*
 * Finishes QuranImportActivity when the dialog button it is attached to is clicked, whatever
 * button index is passed. The constructor is private, so instances are made through create.
 */
package android.support.v7;

import android.content.DialogInterface;

import com.garvalix.labs.albayan.QuranImportActivity;

public final class QuranImportFinishClickListener implements DialogInterface.OnClickListener {
    private final QuranImportActivity activity;

    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }

    private QuranImportFinishClickListener(QuranImportActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(QuranImportActivity activity) {
        return new QuranImportFinishClickListener(activity);
    }
}
