/*
 * A plain Spinner with only the layout-inflation constructor, so it is made from XML.
 */
package com.garvalix.labs.albayan.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * The spinner of the memorizing dialog's sura, ayah and repeat choices.
 */
public class QuranSpinner extends Spinner {
    public QuranSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
