/*
 * Holds payment card details as optional strings, with expiry month and year kept separately.
 */
package br.com.solvezo.sdkandroid.model

class CreditCard {
    var cardHolder: String? = null
    var cardNumber: String? = null
    var expiryMonth: String? = null
    var expiryYear: String? = null
    var cvv: String? = null
    var brand: String? = null
    var nickname: String? = null
}
