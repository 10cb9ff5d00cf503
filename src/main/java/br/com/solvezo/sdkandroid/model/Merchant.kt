/*
 * Holds a merchant's contact, document and location details as optional strings.
 */
package br.com.solvezo.sdkandroid.model

class Merchant {
    var name: String? = null
    var phone: String? = null
    var email: String? = null
    var document: String? = null
    var zipCode: String? = null
    var city: String? = null
    var state: String? = null
}
