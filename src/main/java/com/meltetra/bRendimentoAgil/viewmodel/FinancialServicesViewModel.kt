/*
 * Loads a list of Merchant entries through AccountDataSource2.loadCards and publishes either the
 * list on plans or the error text on plansError.
 */
package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import br.com.solvezo.sdkandroid.model.Merchant
import com.meltetra.bRendimentoAgil.datasource.AccountDataSource2

class FinancialServicesViewModel(application: Application) : BaseViewModel(application) {

    var plans = MutableLiveData<List<Merchant>>()
    var plansError = MutableLiveData<String>()

    fun loadPlans() {
        // Takes a new AccountDataSource2 per call; repeated loads each post their own
        // result.
        AccountDataSource2().loadCards(getApplication(), object : AccountDataSource2.CardsListener {
            override fun onCards(list: List<Merchant>) {
                // Each callback replaces the whole list; nothing is merged with an earlier result.
                plans.value = list
            }

            override fun onError(error: String?) {
                plansError.value = error
            }
        })
    }
}
