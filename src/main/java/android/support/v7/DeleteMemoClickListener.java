/*
 * Delete-dialog confirm button: drops the memo from the adapter's list and its table row,
 * refreshes the list and closes the dialog.
 */
package android.support.v7;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

final class DeleteMemoClickListener implements View.OnClickListener {
    final FullSurahMemoAdapter adapter;
    final int position;
    final FullSurahMemo memo;
    final Dialog dialog;

    DeleteMemoClickListener(FullSurahMemoAdapter fullSurahMemoAdapter, int position, FullSurahMemo fullSurahMemo, Dialog dialog) {

        this.adapter = fullSurahMemoAdapter;
        this.position = position;
        this.memo = fullSurahMemo;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // The list entry goes by position while the table row goes by memo.id, so both must name
        // the same memo when the listener runs.
        adapter.memos.remove(position);
        SQLiteDatabase db = adapter.memoHelper.getWritableDatabase();
        db.delete("FULLSURAHMEMODB", "_id_full_surah_memo = ?", new String[]{String.valueOf(memo.id)});
        db.close();
        adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
