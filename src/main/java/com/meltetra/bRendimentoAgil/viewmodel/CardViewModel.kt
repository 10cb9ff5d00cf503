/*
 * Exposes card lookups and password recovery to the UI as LiveData. Each public method builds a
 * fresh CardDataSource2 and passes it the application context and an anonymous listener, and that
 * listener posts success and error values into separate fields. No state is shared between calls,
 * so overlapping requests each post on their own and observers see whichever arrives last.
 */
package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import br.com.solvezo.sdkandroid.model.ContactInfo
import com.meltetra.bRendimentoAgil.datasource.CardDataSource2

class CardViewModel(application: Application) : BaseViewModel(application) {
    var cardResult = MutableLiveData<ContactInfo>()
    var cardError = MutableLiveData<String>()
    var messageText = MutableLiveData<String>()
    var secondaryError = MutableLiveData<String>()

     /**
      * The card string is passed as the last argument, and a null error message from the listener
      * is posted as null to cardError.
      */
     fun fetchCardResult(card: String) {
        val cardDataSource = CardDataSource2()
        cardDataSource.fetchCardInfo(getApplication<Application>(), object : CardDataSource2.CardInfoListener {
            override fun onError(message: String?) {
                cardError.postValue(message)
            }

            override fun onCardInfo(cardInfo: ContactInfo) {
                cardResult.postValue(cardInfo)
            }
        }, card
        )
    }

    /**
     * Calls recoverPassword; its result text posts to messageText and its errors to
     * secondaryError.
     */
    fun recoverPassword(vararg params: String) {
        val cardDataSource = CardDataSource2()
        cardDataSource.recoverPassword(
            getApplication<Application>(), object : CardDataSource2.CardPasswordListener {
                override fun onError(message: String?) {
                    secondaryError.postValue(message)
                }

                override fun onSuccess(result: String) {
                    messageText.postValue(result)
                }
            }, *params)
    }
}
