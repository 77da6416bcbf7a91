/*
 * Confirm button of the edit dialog: copies every field of the memo at the given row into an
 * Intent and starts CreateTaskMemo with it, then closes the dialog.
 */
package android.support.v7;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.garvalix.labs.albayan.FullQuranMemorizing.CreateTaskMemo;

final class EditMemoClickListener implements View.OnClickListener {
    final FullSurahMemoAdapter adapter;
    final int position;
    final Dialog dialog;

    EditMemoClickListener(FullSurahMemoAdapter fullSurahMemoAdapter, int position, Dialog dialog) {
        this.adapter = fullSurahMemoAdapter;
        this.position = position;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // The memo is looked up in the adapter's list at click time, so the extras reflect the
        // list's current entry at that position.
        Intent intent = new Intent(adapter.context, CreateTaskMemo.class);
        intent.putExtra("to_time", adapter.memos.get(position).toTime);
        intent.putExtra("from_time", adapter.memos.get(position).fromTime);
        intent.putExtra("day_sat", adapter.memos.get(position).saturday);
        intent.putExtra("day_sun", adapter.memos.get(position).sunday);
        intent.putExtra("day_mon", adapter.memos.get(position).monday);
        intent.putExtra("day_tue", adapter.memos.get(position).tuesday);
        intent.putExtra("day_wed", adapter.memos.get(position).wednesday);
        intent.putExtra("day_thu", adapter.memos.get(position).thursday);
        intent.putExtra("day_fri", adapter.memos.get(position).friday);
        intent.putExtra("id", adapter.memos.get(position).id);
        intent.putExtra("total_time", adapter.memos.get(position).totalTime);
        // A true yourBoolName extra is added on top of the memo fields; the day extras carry each
        // weekday's stored text as is.
        intent.putExtra("yourBoolName", true);
        adapter.context.startActivity(intent);
        dialog.dismiss();
    }
}
