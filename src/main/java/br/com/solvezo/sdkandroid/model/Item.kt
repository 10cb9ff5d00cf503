/*
 * Labelled counter whose toString returns the label, or "null" when unset.
 */
package br.com.solvezo.sdkandroid.model

class Item {

    var count: Int = 0
    var label: String? = null

    override fun toString(): String{
        return label.toString()
    }
}
