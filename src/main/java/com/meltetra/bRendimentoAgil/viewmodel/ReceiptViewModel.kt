package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.x
import com.meltetra.bRendimentoAgil.datasource.BillPaymentDataSource

class ReceiptViewModel(application: Application) : BaseViewModel(application) {
    var success = x<String>()
    var error = x<String>()

    /**
     * Every request uses a new data source. The receipt arrives as a String named pdf and is
     * posted to success unchanged.
     */
    fun requestReceipt(codigoPagamento: String) {
        val billPaymentDataSource = BillPaymentDataSource()
        billPaymentDataSource.requestReceipt(getApplication(), codigoPagamento, object : BillPaymentDataSource.ReceiptListener{

            override fun onReceiptReceived(pdf: String) {
                success.n(pdf)
            }

            override fun onSuccess(message: String?) {
                error.n(message)
            }
        })
    }
}
