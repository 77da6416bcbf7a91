/*
 * Cancel button of the delete confirmation dialog: it only dismisses the dialog, so the memo stays
 * in the list and database.
 */
package android.support.v7;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
     final FullSurahMemoAdapter adapter;
     final Dialog dialog;

    DialogDismissListener(FullSurahMemoAdapter fullSurahMemoAdapter,Dialog dialog) {
        this.adapter = fullSurahMemoAdapter;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
