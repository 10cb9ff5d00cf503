/*
 * Runs three independent requests, each through a new PasswordDataSource: requestPassword,
 * fetchCard and changePassword. Each request has its own pair of success and error LiveData
 * fields. The two status methods share the PasswordListener type but write to separate fields, so
 * observers can tell which request replied.
 */
package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import br.com.solvezo.sdkandroid.model.ContactInfo
import com.meltetra.bRendimentoAgil.datasource.PasswordDataSource

class DefinePasswordViewModel(application: Application) : BaseViewModel(application) {

    var cardInfo = MutableLiveData<ContactInfo>()
    var lookupError = MutableLiveData<String>()
    var secondaryMessage = MutableLiveData<String>()
    var secondaryError = MutableLiveData<String>()
    var primaryMessage = MutableLiveData<String>()
    var primaryError = MutableLiveData<String>()

    /**
     * params are spread after the listener in the caller's order; success goes to primaryMessage
     * and failure to primaryError.
     */
    fun fetchPrimaryStatus(vararg params: String) {
        PasswordDataSource().requestPassword(getApplication(), object : PasswordDataSource.PasswordListener {
            override fun onSuccess(message: String) {
                primaryMessage.value = message
            }

            override fun onError(message: String?) {
                // The message is nullable, so primaryError can be set to null, and observers must
                // handle that case.
                primaryError.value = message
            }
        }, *params)
    }

    /**
     * The single card string is passed as the trailing argument after the listener; the loaded
     * ContactInfo goes to cardInfo and a failure to lookupError.
     */
    fun lookupCard(card: String) {
        PasswordDataSource().fetchCard(getApplication(), object : PasswordDataSource.CardListener {
            override fun onCardLoaded(result: ContactInfo) {
                cardInfo.value = result
            }

            override fun onError(message: String?) {
                lookupError.value = message
            }
        }, card)
    }

    /**
     * This mirrors fetchPrimaryStatus but calls changePassword and reports on the secondary
     * fields.
     */
    fun fetchSecondaryStatus(vararg params: String) {
        PasswordDataSource().changePassword(getApplication(), object : PasswordDataSource.PasswordListener {
            override fun onSuccess(message: String) {
                secondaryMessage.value = message
            }

            override fun onError(message: String?) {
                secondaryError.value = message
            }
        }, *params)
    }
}
