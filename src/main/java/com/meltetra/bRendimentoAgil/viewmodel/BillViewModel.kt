/*
 * Drives a bill lookup by barcode and a bill payment, and reports each outcome through LiveData
 * fields that a screen observes. Each call creates a new BillPaymentDataSource, and its work ends
 * when the listener fires. The bill field is shared: a lookup posts the bill it found, and a
 * successful payment overwrites it with the returned payment.
 */
package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import br.com.solvezo.sdkandroid.model.Bill
import com.meltetra.bRendimentoAgil.datasource.BillPaymentDataSource

class BillViewModel(application: Application): BaseViewModel(application) {

    var barcodeValue = MutableLiveData<String>()
    var barcodeError = MutableLiveData<String>()
    var paymentSuccess = MutableLiveData<String>()
    var paymentError = MutableLiveData<String>()

    var bill = MutableLiveData<Bill>()

    fun scanBarcode(barcode: String) {
        val billPaymentDataSource = BillPaymentDataSource()
        billPaymentDataSource.lookupBillByBarcode(getApplication(), barcode, object : BillPaymentDataSource.BillLookupListener {

            override fun onBillFound(foundBill: Bill?) {
                bill.postValue(foundBill)
            }

            override fun onLookupError(message: String?) {
                barcodeError.postValue(message)
            }

            override fun onError(message: String?) {
                barcodeValue.postValue(message)
            }
        })
    }

    /**
     * params is spread back into a vararg with *, so payBill receives the same strings in the same
     * order, nulls included.
     */
    fun payBill(itemBill: Bill, vararg params: String?) {
        val billPaymentDataSource = BillPaymentDataSource()
        billPaymentDataSource.payBill(getApplication(), itemBill, object : BillPaymentDataSource.PaymentListener {
            override fun onError(message: String?) {
                paymentError.postValue(message)
            }

            // The bill is posted before the message, so an observer of paymentSuccess can read
            // bill's newest value.
            override fun onPaymentSuccess(message: String?, payment: Bill?) {
                bill.postValue(payment)
                paymentSuccess.postValue(message)
            }
        }, *params)
    }
}
