/*
 * Gives ViewModelProvider a way to build SearchViewModel, which needs the Application, taken here
 * from the attendance activity.
 */
package com.meltetra.bRendimentoAgil.activity.attendance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltetra.bRendimentoAgil.viewmodel.SearchViewModel

class AttendanceViewModelFactory(private val activity: AttendanceActivity) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val app = activity.application
        // modelClass is ignored: every request gets a new SearchViewModel, and the cast is
        // unchecked.
        return SearchViewModel(app) as T
    }
}
