/*
 * Two ViewModelProvider factories that build view models from an activity's Application. One
 * serves PayBillSendReceiptActivity with a PaymentViewModel, and the other serves
 * PaymentHistoryDetailActivity with a ReceiptViewModel.
 */
package com.meltetra.bRendimentoAgil.activity.financialservice.paybill

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltetra.bRendimentoAgil.viewmodel.PaymentViewModel
import com.meltetra.bRendimentoAgil.viewmodel.ReceiptViewModel

/**
 * Builds the {@link PaymentViewModel} with the application of the given activity.
 */
internal class ViewModelFactory(
    private val activity: PayBillSendReceiptActivity
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so this factory only fits requests for PaymentViewModel.
        return PaymentViewModel(activity.application) as T
    }
}

class ReceiptViewModelFactory(private val activity: PaymentHistoryDetailActivity) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This one also ignores modelClass and always returns a ReceiptViewModel.
        @Suppress("UNCHECKED_CAST")
        return ReceiptViewModel(activity.application) as T
    }
}
