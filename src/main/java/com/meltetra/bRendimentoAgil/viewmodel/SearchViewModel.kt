/*
 * Sends a search through a new SearchDataSource on each fetchData call, passing on refresh and the
 * vararg params with the spread operator. Callback results are posted to the two LiveData fields.
 */
package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.meltetra.bRendimentoAgil.datasource.SearchDataSource

class SearchViewModel(application: Application) :
    BaseViewModel(application) {

    var successLiveData: MutableLiveData<String> = MutableLiveData()
    var errorLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * The params are forwarded unchanged, and their type allows null entries.
     */
    fun fetchData(refresh: Boolean, vararg params: String?) {
        val dataSource = SearchDataSource()
        dataSource.send(getApplication(), refresh, object : SearchDataSource.SearchCallback {
            override fun onSuccess(reason: String?) {
                errorLiveData.postValue(reason)
            }

            override fun onError(successId: String?) {
                successLiveData.postValue(successId)
            }
        }, *params)
    }

}
