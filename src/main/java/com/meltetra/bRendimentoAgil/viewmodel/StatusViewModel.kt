/*
 * Checks connectivity before loading balance or card data and reports outcomes through LiveData.
 * With no network, both methods post true to loadDone and make no request. With a network,
 * loadDone is never posted, and results go to busy, messageText or cardLoaded instead.
 */
package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.meltetra.bRendimentoAgil.datasource.BalanceDataSource
import com.meltetra.bRendimentoAgil.datasource.TokenLoader
import com.meltetra.bRendimentoAgil.util.DeviceUtil

class StatusViewModel(application: Application) : BaseViewModel(application) {
    var loadDone = MutableLiveData<Boolean>()
    var busy = MutableLiveData<Boolean>()
    var messageText = MutableLiveData<String>()
    var cardLoaded = MutableLiveData<Boolean>()

    /**
     * emitLoad is passed straight to fetchBalance. Success posts true to busy, and an error posts
     * its message, possibly null, to messageText.
     */
    fun fetchDocuments(emitLoad: Boolean) {
        if (DeviceUtil.isNetworkConnected(getApplication<Application>())) {
            val documentLoader = BalanceDataSource()
            documentLoader.fetchBalance(emitLoad, getApplication<Application>(), object : BalanceDataSource.BalanceListener {
                override fun onError(message: String?) {
                    messageText.postValue(message)
                }

                override fun onSuccess() {
                    busy.postValue(true)
                }
            }
            )
        } else {
            loadDone.postValue(true)
        }
    }

    fun fetchCards() {
        if (DeviceUtil.isNetworkConnected(getApplication<Application>())) {
            val tokenLoader = TokenLoader()
            tokenLoader.load(getApplication<Application>(), object : TokenLoader.TokenLoadListener {
                // The reason is dropped, so any failure appears only as cardLoaded false.
                override fun onError(reason: String?) {
                    cardLoaded.postValue(false)
                }

                override fun onSuccess() {
                    cardLoaded.postValue(true)
                }
            }
            )
        } else {
            loadDone.postValue(true)
        }
    }
}
