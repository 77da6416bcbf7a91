/*
 * Item-selected listener for the to spinner. It copies the selected item's text into the
 * activity's toValue field, which the save handler later reads.
 */
package com.garvalix.labs.albayan.FullQuranMemorizing;

import android.view.View;
import android.widget.AdapterView;

final class ToItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final CreateTaskMemo activity;

    ToItemSelectedListener(CreateTaskMemo activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.activity.toValue = this.activity.toSpinner.getSelectedItem().toString();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

}
