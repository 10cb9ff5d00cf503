/*
 * Sends the verified flag and the given params through AccountDataSource.submitParams and
 * publishes the outcome on exactly one of two fields: message on success, error on failure.
 */
package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.meltetra.bRendimentoAgil.datasource.AccountDataSource

class CreateAccountViewModel(application: Application) : BaseViewModel(application) {

    var message = MutableLiveData<String>()
    var error = MutableLiveData<String>()

    fun loadStatement(verified: Boolean, vararg params: String) {
        AccountDataSource().submitParams(getApplication(), verified, object : AccountDataSource.MessageListener {
            override fun onMessage(message: String) {
                // The this@ label is required because the callback parameter named message shadows
                // the property.
                this@CreateAccountViewModel.message.value = message
            }

            override fun onError(errorMessage: String?) {
                error.value = errorMessage
            }
        }, *params)
    }
}
