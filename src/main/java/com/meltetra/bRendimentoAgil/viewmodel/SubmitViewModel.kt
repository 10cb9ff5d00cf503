/*
 * Sends a card password update through CardDataSource2.updateCardPassword and reports the outcome
 * through a success LiveData and a failure LiveData.
 */
package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.meltetra.bRendimentoAgil.datasource.CardDataSource2

class SubmitViewModel(application: Application): BaseViewModel(application) {
    var successMessage = MutableLiveData<String>()
    var failureMessage = MutableLiveData<String>()

    /**
     * changeBackup is forwarded unchanged ahead of the listener, and unlike in
     * BackupSubmitViewModel, the params here are non-null strings.
     */
    fun submit(changeBackup: Boolean, vararg params: String) {
        val cardDataSource2 = CardDataSource2()
        cardDataSource2.updateCardPassword(getApplication(),
            changeBackup, object : CardDataSource2.CardPasswordListener {
                override fun onSuccess(message: String) {
                    successMessage.postValue(message)
                }
                override fun onError(message: String?) {
                    failureMessage.postValue(message)
                }
            }, *params)
    }
}
