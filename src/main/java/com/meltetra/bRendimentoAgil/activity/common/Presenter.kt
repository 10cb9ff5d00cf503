/*
 * Presenter contract that attaches a view of type V and later detaches it.
 */
package com.meltetra.bRendimentoAgil.activity.common

interface Presenter<V : MvpView?> {

    fun attachView(mvpView: V)

    fun detachView()
}
