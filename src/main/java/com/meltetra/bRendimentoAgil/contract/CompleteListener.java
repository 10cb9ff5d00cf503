/*
 * Callback with no arguments and no result, which implementers react to when invoked.
 */
package com.meltetra.bRendimentoAgil.contract;

public interface CompleteListener {
    void onComplete();
}
