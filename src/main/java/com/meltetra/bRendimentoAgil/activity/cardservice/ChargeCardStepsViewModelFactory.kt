/*
 * Builds the card payment view model from the activity's application, ignoring the requested class
 * and casting the new CardPaymentViewModel to whatever type is asked for.
 */
package com.meltetra.bRendimentoAgil.activity.cardservice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltetra.bRendimentoAgil.viewmodel.CardPaymentViewModel

class ChargeCardStepsViewModelFactory(private val activity: ChargeCardStepsActivity) :
    ViewModelProvider.Factory {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    val application = activity.application
    return CardPaymentViewModel(application) as T
  }
}
