/*
 * Loads the bills between two dates and posts either the list to history or a message to error,
 * using a fresh BillPaymentDataSource for each call.
 */
package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import br.com.solvezo.sdkandroid.model.Bill
import com.meltetra.bRendimentoAgil.datasource.BillPaymentDataSource

class HistoryViewModel(application: Application): BaseViewModel(application) {

    var history = MutableLiveData<List<Bill>>()
    var error = MutableLiveData<String>()

    /**
     * Both dates are forwarded as given, with no format or order check. Repeated calls start
     * separate requests, and whichever finishes last sets history.
     */
    fun fetchHistory(firstDay: String, lastDay: String) {
        val billPaymentDataSource = BillPaymentDataSource()
        billPaymentDataSource.listBills(getApplication(), firstDay, lastDay, object : BillPaymentDataSource.BillListListener {
            override fun onBillsLoaded(bills: List<Bill>) {
                history.postValue(bills)
            }

            override fun onError(message: String?) {
                error.postValue(message)
            }
        })
    }
}
