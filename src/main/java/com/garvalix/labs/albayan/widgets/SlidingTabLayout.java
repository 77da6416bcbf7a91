/*
 * Builds one equal-width text tab per adapter page when a ViewPager is attached, and draws a
 * coloured bar under the current page's tab. Tab taps move the pager and the pager's page changes
 * trigger a redraw, so the bar follows both.
 */
package com.garvalix.labs.albayan.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one for each page of a ViewPager (titled with the adapter's page titles); the
 * selected tab is underlined in the colour the tab colorizer gives. Tapping a tab shows its page.
 */
public class SlidingTabLayout extends LinearLayout {

    /** Gives the underline colour of a tab. */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    private ViewPager viewPager;
    private TabColorizer colorizer;
    private final Paint indicatorPaint = new Paint();

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default, so without this the underline is never drawn.
        setWillNotDraw(false);
    }

    public void setCustomTabColorizer(TabColorizer colorizer) {
        this.colorizer = colorizer;
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        removeAllViews();
        // The pager must already have its adapter; tabs are built from the count at this moment
        // and are not rebuilt if the adapter changes later.
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(16, 24, 16, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SlidingTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || getChildCount() == 0) {
            return;
        }
        // Clamped so a pager with more pages than tabs still underlines the last tab.
        int selected = Math.min(viewPager.getCurrentItem(), getChildCount() - 1);
        View tab = getChildAt(selected);
        indicatorPaint.setColor(colorizer == null ? 0xFF000000 : colorizer.getIndicatorColor(selected));
        // The bar is 6 pixels tall, spans the tab's width along the row's bottom edge, and is
        // black when no colorizer is set.
        canvas.drawRect(tab.getLeft(), getHeight() - 6, tab.getRight(), getHeight(), indicatorPaint);
    }
}
