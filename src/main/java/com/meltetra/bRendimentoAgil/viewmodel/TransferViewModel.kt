/*
 * Submits a beneficiary change through BeneficiaryDataSource and exposes the outcome as two
 * LiveData strings, one for success and one for failure.
 */
package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import br.com.solvezo.sdkandroid.model.Payment
import com.meltetra.bRendimentoAgil.datasource.BeneficiaryDataSource
import com.meltetra.bRendimentoAgil.enums.ActionTypes

class TransferViewModel(application: Application) : BaseViewModel(application) {
    var transferSuccess = MutableLiveData<String>()
    var transferFailure = MutableLiveData<String>()

    /**
     * The action type and the Payment are passed unchanged to manageBeneficiary, and each call
     * uses a new data source. The success result or failure reason is posted as received, even
     * when null.
     */
    fun submitTransfer(transferService: ActionTypes.BeneficiaryAction, beneficiary: Payment) {
        val beneficiaryUpdate = BeneficiaryDataSource()
        beneficiaryUpdate.manageBeneficiary(
            getApplication<Application>(), transferService, object : BeneficiaryDataSource.BeneficiaryChangeListener {
                override fun onFailure(reason: String?) {
                    transferFailure.postValue(reason)
                }

                override fun onSuccess(result: String?) {
                    transferSuccess.postValue(result)
                }
            }, beneficiary)
    }

}
