/*
 * Exposes a zip-code address lookup, an item list and a pre-registration submission to a screen
 * through LiveData fields. Each method builds a fresh AccountDataSource, passes it the Application
 * context and an anonymous listener, and returns at once. Results arrive later through the
 * listener and are posted to the matching field. All three methods share the error field, so that
 * field alone does not show which request failed. Because postValue is used, the listeners may run
 * on any thread, and observers are still notified on the main thread.
 */
package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import br.com.solvezo.sdkandroid.model.Customer
import br.com.solvezo.sdkandroid.model.Item
import com.meltetra.bRendimentoAgil.datasource.AccountDataSource

class AddressViewModel(application: Application) : BaseViewModel(application) {

    var address = MutableLiveData<Customer?>()
    var error = MutableLiveData<String?>()
    var messageError = MutableLiveData<String?>()
    var records = MutableLiveData<List<Item?>?>()

    fun lookupZip(zip: String) {
        val accountDataSource: AccountDataSource = AccountDataSource()
        accountDataSource.lookupZip(getApplication(), zip, object : AccountDataSource.AddressListener{
            override fun onAddress(result: Customer) {
                address.postValue(result)
            }

            override fun onError(message: String?) {
                error.postValue(message)
            }
        })
    }

    fun loadRecords() {
        val accountDataSource: AccountDataSource = AccountDataSource()
        accountDataSource.fetchCardList(getApplication(), object : AccountDataSource.CardListListener {
            override fun onError(message: String?) {
                error.postValue(message)
            }

            override fun onCards(response: List<Item?>) {
                records.postValue(response)
            }
        })

    }

    /**
     * hashMaps is handed to submitPreRegistration unchanged as the last argument, after the
     * listener; this method adds no keys and checks nothing.
     */
    fun submitForm(hashMaps: HashMap<String, String?>) {
        val accountDataSource: AccountDataSource = AccountDataSource()
        accountDataSource.submitPreRegistration(getApplication(), object : AccountDataSource.MessageListener {
            override fun onError(message: String?) {
                error.postValue(message)
            }

            override fun onMessage(message: String) {
                messageError.postValue(message)
            }
        }, hashMaps)
    }
}
