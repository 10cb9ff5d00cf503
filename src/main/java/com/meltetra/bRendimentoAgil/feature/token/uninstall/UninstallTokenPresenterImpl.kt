/*
 * Drives token removal through three background tasks, each given a request and a callback before
 * execute. checkTokenInstalled runs RegisterSdkTask and, on success, chains into uninstallToken.
 * That call's CheckAccessTask result updates the two TOKEN_INSTALLED flags and may ask the view
 * for removal. deleteToken runs TokenStatusTask and reports success to the view. The callbacks are
 * inner classes so they can reach the attached view and the presenter's methods.
 */
package com.meltetra.bRendimentoAgil.feature.token.uninstall

import br.com.solvezo.sdkandroid.model.CreditCard
import com.meltetra.bRendimentoAgil.activity.common.BasePresenter
import com.meltetra.bRendimentoAgil.feature.token.model.TokenPreferenceKey
import com.meltetra.bRendimentoAgil.feature.token.task.CheckAccessTask
import com.meltetra.bRendimentoAgil.feature.token.task.RegisterSdkTask
import com.meltetra.bRendimentoAgil.feature.token.task.TokenRequest
import com.meltetra.bRendimentoAgil.feature.token.task.TokenResult
import com.meltetra.bRendimentoAgil.feature.token.task.TokenStatusTask
import com.meltetra.bRendimentoAgil.feature.token.uninstall.UninstallTokenContract.UninstallTokenPresenter
import com.meltetra.bRendimentoAgil.feature.token.uninstall.UninstallTokenContract.UninstallTokenView

class UninstallTokenPresenterImpl : BasePresenter<UninstallTokenView>(), UninstallTokenPresenter {

    /**
     * The CreditCard is kept in the callback so the same card is reused for the follow-up
     * uninstallToken call.
     */
    override fun checkTokenInstalled(tokenRequest: CreditCard) {
        RegisterSdkTask()
            .setRequest(TokenRequest(tokenRequest))
            .setCallback(CheckTokenCallback(tokenRequest))
            .execute()
    }

    override fun uninstallToken(tokenRequest: CreditCard) {
        CheckAccessTask()
            .setRequest(TokenRequest(tokenRequest))
            .setCallback(UninstallTokenCallback())
            .execute()
    }

    override fun deleteToken(requestValues: TokenRequest) {
        // The view is told to show loading only when one is attached; ConfirmUninstallCallback
        // hides it again.
        view?.showLoading()
        TokenStatusTask()
            .setRequest(requestValues)
            .setCallback(ConfirmUninstallCallback())
            .execute()
    }

    inner class CheckTokenCallback(
        private val creditCard: CreditCard
    ) : Callback<TokenResult>() {
        override fun onSuccess(result: TokenResult?) {
            if (result != null && result.isSuccess)
                uninstallToken(creditCard)
            else {
                // A null or failed result clears both installed flags and ends the chain without
                // calling the view's removal methods.
                TokenPreferenceKey.TOKEN_INSTALLED.setFlag(false)
                TokenPreferenceKey.TOKEN_INSTALLED_ANOTHER_DEVICE.setFlag(false)
                view?.hideLoading()
            }
        }
    }

    inner class UninstallTokenCallback : Callback<CheckAccessTask.AccessResult>() {
        override fun onSuccess(result: CheckAccessTask.AccessResult?) {
            // Installed follows secondFlag; "another device" also needs the key not to
            // match, for example secondFlag true with a non-matching key sets both flags.
            TokenPreferenceKey.TOKEN_INSTALLED.setFlag(result != null && result.secondFlag == true)
            TokenPreferenceKey.TOKEN_INSTALLED_ANOTHER_DEVICE.setFlag(
                result != null && result!!.secondFlag!! && !result!!.matchesKey()!!
            )

            // Removal is asked for only when firstFlag and secondFlag are true and the key
            // does not match; in every other case the loading indicator is just hidden.
            if (result != null && result!!.firstFlag!! == true && result!!.secondFlag!! && !result!!.matchesKey()!!) {
                view?.onUninstallRequired()
            } else {
                view?.hideLoading()
            }
        }
    }

    inner class ConfirmUninstallCallback : Callback<TokenResult>() {
        override fun onSuccess(result: TokenResult?) {
            // The loading indicator shown earlier is hidden whatever the result.
            view?.hideLoading()
            // Nothing else happens on a null or failed result, so the dialog stays open with
            // loading hidden.
            if (result != null && result.isSuccess) {
                view?.onUninstallSuccess()
            }
        }
    }
}
