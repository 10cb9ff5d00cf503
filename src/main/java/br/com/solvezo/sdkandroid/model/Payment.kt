/*
 * Serializable payment result holding transaction, card and bank details as nullable strings.
 * transferCardEnabled, transferAccountEnabled and success have private setters and change only
 * through the three string setters. Each is true only when passed exactly "true".
 */
package br.com.solvezo.sdkandroid.model

import java.io.Serializable

@Suppress("UNUSED")
class Payment : Serializable {

    var transactionId          : String? = null
    var authorizationCode      : String? = null
    var cardToken              : String? = null
    var transferCardEnabled    : Boolean = false
        private set
    var transferAccountEnabled : Boolean = false
        private set
    var merchantName           : String? = null
    var message                : String  = ""
    var currency               : String? = null
    var amount                 : String? = null
    var balance                : String? = null
    var date                   : String? = null
    var bankName               : String? = null
    var reference              : String? = null
    var billCode               : String? = null

    var success                : Boolean = false
        private set

    fun setTransferCard(transferCard: String) {
        transferCardEnabled = transferCard == "true"
    }

    fun setTransferAccount(transferAccount: String) {
        transferAccountEnabled = transferAccount == "true"
    }

    /**
     * status drives success; "false", "TRUE" or any other text gives false.
     */
    fun setStatus(status: String) {
        success = status == "true"
    }

}
