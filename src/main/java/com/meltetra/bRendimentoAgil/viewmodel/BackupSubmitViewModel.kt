/*
 * Forwards a password-change submission to CardDataSource2.sendPasswordChange and reports the
 * outcome through a success LiveData and a failure LiveData.
 */
package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.meltetra.bRendimentoAgil.datasource.CardDataSource2

class BackupSubmitViewModel(application: Application): BaseViewModel(application) {
    var successMessage = MutableLiveData<String>()
    var failureMessage = MutableLiveData<String>()

    /**
     * The strings are spread unchanged into sendPasswordChange after the listener, so the caller
     * decides their order and count.
     */
    fun submitBackup(vararg params: String?) {
        val cardDataSource2 = CardDataSource2()
        cardDataSource2.sendPasswordChange(getApplication(),
            object : CardDataSource2.CardPasswordListener {
            override fun onSuccess(message: String) {
                successMessage.postValue(message)
            }

            override fun onError(message: String?) {
                failureMessage.postValue(message)
            }
        }, *params)
    }
}
