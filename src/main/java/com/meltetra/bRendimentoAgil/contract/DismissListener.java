/*
 * Callback with no arguments and no result, which implementers handle when it is called.
 */
package com.meltetra.bRendimentoAgil.contract;

public interface DismissListener {
    void onDismiss();
}
