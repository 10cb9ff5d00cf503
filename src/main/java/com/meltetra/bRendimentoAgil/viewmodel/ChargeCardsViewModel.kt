/*
 * Loads a list of Invoice items from CardDataSource.listCards for the given numeroConta and
 * numeroCarteira, then posts either the list or the error message to separate LiveData.
 */
package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import br.com.solvezo.sdkandroid.model.Invoice
import com.meltetra.bRendimentoAgil.datasource.CardDataSource

class ChargeCardsViewModel (application: Application): BaseViewModel(application) {
    var chargeCards = MutableLiveData<List<Invoice>>()
    var chargeError = MutableLiveData<String>()

    /**
     * Both arguments are nullable and are passed through here without any null check.
     */
    fun fetchChargeCards(numeroConta: String?, numeroCarteira: String?) {
        val dataSource = CardDataSource()
        dataSource.listCards(getApplication(), object : CardDataSource.ChargeCardsCallback {
            override fun onCardList(itemChargeCardList: List<Invoice>) {
                chargeCards.postValue(itemChargeCardList)
            }

            override fun onError(message: String?) {
                chargeError.postValue(message)
            }
        },  numeroConta, numeroCarteira)
    }
}
