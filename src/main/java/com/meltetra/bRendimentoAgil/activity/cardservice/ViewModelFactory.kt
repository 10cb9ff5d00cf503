/*
 * Builds ChargeCardsViewModel from the activity's Application, whatever model class is requested,
 * for use by ChargeCardHistoryActivity's ViewModelProvider.
 */
package com.meltetra.bRendimentoAgil.activity.cardservice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltetra.bRendimentoAgil.viewmodel.ChargeCardsViewModel

class ViewModelFactory(private val activity: ChargeCardHistoryActivity) : ViewModelProvider.Factory {
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		return ChargeCardsViewModel(activity.application) as T
	}
}
