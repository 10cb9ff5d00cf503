/*
 * Drives the token installation flow for one view. Each public entry shows the view's loading
 * state, runs one task, and its callback either updates the view or chains into a private
 * follow-up step. Device activation runs a registration task, then an access check or a
 * client-data check, and the access check can also fall through to the client-data check, which
 * leads to the phone step. Completing install validates and then registers the client with the
 * view's serial number. Requesting a token generates an auth key, fetches the token configuration
 * and saves it to a file store, and loading is left shown while one step chains into the next.
 */
package com.meltetra.bRendimentoAgil.feature.token.install

import br.com.solvezo.sdkandroid.model.CreditCard
import com.meltetra.bRendimentoAgil.activity.common.BasePresenter
import com.meltetra.bRendimentoAgil.feature.base.FeatureCallback
import com.meltetra.bRendimentoAgil.feature.token.data.entities.ActivationRequest
import com.meltetra.bRendimentoAgil.feature.token.model.TokenPreferenceKey
import com.meltetra.bRendimentoAgil.feature.token.task.CheckAccessTask
import com.meltetra.bRendimentoAgil.feature.token.task.FetchTokenTask
import com.meltetra.bRendimentoAgil.feature.token.task.GenerateAuthKeyTask
import com.meltetra.bRendimentoAgil.feature.token.task.PasswordLoginTask
import com.meltetra.bRendimentoAgil.feature.token.task.RegisterSdkTask
import com.meltetra.bRendimentoAgil.feature.token.task.SendRequestTask
import com.meltetra.bRendimentoAgil.feature.token.task.ClientDataValidationTask
import com.meltetra.bRendimentoAgil.feature.token.task.TokenRequest
import com.meltetra.bRendimentoAgil.feature.token.task.TokenResult
import com.meltetra.bRendimentoAgil.feature.token.task.TokenSendTask
import com.meltetra.bRendimentoAgil.feature.token.task.TokenValidateTask
import com.meltetra.bRendimentoAgil.util.ConfigFileStore

/**
 * Every view call goes through getView() with a safe call, so a task result that arrives when no
 * view is attached updates nothing on screen.
 */
class TokenInstallPresenter : BasePresenter<InstallContract.InstallView>(), InstallContract.InstallPresenter {
    override fun activateDevice(document: CreditCard?) {
        println("getClientByDocument => 189")
        getView()?.showLoading()

        // A null document gives a null request, and then neither follow-up step below runs,
        // because both are guarded by document?.let.
        RegisterSdkTask()
            .setRequest(document?.let { TokenRequest(it) })
            .setCallback(object : Callback<TokenResult?>() {
                override fun onSuccess(data: TokenResult?) {
                    // A successful registration goes to the access check, which may itself end in
                    // the client-data check. A null or unsuccessful result goes straight to the
                    // client-data check, and loading stays shown either way.
                    if (data != null && data.isSuccess) {
                        document?.let { doc ->
                            loadDeviceByDocument(doc)
                        }
                    } else {
                        document?.let { doc ->
                            validateClientData(doc)
                        }
                    }
                }
            }).execute()
    }

    override fun confirmActivation(creditCard: CreditCard?) {
        getView()?.showLoading()

        println("generateCodeSmsToken => 204")
        SendRequestTask()
            .setRequest(creditCard?.let { TokenRequest(it) })
            .setCallback(object : Callback<TokenResult?>() {
                override fun onSuccess(data: TokenResult?) {
                    // Loading is hidden before branching, so both the phone step and the SMS error
                    // appear with it cleared.
                    getView()?.hideLoading()
                    if (data != null && data.isSuccess) {
                        getView()?.onPhoneStepReady()
                    } else {
                        getView()?.showSmsActivationError()
                    }
                }
            }).execute()
    }

    override fun completeInstall(creditCard: CreditCard?) {
        println("validateCodeSmsToken => 203")
        getView()?.showLoading()

        TokenValidateTask()
            .setRequest(creditCard?.let { TokenRequest(it) })
            .setCallback(object : Callback<TokenResult?>() {
                override fun onSuccess(data: TokenResult?) {
                    // Loading is not hidden here on success; registerClient hides it when its
                    // onSuccess runs.
                    if (data != null && data.isSuccess) {
                        creditCard?.let { doc ->
                            registerClient(doc)
                        }
                    }
                }
            }).execute()
    }

    override fun requestToken(serial: String?) {
        getView()?.showLoading()

        // A null serial starts no task, so only showLoading runs.
        serial?.let { serialNumber ->
            GenerateAuthKeyTask(serialNumber)
                .setCallback(object : FeatureCallback<GenerateAuthKeyTask.KeyResponse?> {
                    override fun onSuccess(data: GenerateAuthKeyTask.KeyResponse?) {
                        // data.let with it?.dnaClient passes null to ActivationRequest.create when
                        // the response is null. The resulting request reaches the private
                        // processToken through the companion forwarder.
                        dispatchTokenEntity(this@TokenInstallPresenter, data.let { ActivationRequest.create(it?.dnaClient) })
                    }

                    override fun onError(error: Throwable?) {
                        if (getView() == null) return

                        getView()?.hideLoading()
                        getView()?.showClosingError(error)
                    }
                }).execute()
        }
    }

