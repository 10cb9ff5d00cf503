package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.x
import com.meltetra.bRendimentoAgil.datasource.SearchDataSource

class SearchViewModel(application: Application) :
    BaseViewModel(application) {

    var successLiveData: x<String> = x()
    var errorLiveData: x<String> = x()

    /**
     * Each call builds a new SearchDataSource. A failure reason is posted to errorLiveData and a
     * success id to successLiveData; either may be null.
     */
    fun fetchData(refresh: Boolean, vararg params: String?) {
        val dataSource = SearchDataSource()
        dataSource.search(getApplication(), refresh, object : SearchDataSource.SearchCallback {
            override fun onFailure(reason: String?) {
                errorLiveData.n(reason)
            }

            override fun onSuccess(successId: String?) {
                successLiveData.n(successId)
            }
        }, *params)
    }

}
