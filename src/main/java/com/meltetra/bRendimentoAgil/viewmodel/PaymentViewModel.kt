/*
 * Asks the data source to email a payment's receipt and reports the outcome as a message in
 * success or error, which a screen observes.
 */
package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.meltetra.bRendimentoAgil.datasource.BillPaymentDataSource

class PaymentViewModel(application: Application) : BaseViewModel(application) {

    var success = MutableLiveData<String>()
    var error = MutableLiveData<String>()

    /**
     * Both arguments reach sendReceiptByEmail unchanged; nothing is validated here.
     */
    fun requestPaymentStatus(paymentCode: String, email:String) {
        val billPaymentDataSource = BillPaymentDataSource()
        billPaymentDataSource.sendReceiptByEmail(getApplication(), paymentCode, email, object : BillPaymentDataSource.EmailListener{
            override fun onError(message: String?) {
                error.postValue(message)
            }

            override fun onEmailSent(message: String?) {
                success.postValue(message)
            }
        })
    }
}
