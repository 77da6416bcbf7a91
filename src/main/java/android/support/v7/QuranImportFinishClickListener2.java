package android.support.v7;

import android.content.DialogInterface;

import com.garvalix.labs.albayan.QuranImportActivity;

/**
 * Behaves exactly like QuranImportFinishClickListener: any attached button finishes the import
 * activity.
 */
public final class QuranImportFinishClickListener2 implements DialogInterface.OnClickListener {
    private final QuranImportActivity activity;

    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }

    private QuranImportFinishClickListener2(QuranImportActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(QuranImportActivity activity) {
        return new QuranImportFinishClickListener2(activity);
    }
}
