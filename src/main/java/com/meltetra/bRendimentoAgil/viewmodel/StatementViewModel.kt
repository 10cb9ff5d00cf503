/*
 * Requests summaries for a date range from StatementDataSource and exposes the resulting Client
 * list or an error message through two LiveData fields.
 */
package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import br.com.solvezo.sdkandroid.model.Client
import com.meltetra.bRendimentoAgil.datasource.StatementDataSource

class StatementViewModel (application: Application): BaseViewModel(application) {
    var statements = MutableLiveData<List<Client>>()
    var statementError = MutableLiveData<String>()

    /**
     * firstDay and lastDay go to fetchSummaries exactly as given, with no parsing and no check
     * that firstDay comes before lastDay.
     */
    fun loadStatements(firstDay: String, lastDay: String) {
        val dataSource = StatementDataSource()
        dataSource.fetchSummaries(getApplication(), firstDay, lastDay, object : StatementDataSource.SummaryListener {
            override fun onError(message: String?) {
                statementError.postValue(message)
            }

            override fun onSummaries(list: List<Client>) {
                statements.postValue(list)
            }
        })
    }
}
