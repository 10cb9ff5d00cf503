/*
 * Builds the activity's AuthViewModel from its Application. modelClass is not checked, so every
 * request returns that AuthViewModel cast to T.
 */
package com.meltetra.bRendimentoAgil.activity.blockcard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltetra.bRendimentoAgil.viewmodel.AuthViewModel

class ViewModelFactory(
    private val activity: BlockCardActivity
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AuthViewModel(activity.application) as T
    }
}
