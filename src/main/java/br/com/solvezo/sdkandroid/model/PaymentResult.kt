/*
 * Carries a payment outcome: an approval flag set from text, plus an optional message, code,
 * reference and timestamp.
 */
package br.com.solvezo.sdkandroid.model

class PaymentResult {
    private var isApproved: Boolean = false
    var message: String? = null
    var code: String? = null
    var reference: String? = null
    var timestamp: String? = null

    fun setApproved(status: String) {
        // Only the exact string "true" approves; "TRUE" or "1" gives false.
        this.isApproved = if (status == "true") true else false
    }

    fun getApproved(): Boolean {
        return isApproved
    }
}
