/*
 * Syncs the balance and loads transactions by period, each through a new BalanceDataSource, and
 * publishes the outcomes on LiveData. sync checks connectivity first and stops early when offline.
 * loadItems makes no such check.
 */
package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import br.com.solvezo.sdkandroid.model.Transaction
import com.meltetra.bRendimentoAgil.datasource.BalanceDataSource
import com.meltetra.bRendimentoAgil.util.DeviceUtil

class ExtractViewModel(application: Application) : BaseViewModel(application) {

    var itemList = MutableLiveData<List<Transaction>>()
    var listError = MutableLiveData<String>()
    var syncCompleted = MutableLiveData<Boolean>()
    var syncError = MutableLiveData<String>()
    var offline = MutableLiveData<Boolean>()

    /**
     * fromUser is forwarded unchanged to fetchBalance; success sets syncCompleted to true and
     * failure publishes the message on syncError.
     */
    fun sync(fromUser: Boolean) {
        // Without a connection only the offline state is reported
        if (!DeviceUtil.isNetworkConnected(getApplication())) {
            // This class only ever sets offline to true and never resets it, so a later successful
            // sync does not clear it.
            offline.value = true
            return
        }
        BalanceDataSource().fetchBalance(fromUser, getApplication(), object : BalanceDataSource.BalanceListener {
            override fun onSuccess() {
                syncCompleted.value = true
            }

            override fun onError(message: String?) {
                syncError.value = message
            }
        })
    }

    /**
     * year and month may be null and are forwarded as is; the list received replaces itemList as a
     * whole.
     */
    fun loadItems(year: String?, month: String?) {
        BalanceDataSource().fetchTransactions(getApplication(), year, month, object : BalanceDataSource.TransactionsListener {
            override fun onTransactions(list: List<Transaction>) {
                itemList.value = list
            }

            override fun onError(error: String?) {
                listError.value = error
            }
        })
    }
}