    override fun startDeviceCheck(password: String?) {
        getView()?.showLoading()
        password?.let { pwd ->
            PasswordLoginTask(pwd)
                .setCallback(object : FeatureCallback<PasswordLoginTask.LoginResponse?> {
                    override fun onSuccess(data: PasswordLoginTask.LoginResponse?) {
                        // Only the token is handed to the view; this path does not call
                        // hideLoading, unlike onError.
                        getView()?.onTokenReceived(data?.token)
                    }

                    override fun onError(error: Throwable?) {
                        if (getView() == null) return

                        getView()?.hideLoading()
                        getView()?.showFailure(error)
                    }
                }).execute()
        }
    }

    private fun loadDeviceByDocument(document: CreditCard) {
        println("getDeviceByDocument => 190")

        CheckAccessTask()
            .setRequest(TokenRequest(document))
            .setCallback(object : Callback<CheckAccessTask.AccessResult?>() {
                override fun onSuccess(result: CheckAccessTask.AccessResult?) {
                    // Remembers whether the token is already installed on another device
                    TokenPreferenceKey.TOKEN_INSTALLED_ANOTHER_DEVICE.setFlag(result != null && result.secondFlag && !result.matchesKey())
                    // && binds tighter than ||, so this reads result == null || (firstFlag &&
                    // secondFlag). Example: with both flags true and matchesKey() false, the
                    // stored flag is true and the other-device error shows. A null result stores
                    // false and also shows that error. With firstFlag false, the flow continues to
                    // validateClientData with loading still shown.
                    if (result == null || result.firstFlag && result.secondFlag) {
                        getView()?.hideLoading()
                        if (result != null && result.matchesKey()) {
                            getView()?.showDeviceAlreadyActive()
                        } else {
                            getView()?.showOtherDeviceError()
                        }
                    } else {
                        validateClientData(document)
                    }
                }
            }).execute()
    }

    private fun processToken(tokenEntity: ActivationRequest) {
        // The flow reaches here from requestToken, which has already called showLoading.
        getView()?.showLoading()

        FetchTokenTask(tokenEntity)
            .setCallback(object : FeatureCallback<FetchTokenTask.FetchTokenResponse?> {
                override fun onSuccess(data: FetchTokenTask.FetchTokenResponse?) {
                    // A null at any link of response, retornoObj or toTokenConfig() makes config
                    // null, and the outcome then rests on what saveConfig returns.
                    val config = data
                        ?.response
                        ?.retornoObj
                        ?.toTokenConfig()
                    // The save happens before the view check, so the configuration is stored even
                    // when no view is attached any more.
                    val saved = ConfigFileStore.saveConfig(config)
                    if (getView() == null) return

                    if (saved) {
                        // onRetry runs before hideLoading, the reverse of the failure branch's
                        // order.
                        getView()?.onRetry()
                        getView()?.hideLoading()
                    } else {
                        getView()?.hideLoading()
                        // A bare Throwable with no message reports a failed save, since there is
                        // no caught exception to pass on.
                        getView()?.showClosingError(Throwable())
                    }
                }

                override fun onError(error: Throwable?) {
                    if (getView() == null) return

                    getView()?.hideLoading()
                    getView()?.showClosingError(error)
                }
            }).execute()
    }

    private fun registerClient(document: CreditCard) {
        println("registerClient => 193")

        // The serial number is read from the view when the request is built; with no view attached
        // it is null.
        TokenSendTask()
            .setRequest(TokenSendTask.TokenSendRequest(document, getView()?.getSerialNumber()))
            .setCallback(object : Callback<TokenResult?>() {
                // TokenSendTask calls onSuccess only for an accepted registration; a refusal or a
                // failure reaches Callback.onError, which hides the loading and shows the error.
                override fun onSuccess(data: TokenResult?) {
                    getView()?.hideLoading()
                    getView()?.onTokenStepReady()
                }
            }).execute()
    }

    private fun validateClientData(document: CreditCard) {
        println("validateDataClientSmsToken => 202")

        // The client-data validation step leads to the phone (SMS) step on success.
        ClientDataValidationTask()
            .setRequest(TokenRequest(document))
            .setCallback(object : Callback<TokenResult?>() {
                // This hides the loading left shown by activateDevice or loadDeviceByDocument,
                // which both reach this step without hiding it.
                override fun onSuccess(data: TokenResult?) {
                    getView()?.hideLoading()
                    if (data != null && data.isSuccess) {
                        getView()?.onPhoneStepReady()
                    } else {
                        getView()?.showSmsActivationError()
                    }
                }
            }).execute()
    }

    /**
     * These forwarders reach the private steps through a presenter instance. requestToken uses
     * dispatchTokenEntity to reach processToken from inside its anonymous callback.
     */
    companion object {
        fun forwardLoadDevice(presenter: TokenInstallPresenter, document: CreditCard) = presenter.loadDeviceByDocument(document)
        fun dispatchTokenEntity(presenter: TokenInstallPresenter, tokenEntity: ActivationRequest) = presenter.processToken(tokenEntity)
        fun forwardRegisterClient(presenter: TokenInstallPresenter, document: CreditCard) = presenter.registerClient(document)
        fun forwardValidateClientData(presenter: TokenInstallPresenter, document: CreditCard) = presenter.validateClientData(document)
    }

}
