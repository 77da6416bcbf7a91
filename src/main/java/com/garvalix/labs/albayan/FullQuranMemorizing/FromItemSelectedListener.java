/*
 * Item-selected listener for the from spinner. It copies the selected item's text into the
 * activity's fromValue field, which the save handler later reads.
 */
package com.garvalix.labs.albayan.FullQuranMemorizing;

import android.view.View;
import android.widget.AdapterView;

final class FromItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final CreateTaskMemo activity;

    FromItemSelectedListener(CreateTaskMemo activity) {
        this.activity = activity;
    }
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.activity.fromValue = this.activity.fromSpinner.getSelectedItem().toString();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

}
