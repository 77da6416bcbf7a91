/*
 * Cancel button of the edit confirmation dialog; it only dismisses the dialog and leaves the memo
 * and list untouched.
 */
package android.support.v7;

import android.app.Dialog;
import android.view.View;

final class DialogCancelListener implements View.OnClickListener {
    final FullSurahMemoAdapter adapter;
    final Dialog dialog;

    DialogCancelListener(FullSurahMemoAdapter fullSurahMemoAdapter, Dialog dialog) {
        this.adapter = fullSurahMemoAdapter;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
