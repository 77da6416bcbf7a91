/*
 * Spinner adapter over a string array that right-aligns and vertically centres the item text, both
 * in the closed spinner and in each drop-down row. Both paths build the platform drop-down item
 * view and then set the gravity of its text1 view.
 */
package com.garvalix.labs.albayan.FullQuranMemorizing;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class AlignEndSpinnerAdapter extends ArrayAdapter<String> {
    final CreateTaskMemo activity;

    AlignEndSpinnerAdapter(CreateTaskMemo activity, Context context, String[] items) {
        super(context, android.R.layout.simple_spinner_dropdown_item, items);
        this.activity = activity;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return alignEnd(super.getView(position, convertView, parent));
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return alignEnd(super.getDropDownView(position, convertView, parent));
    }

    /**
     * Both getView and getDropDownView pass through here, so the alignment rule lives in one
     * place. The cast relies on text1 being a TextView, which the platform
     * simple_spinner_dropdown_item layout provides.
     */
    private static View alignEnd(View view) {
        ((TextView) view.findViewById(android.R.id.text1)).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        return view;
    }

}
