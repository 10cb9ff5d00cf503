package com.meltetra.bRendimentoAgil.feature.base

/**
 * Contract for any request/response callback.
 */
interface FeatureCallback<in R> {

    /* * Callback method to notify about the result when it's successfully completed. */
    fun onSuccess(result: R)

    /* * Callback method to notify about the error if that has occurred. */
    fun onError(error: Throwable?)

}
