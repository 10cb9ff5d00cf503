/*
 * Holds an optional phone and email plus a verified flag; hasContact needs either one to be
 * non-null.
 */
package br.com.solvezo.sdkandroid.model

class ContactInfo {
    var phone: String? = null
    var email: String? = null
    var isVerified: Boolean = false

    fun hasContact(): Boolean {
        return phone != null || email != null
    }
}
