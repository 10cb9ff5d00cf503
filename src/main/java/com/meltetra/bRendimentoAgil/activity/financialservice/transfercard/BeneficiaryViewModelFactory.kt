/*
 * Builds the ItemListViewModel used by ManageCardBeneficiaryActivity and hands it that activity's
 * Application object.
 */
package com.meltetra.bRendimentoAgil.activity.financialservice.transfercard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltetra.bRendimentoAgil.viewmodel.ItemListViewModel

/**
 * Factory to create instances of [ItemListViewModel] with application context.
 */
class BeneficiaryViewModelFactory(private val activity: ManageCardBeneficiaryActivity) : ViewModelProvider.Factory {
    /**
     * The requested modelClass is never checked, so this factory only works for callers that ask
     * for ItemListViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ItemListViewModel(activity.application) as T
}
