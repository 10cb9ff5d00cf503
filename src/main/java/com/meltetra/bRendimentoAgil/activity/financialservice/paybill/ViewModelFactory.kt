package com.meltetra.bRendimentoAgil.activity.financialservice.paybill

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltetra.bRendimentoAgil.viewmodel.PaymentViewModel

/**
 * Builds the {@link PaymentViewModel} with the application of the given activity.
 */
internal class ViewModelFactory(
    private val activity: PayBillSendReceiptActivity
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked because this factory always builds PaymentViewModel, whatever class is
     * requested. It must only be used to obtain that type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PaymentViewModel(activity.application) as T
    }
}
