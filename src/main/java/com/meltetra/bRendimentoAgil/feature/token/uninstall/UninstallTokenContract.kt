/*
 * Pairs the uninstall view with its presenter. The view receives removal-required and success
 * reports. The presenter offers a check path that takes a CreditCard and a delete path that takes
 * a TokenRequest.
 */
package com.meltetra.bRendimentoAgil.feature.token.uninstall

import br.com.solvezo.sdkandroid.model.CreditCard
import com.meltetra.bRendimentoAgil.activity.common.MvpView
import com.meltetra.bRendimentoAgil.activity.common.Presenter
import com.meltetra.bRendimentoAgil.feature.token.task.TokenRequest

interface UninstallTokenContract {
    interface UninstallTokenView : MvpView {
        fun onUninstallRequired()

        fun onUninstallSuccess()
    }

    interface UninstallTokenPresenter : Presenter<UninstallTokenView> {
        fun checkTokenInstalled(tokenRequest: CreditCard)

        fun uninstallToken(tokenRequest: CreditCard)

        fun deleteToken(requestValues: TokenRequest)
    }
}
