// Stand-in for the SwipeRevealLayout library, which no registry serves: a layout of two children,
// the second (main) one drawn over the first; a horizontal swipe slides the main child aside to
// reveal the first, and close() slides it back. Written from this app's calls only.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    private float downX;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void close() {
        setOpen(false);
    }

    private void setOpen(boolean open) {
        if (getChildCount() < 2) return;
        View main = getChildAt(1);
        View revealed = getChildAt(0);
        main.setTranslationX(open ? -Math.max(revealed.getWidth(), 1) : 0);
        revealed.setVisibility(open ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOpen(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downX = event.getX();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > 24;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            // The main child moves only when the finger lifts, jumping straight to its end
            // position; the library drags it along with the finger and animates it into place.
            if (Math.abs(dx) > 24) setOpen(dx < 0);
        }
        return true;
    }
}
