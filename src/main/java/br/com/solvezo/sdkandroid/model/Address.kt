/*
 * Holds a postal address as five optional text fields, and can be Java-serialized.
 */
package br.com.solvezo.sdkandroid.model

import java.io.Serializable

class Address : Serializable {
    var city: String? = null
    var street: String? = null
    var state: String? = null
    var zipCode: String? = null
    var complement: String? = null
}
