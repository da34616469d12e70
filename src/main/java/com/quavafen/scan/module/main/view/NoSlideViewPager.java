/*
 * A ViewPager that never changes pages by swiping: children still get touches, but this view
 * consumes them without paging, so pages change only from code.
 */
package com.quavafen.scan.module.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoSlideViewPager extends ViewPager {


    public NoSlideViewPager(Context context) {
        super(context);
    }

    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        //不拦截事件
        return false;
    }

    /**
     * Returning true without calling super consumes the gesture so paging by drag never starts.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 消费触摸事件，不进行滑动
        return true;
    }

}
