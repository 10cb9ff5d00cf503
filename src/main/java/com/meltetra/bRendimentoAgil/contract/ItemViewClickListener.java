/*
 * Callback that receives the clicked view and an int position, returning nothing.
 */
package com.meltetra.bRendimentoAgil.contract;

import android.view.View;

public interface ItemViewClickListener {
    void onItemClick(View view, int pos);
}
