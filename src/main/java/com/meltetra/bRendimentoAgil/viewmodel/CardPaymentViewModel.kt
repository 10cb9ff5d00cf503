/*
 * Fetches card invoices, a balance receipt and a tax figure from CardDataSource for the UI. Each
 * public method builds its own data source and passes a callback. That callback posts either the
 * model object or the error message into a dedicated LiveData pair, so the five operations never
 * overwrite each other's results. Calls can overlap, and each pair only holds the latest posted
 * value.
 */
package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import br.com.solvezo.sdkandroid.model.Invoice
import br.com.solvezo.sdkandroid.model.Receipt
import com.meltetra.bRendimentoAgil.datasource.CardDataSource

class CardPaymentViewModel(application: Application) : BaseViewModel(application) {
    var chargeCard = MutableLiveData<Invoice>()
    var chargeError = MutableLiveData<String>()

    var accountCard = MutableLiveData<Invoice>()
    var accountError = MutableLiveData<String>()

    var pendingCard = MutableLiveData<Invoice>()
    var pendingError = MutableLiveData<String>()

    var result = MutableLiveData<Receipt>()
    var resultMessage = MutableLiveData<String>()

    var tax = MutableLiveData<String>()
    var calculationError = MutableLiveData<String>()

    /**
     * Calls updateCard with the spread params and publishes the single Invoice it returns in
     * pendingCard.
     */
    fun loadPendingCards( vararg params: String?) {
        val dataSource = CardDataSource()
        dataSource.updateCard(getApplication(),
            object : CardDataSource.CardItemCallback {
                override fun onCardDetails(item: Invoice) {
                    pendingCard.postValue(item)
                }

                override fun onError(message: String?) {
                    pendingError.postValue(message)
                }
            }, *params)
    }

    fun fetchResult() {
        val dataSource = CardDataSource()
        dataSource.getBalance(getApplication(),
            object : CardDataSource.ResultCallback {
                override fun onBalance(result: Receipt) {
                    // The qualifier is required because the callback parameter is also named
                    // result, and the bare name would refer to the Receipt parameter instead of
                    // the LiveData field.
                    this@CardPaymentViewModel.result.postValue(result)
                }

                override fun onError(message: String?) {
                    resultMessage.postValue(message)
                }
            })
    }

    fun loadAccountCards(vararg params: String?) {
        val dataSource = CardDataSource()
        dataSource.getCard(getApplication(),
            object : CardDataSource.CardItemCallback {
                override fun onCardDetails(item: Invoice) {
                    accountCard.postValue(item)
                }

                override fun onError(message: String?) {
                    accountError.postValue(message)
                }
            }, *params)
    }

    fun loadChargeCards(vararg params: String?) {
        val dataSource = CardDataSource()
        dataSource.getCardInfo(getApplication(),
            object : CardDataSource.CardItemCallback {
                override fun onCardDetails(item: Invoice) {
                    chargeCard.postValue(item)
                }

                override fun onError(message: String?) {
                    chargeError.postValue(message)
                }
            }, *params)
    }

    /**
     * Sends the charge value to chargeCard exactly as the raw string given here and publishes the
     * tax string it reports.
     */
    fun calculateTax(chargeValue: String) {
        val dataSource = CardDataSource()
        dataSource.chargeCard(getApplication(),
            object : CardDataSource.TaxCallback {
                override fun onChargeResponse(tax: String) {
                    // This is qualified for the same reason as result, because the parameter tax
                    // shadows the field.
                    this@CardPaymentViewModel.tax.postValue(tax)
                }

                override fun onError(message: String?) {
                    calculationError.postValue(message)
                }
            }, chargeValue)
    }
}
