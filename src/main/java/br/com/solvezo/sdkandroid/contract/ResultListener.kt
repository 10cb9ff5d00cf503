/*
 * Callback contract that receives a string result together with a success flag.
 */
package br.com.solvezo.sdkandroid.contract

interface ResultListener {
    fun onResult(value: String, success: Boolean)
}
