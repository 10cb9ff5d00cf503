/*
 * View contract for a loading state and for error display, where the error may be null.
 */
package com.meltetra.bRendimentoAgil.activity.common

interface MvpView {

    fun showLoading()

    fun hideLoading()

    fun showError(error: Throwable?)
}
