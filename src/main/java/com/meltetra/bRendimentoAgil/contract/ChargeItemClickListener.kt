/*
 * Callback contract that delivers a single clicked item as a nullable Serializable.
 */
package com.meltetra.bRendimentoAgil.contract

import java.io.Serializable

interface ChargeItemClickListener {

    fun onItemClick(result: Serializable?)

}
