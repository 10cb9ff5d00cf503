package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.meltetra.bRendimentoAgil.datasource.BillPaymentDataSource

class ReceiptViewModel(application: Application) : BaseViewModel(application) {
    var success = MutableLiveData<String>()
    var error = MutableLiveData<String>()

    /**
     * Every request uses a new data source. The receipt arrives as a String named pdf and is
     * posted to success unchanged, the path the screen opens as the PDF.
     */
    fun requestReceipt(codigoPagamento: String) {
        val billPaymentDataSource = BillPaymentDataSource()
        billPaymentDataSource.requestReceipt(getApplication(), codigoPagamento, object : BillPaymentDataSource.ReceiptListener{

            override fun onReceiptReceived(pdf: String) {
                success.postValue(pdf)
            }

            override fun onError(message: String?) {
                error.postValue(message)
            }
        })
    }
}
