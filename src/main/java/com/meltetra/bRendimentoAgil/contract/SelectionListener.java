/*
 * Callback that receives an array of strings and returns nothing.
 */
package com.meltetra.bRendimentoAgil.contract;

public interface SelectionListener {
    void onSelected(String[] values);
}
