/*
 * Declares the presenter and view pair behind the token install screen. The activity sends
 * requests through the presenter: device check, activation, install completion and token request.
 * Its step callbacks, onPhoneStepReady and onTokenStepReady, move the wizard forward in the
 * activity.
 */
package com.meltetra.bRendimentoAgil.feature.token.install

import br.com.solvezo.sdkandroid.model.CreditCard
import com.meltetra.bRendimentoAgil.activity.common.MvpView
import com.meltetra.bRendimentoAgil.activity.common.Presenter

interface InstallContract {

    /**
     * attachView comes from Presenter and must run before any request here, so callbacks have a
     * view.
     */
    interface InstallPresenter: Presenter<InstallView> {
        fun requestToken(org: String?)
        fun startDeviceCheck(apikey: String?)
        fun activateDevice(device: CreditCard?)
        fun confirmActivation(device: CreditCard?)
        fun completeInstall(device: CreditCard?)
    }

    interface InstallView: MvpView {
        fun onTokenReceived(token: String?)
        fun showClosingError(t: Throwable?)
        fun onRetry()
        fun getSerialNumber(): String?
        fun showFailure(t: Throwable?)
        fun showDeviceAlreadyActive()
        fun showOtherDeviceError()
        fun onTokenStepReady()
        fun onPhoneStepReady()
        fun showSmsActivationError()
    }
}
