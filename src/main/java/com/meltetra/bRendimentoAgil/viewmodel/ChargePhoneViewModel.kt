/*
 * Fetches several related lists and one item through a new StatementDataSource on every call, and
 * hands each result to observers through MutableLiveData fields. Each load method is independent:
 * its listener writes either its own success field or its matching error field, so no call needs
 * another to run first. Because the listeners assign .value directly, the data source must call
 * them back on the main thread, as LiveData requires for setValue.
 */
package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import br.com.solvezo.sdkandroid.model.Address
import br.com.solvezo.sdkandroid.model.Client
import br.com.solvezo.sdkandroid.model.Label
import br.com.solvezo.sdkandroid.model.PaymentResult
import com.meltetra.bRendimentoAgil.datasource.StatementDataSource

class ChargePhoneViewModel(application: Application) : BaseViewModel(application) {

    /**
     * operators and favorites are both written by the one onPair callback in loadOperators, so
     * their observers get values from the same response.
     */
    var operators = MutableLiveData<List<Label>>()
    var favorites = MutableLiveData<List<Address>>()
    var operatorsError = MutableLiveData<String>()
    var operatorCatalogs = MutableLiveData<List<PaymentResult>>()
    var catalogError = MutableLiveData<String>()
    var chargePhone = MutableLiveData<Client>()
    var chargePhoneError = MutableLiveData<String>()
    var loading = MutableLiveData<Boolean>()
    var errorMessage = MutableLiveData<String>()

    /**
     * operatorId may be null and is forwarded unchanged; onDone sets loading to true, while
     * onError sets loading to false and also publishes the error text on errorMessage.
     */
    fun loadChargeItems(operatorId: String?) {
        StatementDataSource().fetchDone(getApplication(), operatorId, object : StatementDataSource.DoneListener {
            override fun onDone() {
                loading.value = true
            }

            override fun onError(error: String?) {
                loading.value = false
                errorMessage.value = error
            }
        })
    }

    /**
     * params are spread unchanged after the listener, so the caller's order is kept and zero
     * arguments compile; the result goes to chargePhone and a failure to chargePhoneError.
     */
    fun loadChargePhone(vararg params: String?) {
        StatementDataSource().fetchItem(getApplication(), object : StatementDataSource.ItemListener {
            override fun onItem(itemChargePhone: Client) {
                chargePhone.value = itemChargePhone
            }

            override fun onError(error: String?) {
                chargePhoneError.value = error
            }
        }, *params)
    }

    fun loadOperatorCatalogs(vararg params: String?) {
        StatementDataSource().fetchList(getApplication(), object : StatementDataSource.ListListener {
            override fun onList(operatorCatalogs: List<PaymentResult>) {
                // The this@ label is required because the callback parameter has the same name as
                // the property and would otherwise shadow it.
                this@ChargePhoneViewModel.operatorCatalogs.value = operatorCatalogs
            }

            override fun onError(error: String?) {
                catalogError.value = error
            }
        }, *params)
    }

    fun loadOperators() {
        StatementDataSource().fetchPairs(getApplication(), object : StatementDataSource.PairListener {
            // Both assignments need the this@ label because the parameters shadow the properties
            // of the same names.
            override fun onPair(operators: List<Label>, favorites: List<Address>) {
                this@ChargePhoneViewModel.operators.value = operators
                this@ChargePhoneViewModel.favorites.value = favorites
            }

            override fun onError(error: String?) {
                operatorsError.value = error
            }
        })
    }
}
