/*
 * Serializable client record with nullable contact fields, ordered by createdAt, where compareTo
 * returns 0 when either createdAt is null.
 */
package br.com.solvezo.sdkandroid.model

import java.io.Serializable
import java.util.Date

class Client : Comparable<Client>, Serializable {

    var name        : String? = null
    var description : String? = null
    var document    : String? = null
    var phone       : String? = null
    var address     : String? = null
    var createdAt   : Date?   = null

    override fun compareTo(other: Client): Int{
        return other.createdAt?.let { createdAt?.compareTo(it) } ?: 0
    }

}
