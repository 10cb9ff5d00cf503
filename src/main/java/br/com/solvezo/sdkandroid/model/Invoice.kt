/*
 * Serializable invoice record holding nullable descriptive string fields and a dueDate that is the
 * only field used for ordering.
 */
package br.com.solvezo.sdkandroid.model

import java.io.Serializable
import java.util.Date

/**
 * Classe Invoice usado para tratar
 * as informações de um boleto.
 *
 */
@Suppress("UNUSED")
class Invoice : Comparable<Invoice>, Serializable {

    var code        : String? = null
    var name        : String? = null
    var reference   : String? = null
    var company     : String? = null
    var token       : String? = null
    var email       : String? = null
    var title       : String? = null
    var status      : String? = null
    var description : String? = null
    var currency    : String? = null
    var category    : String? = null
    var type        : String? = null
    var owner       : String? = null
    var comment     : String? = null
    var label       : String? = null
    var ticket      : String? = null
    var subject     : String? = null
    var origin      : String? = null
    var provider    : String? = null
    var bank        : String? = null
    var branch      : String? = null
    var expiration  : String? = null
    var barcode     : String? = null
    var dueDate     : Date?   = null

    /**
     * Compares this dueDate with the other's, so an earlier date gives a negative value and
     * sorting runs ascending; when either date is null the result is 0.
     */
    override fun compareTo(other: Invoice): Int{
        return other.dueDate?.let { dueDate?.compareTo(it) } ?: 0
    }

}
