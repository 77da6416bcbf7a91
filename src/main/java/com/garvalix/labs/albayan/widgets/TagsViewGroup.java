/*
 * Fills a horizontal row with one plain label per tag, showing its name in the index_text colour.
 */
package com.garvalix.labs.albayan.widgets;

import android.content.Context;
import android.support.v7.Tag;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvalix.labs.albayan.R;

import java.util.List;

/**
 * Shows a bookmark's tags in a row, one label each.
 */
public class TagsViewGroup extends LinearLayout {
    public TagsViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTags(List<Tag> tags) {
        // Old labels are cleared first, so each call replaces the row and an empty list leaves it
        // empty.
        removeAllViews();
        for (Tag tag : tags) {
            TextView label = new TextView(getContext());
            label.setText(tag.name);
            label.setTextColor(getResources().getColor(R.color.index_text));
            // Right padding of 16 pixels separates the labels.
            label.setPadding(0, 0, 16, 0);
            addView(label);
        }
    }
}
