package com.quavafen.scan.module.main.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.quavafen.scan.ScanStrings;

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
        if (Build.BRAND.equals(ScanStrings.decodeText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(ScanStrings.decodeText(""));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 消费触摸事件，不进行滑动
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(ScanStrings.decodeText(""));
        }
        return true;
    }

}
