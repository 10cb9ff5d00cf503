/*
 * Wraps a single optional label string.
 */
package br.com.solvezo.sdkandroid.model

class Label {
    var label: String? = null
}
