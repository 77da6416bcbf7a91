/*
 * Item-selected listener for the total spinner. It recolours the text shown in the closed spinner
 * to the note_desc colour, then copies the selected item's text unchanged into the activity's
 * memoValue field; save strips the month_name string from it later.
 */
package com.garvalix.labs.albayan.FullQuranMemorizing;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garvalix.labs.albayan.R;

final class MemoItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final CreateTaskMemo activity;

    MemoItemSelectedListener(CreateTaskMemo activity) {
        this.activity = activity;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ((TextView) parent.getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.note_desc));
        this.activity.memoValue = this.activity.memoSpinner.getSelectedItem().toString();
    }

}
