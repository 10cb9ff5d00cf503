/*
 * Plain customer record; fullName joins first and last name with a space, showing "null" for unset
 * parts.
 */
package br.com.solvezo.sdkandroid.model

class Customer {

    var firstName   : String? = null
    var lastName    : String? = null
    var email       : String? = null
    var phone       : String? = null
    var company     : String? = null
    var address     : String? = null

    val fullName: String
        get() = "$firstName $lastName"

}
