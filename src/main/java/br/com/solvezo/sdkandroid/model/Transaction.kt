/*
 * Represents one transaction, with most fields kept as text. It formats its amount and fee through
 * FormatUtils and orders itself by date; it is Serializable.
 */
package br.com.solvezo.sdkandroid.model

import br.com.solvezo.sdkandroid.util.FormatUtils
import java.io.Serializable
import java.util.Date

class Transaction : Comparable<Transaction>, Serializable {
    var transactionId: String? = null
    var reference: String? = null
    var amount: String? = null
    var brand: String? = null
    /**
     * Changed only through setPosted, which reads it from text.
     */
    var isPosted: Boolean = false
        private set
    var holder: String? = null
    var fee: String? = null
    var authCode: String? = null
    var description: String? = null
    var installments: String? = null
    var currency: String? = null
    var message: String? = null
    var receipt: String? = null
    var originalValue: String? = null
    var date: Date? = null

    fun setPosted(posted: String) {
        // The match is case-sensitive, so only exactly "true" marks it posted.
        isPosted = posted == "true"
    }

    /**
     * Returns "-" when amount is null; otherwise it passes originalValue and amount to the
     * formatter.
     */
    fun formatAmount(): String {
        return if (this.amount == null) "-" else
            FormatUtils.formatCurrencyWithCode(originalValue, if (this.amount == null) "0" else amount!!)
    }

    fun formatFee(): String {
        // A null fee is formatted as "0" rather than shown as missing.
        return FormatUtils.formatCurrency(if (this.fee == null) "0" else fee!!)
    }

    /**
     * Orders by date; when either date is null the pair counts as equal (0).
     */
    override fun compareTo(other: Transaction): Int {
        return if (date != null && other.date != null)
            this.date!!.compareTo(other.date!!)
        else
            0
    }
}
