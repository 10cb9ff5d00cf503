/*
 * Runs two card transfers through CardBeneficiaryDataSource, each with its own pair of LiveData.
 * sendValues forwards any number of params to transferBetweenCards, and sendValue passes one value
 * to transferCard. Each call makes a new data source. The callbacks post with postValue, so
 * results may come from any thread.
 */
package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.meltetra.bRendimentoAgil.datasource.CardBeneficiaryDataSource

class ValueViewModel(application: Application) : BaseViewModel(application) {

    var valueResultLiveData: MutableLiveData<String> = MutableLiveData()
    var valueStatusLiveData: MutableLiveData<String> = MutableLiveData()
    var sendResultLiveData: MutableLiveData<String> = MutableLiveData()
    var sendStatusLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Sends the parameters through transferBetweenCards. Results go to sendResultLiveData and failure
     * messages to sendStatusLiveData.
     */
    fun sendValues(vararg params: String?) {
        val dataSource = CardBeneficiaryDataSource()
        dataSource.transferBetweenCards(getApplication(), object :
            CardBeneficiaryDataSource.StringResultCallback {
            override fun onFailure(m: String?) {
                sendStatusLiveData.postValue(m)
            }

            override fun onSuccess(response: String?) {
                sendResultLiveData.postValue(response)
            }
        }, *params)
    }

    /**
     * Successes go to valueResultLiveData and failure messages to valueStatusLiveData, separate
     * from the sendValues pair, so the results of the two transfers never share a field.
     */
    fun sendValue(valor: String) {
        val dataSource = CardBeneficiaryDataSource()
        dataSource.transferCard(getApplication(), valor, object :
            CardBeneficiaryDataSource.StringResultCallback {
            override fun onFailure(m: String?) {
                valueStatusLiveData.postValue(m)
            }

            override fun onSuccess(response: String?) {
                valueResultLiveData.postValue(response)
            }
        })
    }

}
