package com.meltetra.bRendimentoAgil.activity.financialservice.paybill

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltetra.bRendimentoAgil.viewmodel.ReceiptViewModel

class ViewModelFactory(private val activity: PaymentHistoryDetailActivity) :
    ViewModelProvider.Factory {
    /**
     * Every requested class receives a ReceiptViewModel, so this factory must only be used for
     * that type, or the caller's cast fails.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ReceiptViewModel(activity.application) as T
    }
}
