/*
 * Plain receipt record whose five string fields are non-null and start empty.
 */
package br.com.solvezo.sdkandroid.model

class Receipt {

    var reference   = ""
    var description = ""
    var currency    = ""
    var amount      = ""
    var date        = ""

}
