/*
 * Requests an access token from TokenApi's login endpoint with the password grant type and the
 * given public key, then hands the returned token to the presenter's callback. The constructor
 * stores the key as the presenter's request, and run enqueues the call so the reply arrives
 * asynchronously through ApiCallback.
 */
package com.meltetra.bRendimentoAgil.feature.token.task

import br.com.solvezo.sdkandroid.service.ApiCallback
import br.com.solvezo.sdkandroid.service.RetrofitClient
import com.meltetra.bRendimentoAgil.feature.base.FeaturePresenter
import com.meltetra.bRendimentoAgil.feature.token.data.net.TokenApi
import com.meltetra.bRendimentoAgil.model.AccessToken

class PasswordLoginTask internal constructor(
    publicKey: String
) : FeaturePresenter<PasswordLoginTask.LoginRequest, PasswordLoginTask.LoginResponse>() {

    override fun run(requestValues: LoginRequest?) {
        // Built without a stored token, unlike the client in FetchTokenTask.
        val call = RetrofitClient.createService(TokenApi::class.java)
            .login(
                GRANT_TYPE,
                "",
                "",
                "",
                "",
                requestValues?.publicKey
            )

        call?.enqueue(object : ApiCallback<AccessToken?>() {

            override fun onError(e: Throwable?) {
                if (callback != null) {
                    callback?.onError(e)
                }
            }

            override fun onSuccess(responseBody: AccessToken?) {
                if (callback != null) {
                    // A null body yields a LoginResponse with a null token rather than an error.
                    callback?.onSuccess(LoginResponse(responseBody?.token))
                }
            }
        })
    }

    class LoginRequest(val publicKey: String) : FeaturePresenter.FeatureRequest

    class LoginResponse(val token: String?) : FeaturePresenter.FeatureResponse

    init {
        this.request = LoginRequest(publicKey)
    }

    companion object {
        private const val GRANT_TYPE = "password"
    }
}
