/*
 * Callback contract that reports two enabled flags, one for account and one for card.
 */
package br.com.solvezo.sdkandroid.contract

interface ToggleListener {
    fun onToggle(accountEnabled: Boolean, cardEnabled: Boolean)
}
