/*
 * Creates ChargePhoneViewModel from the activity's application and casts it unchecked to whatever
 * class is requested, so it must only be asked for that view model.
 */
package com.meltetra.bRendimentoAgil.activity.financialservice.chargephone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltetra.bRendimentoAgil.viewmodel.ChargePhoneViewModel

class ViewModelFactory(private val activity: ChargePhoneStepsActivity) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ChargePhoneViewModel(activity.application) as T
    }
}
