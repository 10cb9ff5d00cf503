/*
 * Sends a reason to ReasonDataSource in one of two ways and reports the outcome to the UI.
 * authenticate passes the reason to blockCard, and authenticateWithPassword passes the reason and
 * password to unblockCard. Both share one success LiveData and one failure LiveData, so an
 * observer cannot tell which call produced a message.
 */
package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.meltetra.bRendimentoAgil.datasource.ReasonDataSource

class AuthViewModel(application: Application) : BaseViewModel(application) {
    var successMessage = MutableLiveData<String>()
    var failureMessage = MutableLiveData<String>()

    fun authenticate(reason: String) {
        val dataSource = ReasonDataSource()
        dataSource.blockCard(getApplication(), reason, object : ReasonDataSource.ReasonCallback {
            override fun onSuccess(response: String?) {
                // The response is nullable, so observers of successMessage may receive null.
                successMessage.postValue(response)
            }

            override fun onError(error: String?) {
                failureMessage.postValue(error)
            }
        })
    }

    fun authenticateWithPassword(reason: String, password: String) {
        val dataSource = ReasonDataSource()
        dataSource.unblockCard(getApplication(), reason, password,
            object: ReasonDataSource.ReasonCallback {
            override fun onSuccess(response: String?) {
                successMessage.postValue(response)
            }

            override fun onError(error: String?) {
                failureMessage.postValue(error)
            }
        })
    }
}
