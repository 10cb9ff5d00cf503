/*
 * Base class for the app's AndroidViewModels. It holds the shared result and loading LiveData,
 * plus a CompositeDisposable that is disposed in onCleared. It reads and removes SharedPrefs
 * values through SharedPrefsHelper, always with the application context.
 */
package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val resultLiveData: MutableLiveData<Any> = MutableLiveData()
    var loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Subclasses add their Rx subscriptions here; once disposed, the CompositeDisposable also
     * disposes anything added to it later.
     */
    var disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
    
    protected fun removeFlag(s: String?): Boolean {
        return SharedPrefsHelper.remove(getApplication(), s)
    }

    fun readBoolean(s: String?): Boolean {
        // parseBoolean is true only for "true" in any case, so a missing or null value reads as
        // false.
        return java.lang.Boolean.parseBoolean(readString(s))
    }

    /**
     * Lê em SharedPrefs um valor
     * @param data chave do valor
     * @return ----string valor salvo
     */
    fun readString(data: String?): String? {
        return SharedPrefsHelper.getString(getApplication(), data)
    }

    companion object
}
