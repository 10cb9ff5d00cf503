/*
 * Supplies StatementViewModel instances for the history screen, built from the activity's
 * Application.
 */
package com.meltetra.bRendimentoAgil.activity.financialservice.chargephone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltetra.bRendimentoAgil.viewmodel.StatementViewModel

class ChargePhoneHistoryViewModelFactory(private val activity: ChargePhoneHistoryActivity) : ViewModelProvider.Factory {
 override fun <T : ViewModel> create(modelClass: Class<T>): T {
  // Returns a StatementViewModel whatever modelClass asks for.
  @Suppress("UNCHECKED_CAST")
  return StatementViewModel(activity.application) as T
 }
}
