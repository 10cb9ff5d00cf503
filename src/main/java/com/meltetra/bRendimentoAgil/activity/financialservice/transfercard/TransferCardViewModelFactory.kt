/*
 * Builds the BeneficiaryViewModel used by TransferCardActivity and hands it that activity's
 * Application object.
 */
package com.meltetra.bRendimentoAgil.activity.financialservice.transfercard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltetra.bRendimentoAgil.viewmodel.BeneficiaryViewModel

/**
 * Factory to create instances of [BeneficiaryViewModel] with application context.
 */
class TransferCardViewModelFactory(private val activity: TransferCardActivity) : ViewModelProvider.Factory {
    /**
     * The requested modelClass is never checked, so every call returns a BeneficiaryViewModel cast
     * to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        BeneficiaryViewModel(activity.application) as T

}
