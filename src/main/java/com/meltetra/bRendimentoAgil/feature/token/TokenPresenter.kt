/*
 * Drives the token screen through chained background tasks. requestToken shows loading and runs
 * GenerateAuthKeyTask. Its callback builds an ActivationRequest from the returned dnaClient and
 * runs FetchTokenTask, whose callback converts the response into a token config and saves it with
 * ConfigFileStore. removeToken runs PasswordLoginTask and hands the returned token to the view's
 * showToken.
 */
package com.meltetra.bRendimentoAgil.feature.token

import com.meltetra.bRendimentoAgil.activity.common.BasePresenter
import com.meltetra.bRendimentoAgil.feature.token.data.entities.ActivationRequest
import com.meltetra.bRendimentoAgil.feature.token.task.FetchTokenTask
import com.meltetra.bRendimentoAgil.feature.token.task.GenerateAuthKeyTask
import com.meltetra.bRendimentoAgil.feature.token.task.PasswordLoginTask
import com.meltetra.bRendimentoAgil.util.ConfigFileStore

/**
 * Presenter
 */
class TokenPresenter : BasePresenter<TokenContract.TokenView>(), TokenContract.TokenPresenterContract {


    override fun requestToken(publicKey: String) {
        this.getView()?.showLoading()
        GenerateAuthKeyTask(publicKey)
            .setCallback(KeyRequestCallback())
            .execute()
    }

    override fun removeToken(publicKey: String) {
        this.getView()?.showLoading()
        PasswordLoginTask(publicKey)
            .setCallback(RemoveTokenCallback())
            .execute()
    }

    inner class KeyRequestCallback: BasePresenter<TokenContract.TokenView>.Callback<GenerateAuthKeyTask.KeyResponse>(){
        override fun onSuccess(response: GenerateAuthKeyTask.KeyResponse?) {
            // A null response still builds a request, with a null dnaClient passed to
            // ActivationRequest.create.
            sendEntity(
                ActivationRequest.create(response?.dnaClient)
            )
        }
    }

    inner class TokenSubmitCallback: BasePresenter<TokenContract.TokenView>.Callback<FetchTokenTask.FetchTokenResponse>(){
        override fun onSuccess(response: FetchTokenTask.FetchTokenResponse?) {
            // Any null along the response chain yields a null config, which is still passed to
            // saveConfig.
            val config=response?.response?.retornoObj?.toTokenConfig()
            val saved=ConfigFileStore.saveConfig(config)
            // The config is saved before this check, so a detached view skips only the UI updates.
            val view=this@TokenPresenter.getView() ?: return

            // A successful save calls showRemoved and hideLoading; a failed save reports an empty
            // Throwable, which has no message.
            if (saved){
                view.showRemoved()
                view.hideLoading()
            } else {
                view.showError(Throwable())
            }
        }
    }

    inner class RemoveTokenCallback: BasePresenter<TokenContract.TokenView>.Callback<PasswordLoginTask.LoginResponse>(){
        override fun onSuccess(response: PasswordLoginTask.LoginResponse?) {
            // A null response gives showToken a null token.
            this@TokenPresenter.getView()?.showToken(response?.token)
        }
    }

    private fun sendEntity(client: ActivationRequest){
        FetchTokenTask(client)
            .setCallback(TokenSubmitCallback())
            .execute()
    }

}
