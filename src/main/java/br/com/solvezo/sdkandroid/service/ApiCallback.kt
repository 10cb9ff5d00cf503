package br.com.solvezo.sdkandroid.service

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback that forwards results to [onSuccess] or [onError].
 *
 * @param T the response type
 */
abstract class ApiCallback<T> : Callback<T> {

    /**
     * Transport failures such as timeouts or no connection reach onError with the original
     * Throwable.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        onError(t)
    }

    /**
     * A successful status can still carry a null body, so onSuccess must accept null.
     */
    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            onSuccess(response.body())
        } else {
            // Any non-2xx status collapses into one generic message, and the status code and error
            // body are dropped.
            onError(Throwable("Erro ao se conectar"))
        }
    }

    /**
     * Called when the API call succeeds.
     * @param response the deserialized response body
     */
    abstract fun onSuccess(response: T?)

    /**
     * Called when the API call fails.
     * @param t the error
     */
    abstract fun onError(t: Throwable?)
}
