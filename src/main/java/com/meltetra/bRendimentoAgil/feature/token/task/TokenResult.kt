/*
 * Holds the outcome of a token operation: a success flag set in the constructor and changeable
 * later, plus a loading flag that starts false.
 */
package com.meltetra.bRendimentoAgil.feature.token.task

import com.meltetra.bRendimentoAgil.feature.base.FeaturePresenter

class TokenResult(success: Boolean) : FeaturePresenter.FeatureResponse {

    private var loading: Boolean = false
    private var success: Boolean = false

    init {
        this.success = success
    }

    fun isLoading(): Boolean {
        return loading
    }

    val isSuccess: Boolean
        get() = success

    /**
     * withLoading and withSuccess change this same instance and return it, so calls can be
     * chained.
     */
    fun withLoading(loading: Boolean): TokenResult {
        this.loading = loading
        return this
    }

    fun withSuccess(success: Boolean): TokenResult {
        this.success = success
        return this
    }

    fun setSuccess(success: Boolean) {
        this.success = success
    }
}
