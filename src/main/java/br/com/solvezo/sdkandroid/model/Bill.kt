/*
 * Models a bill as a serializable set of mostly nullable string fields plus a dueDate. The flags
 * valid, due and paid have private setters, so they change only through the three string setters
 * below. getTotal adds principal and interest as numbers, and compareTo orders bills by dueDate.
 */
package br.com.solvezo.sdkandroid.model

import java.io.Serializable
import java.util.Date

/**
 * Classe Bill usado para tratar
 * as informações de um boleto.
 *
 */
@Suppress("UNUSED")
class Bill : Comparable<Bill>, Serializable {

    var code        : String? = null
    var valid       : Boolean = false
        private set
    var reference   : String? = null
    var company     : String? = null
    var due         : Boolean = false
        private set
    var paid        : Boolean = false
        private set
    var observation : String? = null
    var amount      : String = "0.00"
    var title       : String? = null
    var customer    : String? = null
    var contact     : String? = null
    var subject     : String? = null
    var barcode     : String? = null
    var category    : String? = null
    var provider    : String? = null
    var issuer      : String? = null
    var payer       : String? = null
    var expiration  : String? = null
    var discount    : String? = null
    var note        : String? = null
    var bank        : String? = null
    var statusText  : String? = null
    var principal   : String? = null
    var interest    : String? = null
    var reason      : String? = null
    var dueDate     : Date?   = null

    /**
     * Only the exact text "true" sets valid; "True", "1" or any other text leaves it false.
     */
    fun setStatusValid(statusValid: String) {
        valid = statusValid == "true"
    }

    fun setStatusDueDate(statusDueDate: String) {
        due = statusDueDate == "true"
    }

    fun setStatusValue(statusValue: String) {
        paid = statusValue == "true"
    }

    fun getTotal(): Double{
        return ((principal?.toDouble()?: 0.0) + (interest?.toDouble()?: 0.0))
    }

    /**
     * An earlier dueDate gives a negative result, so sorting runs oldest first; if either dueDate
     * is null the result is 0.
     */
    override fun compareTo(other: Bill): Int{
        return other.dueDate?.let { dueDate?.compareTo(it) } ?: 0
    }

}
