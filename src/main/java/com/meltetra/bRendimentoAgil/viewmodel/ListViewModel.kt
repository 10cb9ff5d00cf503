package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.x
import br.com.solvezo.sdkandroid.model.Payment
import com.meltetra.bRendimentoAgil.datasource.BeneficiaryDataSource

class ListViewModel(application: Application) : BaseViewModel(application) {

    var listLiveData: x<List<Payment>> = x()
    var errorLiveData: x<String> = x()

    /**
     * Each call builds a new BeneficiaryDataSource. The loaded payments go to listLiveData and
     * failure messages to errorLiveData.
     */
    fun loadList() {
        val dataSource = BeneficiaryDataSource()
        dataSource.listBeneficiaries(getApplication(), object :
            BeneficiaryDataSource.BeneficiaryListListener {
            override fun onLoaded(beneficiaries: List<Payment>) {
                listLiveData.n(beneficiaries)
            }

            override fun onFailure(m: String?) {
                errorLiveData.n(m)
            }
        })
    }

}
