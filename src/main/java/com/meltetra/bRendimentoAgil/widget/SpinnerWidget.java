package com.meltetra.bRendimentoAgil.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * Spinner que notifica o listener também ao selecionar novamente a mesma posição
 */
public class SpinnerWidget extends Spinner {
    int previousPosition = Spinner.INVALID_POSITION;

    public SpinnerWidget(Context context) {
        super(context);
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        // Ao selecionar novamente a mesma posição, dispara onItemSelected manualmente
        if (position == getSelectedItemPosition() && previousPosition == position) {
            getOnItemSelectedListener().onItemSelected(null, getSelectedView(), position, 0);
        }
        previousPosition = position;
    }

    public SpinnerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpinnerWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
