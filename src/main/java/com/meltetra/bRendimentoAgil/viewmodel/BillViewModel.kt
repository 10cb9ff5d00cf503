package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.x
import br.com.solvezo.sdkandroid.model.Bill
import com.meltetra.bRendimentoAgil.datasource.BillPaymentDataSource

class BillViewModel(application: Application): BaseViewModel(application) {

    var barcodeValue = x<String>()
    var barcodeError = x<String>()
    var paymentSuccess = x<String>()
    var paymentError = x<String>()

    var bill = x<Bill>()

    /**
     * One scan can report through three channels: the bill itself, a lookup error, or the barcode
     * value. Observers need all three to follow a single scan.
     */
    fun scanBarcode(barcode: String) {
        val billPaymentDataSource = BillPaymentDataSource()
        billPaymentDataSource.lookupBillByBarcode(getApplication(), barcode, object : BillPaymentDataSource.BillLookupListener {

            override fun onBillFound(foundBill: Bill?) {
                bill.n(foundBill)
            }

            override fun onLookupError(message: String?) {
                barcodeError.n(message)
            }

            override fun onBarcodeValue(message: String?) {
                barcodeValue.n(message)
            }
        })
    }

    /**
     * params are spread after the listener into payBill in the order given. A call with no extra
     * arguments passes none on.
     */
    fun payBill(itemBill: Bill, vararg params: String) {
        val billPaymentDataSource = BillPaymentDataSource()
        billPaymentDataSource.payBill(getApplication(), itemBill, object : BillPaymentDataSource.PaymentListener {
            override fun onSuccess(message: String?) {
                paymentSuccess.n(message)
            }

            override fun onPaymentSuccess(message: String?) {
                paymentError.n(message)
            }
        }, *params)
    }
}
