package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.x
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val resultLiveData: x<Any> = x()
    var loadingLiveData: x<Boolean> = x()
    /**
     * Subscriptions added here are released in onCleared, so work does not outlive the view model.
     */
    var disposables = io.reactivex.disposables.b()

    override fun onCleared() {
        super.onCleared()
        disposables.w()
    }
    
    protected fun readFlag(s: String?): Boolean {
        return SharedPrefsHelper.remove(getApplication(), s)
    }

    /**
     * parseBoolean yields true only for "true" in any letter case. A missing value (null) or any
     * other text gives false.
     */
    fun readBoolean(s: String?): Boolean {
        return java.lang.Boolean.parseBoolean(readString(s))
    }

    /**
     * Lê em SharedPrefs um valor
     * @param data chave do valor
     * @return ----string valor salvo
     */
    fun readString(data: String?): String? {
        return SharedPrefsHelper.getString2(getApplication(), data)
    }

    companion object
}
