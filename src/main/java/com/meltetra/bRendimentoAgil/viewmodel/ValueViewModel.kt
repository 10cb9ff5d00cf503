package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.x
import com.meltetra.bRendimentoAgil.datasource.CardBeneficiaryDataSource

class ValueViewModel(application: Application) : BaseViewModel(application) {

    var valueResultLiveData: x<String> = x()
    var valueStatusLiveData: x<String> = x()
    var sendResultLiveData: x<String> = x()
    var sendStatusLiveData: x<String> = x()

    /**
     * Sends the parameters through addBeneficiaries. Results go to sendResultLiveData and failure
     * messages to sendStatusLiveData.
     */
    fun sendValues(vararg params: String?) {
        val dataSource = CardBeneficiaryDataSource()
        dataSource.addBeneficiaries(getApplication(), object :
            CardBeneficiaryDataSource.StringResultCallback {
            override fun onFailure(m: String?) {
                sendStatusLiveData.n(m)
            }

            override fun onSuccess(response: String?) {
                sendResultLiveData.n(response)
            }
        }, *params)
    }

    /**
     * Transfers the given value through transferCard, using separate result and status channels
     * from sendValues. This lets the screen tell a single transfer apart from a beneficiary batch.
     */
    fun sendValue(valor: String) {
        val dataSource = CardBeneficiaryDataSource()
        dataSource.transferCard(getApplication(), valor, object :
            CardBeneficiaryDataSource.StringResultCallback {
            override fun onFailure(m: String?) {
                valueStatusLiveData.n(m)
            }

            override fun onSuccess(response: String?) {
                valueResultLiveData.n(response)
            }
        })
    }

}
