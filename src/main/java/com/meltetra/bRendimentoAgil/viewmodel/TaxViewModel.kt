/*
 * Runs two beneficiary requests, a transfer submission and an amount lookup, each through its own
 * new BeneficiaryDataSource. The transfer message goes to success, the amount from transferAccount
 * goes to tax, and a failure of either one goes to the shared error field.
 */
package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.meltetra.bRendimentoAgil.datasource.BeneficiaryDataSource

class TaxViewModel(application: Application): BaseViewModel(application) {

    val tax = MutableLiveData<String>()
    val success = MutableLiveData<String>()
    val error = MutableLiveData<String>()

    /**
     * params is spread with * after the listener, which keeps the caller's order.
     */
    fun submitParams(vararg params: String?) {
        val beneficiaryDataSource: BeneficiaryDataSource = BeneficiaryDataSource()
        beneficiaryDataSource.transferBeneficiary(getApplication(), object : BeneficiaryDataSource.BeneficiaryTransferListener {
            override fun onSuccess(message: String?) {
                success.postValue(message)
            }

            override fun onFailure(message: String?) {
                error.postValue(message)
            }

        }, *params)
    }

    /**
     * valor is passed as text. The String returned to the listener is posted to tax without being
     * parsed.
     */
    fun calculateTax(valor: String) {
        val beneficiaryDataSource: BeneficiaryDataSource = BeneficiaryDataSource()
        beneficiaryDataSource.transferAccount(getApplication(), valor, object : BeneficiaryDataSource.AccountTransferListener{
            override fun onSuccess(taxAmount: String) {
                tax.postValue(taxAmount)
            }

            override fun onFailure(mensage: String?) {
                error.postValue(mensage)
            }
        })
    }
}
