/*
 * Callback contract that delivers a clicked item together with its index.
 */
package com.meltetra.bRendimentoAgil.contract

import java.io.Serializable

interface ItemClickListener {

    fun onIndexedResult(index: Int, item: Serializable?)

}
