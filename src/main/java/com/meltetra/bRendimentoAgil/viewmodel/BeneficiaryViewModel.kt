/*
 * Lists and removes beneficiaries through CardBeneficiaryDataSource. Each operation has its own
 * result LiveData and its own error LiveData, so a failed exclusion never shows up in listError,
 * and a failed load never shows up in excludeError.
 */
package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import br.com.solvezo.sdkandroid.model.Payment
import com.meltetra.bRendimentoAgil.datasource.CardBeneficiaryDataSource

class BeneficiaryViewModel (application: Application): BaseViewModel(application) {
    /**
     * Holds the last loaded list and stays unset until the first successful load.
     */
    var beneficiaries = MutableLiveData<List<Payment>>()
    var listError = MutableLiveData<String>()

    var beneficiaryExcluded = MutableLiveData<String>()
    var excludeError = MutableLiveData<String>()

    fun excludeBeneficiary(beneficiary: String) {
        val dataSource = CardBeneficiaryDataSource()
        // A new data source is made per call, so overlapping calls are never merged or cancelled.
        dataSource.excludeBeneficiary(getApplication(),
            object : CardBeneficiaryDataSource.StringResultCallback {
                override fun onSuccess(message: String?) {
                    // postValue hands the value to the main thread, and if several results arrive
                    // before it runs, observers see only the latest.
                    beneficiaryExcluded.postValue(message)
                }

                override fun onFailure(error: String?) {
                    excludeError.postValue(error)
                }
            },
            beneficiary)
    }

    fun loadBeneficiaries() {
        val dataSource = CardBeneficiaryDataSource()
        dataSource.listBeneficiaries(getApplication(),
            object : CardBeneficiaryDataSource.BeneficiaryListCallback {
                override fun onLoaded(list: List<Payment>) {
                    // Each load posts a whole new list, which replaces the earlier one rather than
                    // merging with it.
                    beneficiaries.postValue(list)
                }

                override fun onFailure(error: String?) {
                    listError.postValue(error)
                }
            })
    }
}
