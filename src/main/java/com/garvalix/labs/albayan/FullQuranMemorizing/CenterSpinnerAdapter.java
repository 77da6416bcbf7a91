/*
 * Spinner adapter over a string array that centres the item text both ways, in the closed spinner
 * and in each drop-down row, by setting gravity on the text1 view of the platform drop-down item.
 */
package com.garvalix.labs.albayan.FullQuranMemorizing;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class CenterSpinnerAdapter extends ArrayAdapter<String> {
    final CreateTaskMemo activity;

    CenterSpinnerAdapter(CreateTaskMemo activity, Context context, String[] items) {
        super(context, android.R.layout.simple_spinner_dropdown_item, items);
        this.activity = activity;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return centerText(super.getView(position, convertView, parent));
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return centerText(super.getDropDownView(position, convertView, parent));
    }

    /**
     * Shared by both view paths. A recycled convertView gets the same gravity set again, which
     * changes nothing.
     */
    private static View centerText(View view) {
        ((TextView) view.findViewById(android.R.id.text1)).setGravity(Gravity.CENTER);
        return view;
    }

}
