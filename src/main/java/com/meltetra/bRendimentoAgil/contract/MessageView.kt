/*
 * View contract with separate callbacks for plain messages and failure messages.
 */
package com.meltetra.bRendimentoAgil.contract

interface MessageView {

    fun onMessage(message: String?)
    fun onFailure(message: String?)

}
