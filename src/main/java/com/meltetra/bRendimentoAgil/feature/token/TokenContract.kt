/*
 * Defines the view and presenter contract for the token screen. The presenter starts token
 * requests and removals, and the view receives a token string or a removal notice along with the
 * MvpView loading and error calls.
 */
package com.meltetra.bRendimentoAgil.feature.token

import com.meltetra.bRendimentoAgil.activity.common.MvpView
import com.meltetra.bRendimentoAgil.activity.common.Presenter

interface TokenContract{

    interface TokenView: MvpView{
        fun showToken(token:String?)
        fun showRemoved()
    }

    interface TokenPresenterContract: Presenter<TokenView> {

        fun requestToken(publicKey: String)
        fun removeToken(password: String)

    }
}
