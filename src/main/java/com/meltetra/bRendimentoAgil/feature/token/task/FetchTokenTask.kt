/*
 * Sends an OTP activation request to the token API and wraps the reply for the presenter's
 * callback. The constructor stores the given ActivationRequest as the presenter's request. run
 * points RetrofitClient at SdkConfig.urlToken, builds a TokenApi client authorized with the stored
 * TOKEN preference, and enqueues activateOtp so the reply arrives asynchronously.
 */
package com.meltetra.bRendimentoAgil.feature.token.task

import br.com.solvezo.sdkandroid.SdkConfig
import br.com.solvezo.sdkandroid.service.ApiCallback
import br.com.solvezo.sdkandroid.service.RetrofitClient
import com.meltetra.bRendimentoAgil.feature.base.FeaturePresenter
import com.meltetra.bRendimentoAgil.feature.token.data.entities.ActivationRequest
import com.meltetra.bRendimentoAgil.feature.token.data.entities.ApiResponse
import com.meltetra.bRendimentoAgil.feature.token.data.net.TokenApi
import com.meltetra.bRendimentoAgil.feature.token.model.TokenPreferenceKey

class FetchTokenTask internal constructor(
    request: ActivationRequest
) : FeaturePresenter<FetchTokenTask.FetchTokenRequest, FetchTokenTask.FetchTokenResponse>() {

    override fun run(requestValues: FetchTokenRequest?) {
        // The base URL must be set before the service is created so that the service targets the
        // token host.
        RetrofitClient.setBaseUrl(SdkConfig.urlToken)
        val call = RetrofitClient.createServiceWithToken(
            TokenApi::class.java,
            TokenPreferenceKey.TOKEN.getString()
        )
            .activateOtp(requestValues?.request)
        call?.enqueue(object : ApiCallback<ApiResponse?>() {

            override fun onError(e: Throwable?) {
                if (callback != null) {
                    callback?.onError(e)
                }
            }

            override fun onSuccess(responseBody: ApiResponse?) {
                if (callback != null) {
                    // A null body still counts as success and is wrapped in a FetchTokenResponse
                    // whose response is null.
                    callback?.onSuccess(FetchTokenResponse(responseBody))
                }
            }
        })
    }

    class FetchTokenRequest(val request: ActivationRequest) : FeaturePresenter.FeatureRequest

    class FetchTokenResponse(val response: ApiResponse?) : FeaturePresenter.FeatureResponse

    init {
        this.request = FetchTokenRequest(request)
    }
}
