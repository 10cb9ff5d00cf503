/*
 * Loads the beneficiary payment list through a new BeneficiaryDataSource on each loadList call. It
 * posts the list to listLiveData or the failure message to errorLiveData.
 */
package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import br.com.solvezo.sdkandroid.model.Payment
import com.meltetra.bRendimentoAgil.datasource.BeneficiaryDataSource

class ListViewModel(application: Application) : BaseViewModel(application) {

    var listLiveData: MutableLiveData<List<Payment>> = MutableLiveData()
    var errorLiveData: MutableLiveData<String> = MutableLiveData()

    fun loadList() {
        val dataSource = BeneficiaryDataSource()
        dataSource.listBeneficiaries(getApplication(), object :
            BeneficiaryDataSource.BeneficiaryListListener {
            override fun onLoaded(beneficiaries: List<Payment>) {
                // postValue lets the data source call back from any thread; observers receive the
                // value on the main thread.
                listLiveData.postValue(beneficiaries)
            }

            override fun onFailure(m: String?) {
                errorLiveData.postValue(m)
            }
        })
    }

}
