/*
 * Callback with no arguments and no result, which implementers handle when invoked.
 */
package com.meltetra.bRendimentoAgil.contract;

public interface RefreshListener {
    void onRefresh();
}
