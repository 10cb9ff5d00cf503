package com.meltetra.bRendimentoAgil.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager das etapas: não troca de página com o dedo, só por setCurrentItem depois do
 * resultado de cada etapa
 */
public class StepsViewPagerWidget extends ViewPager {

    public StepsViewPagerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets views inside the page still receive their touches.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Swipes are consumed by nobody, so the page changes only through setCurrentItem.
        return false;
    }
}
