/*
 * Wraps two CardBeneficiaryDataSource calls for a list screen. loadItems feeds transferCards and
 * reports its string result or failure, while loadItemDetails feeds lookupCard and reports the
 * found Payment or failure. Each call uses its own data source instance and posts through
 * postValue, so results reach observers on the main thread.
 */
package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import br.com.solvezo.sdkandroid.model.Payment
import com.meltetra.bRendimentoAgil.datasource.CardBeneficiaryDataSource

class ItemListViewModel(application: Application) : BaseViewModel(application) {
    var selectedItem = MutableLiveData<Payment>()
    var itemError = MutableLiveData<String>()
    var itemDetail = MutableLiveData<String>()
    var itemListError = MutableLiveData<String>()

    /**
     * Params may contain nulls and are spread unchanged into transferCards, and the result goes to
     * itemDetail, not selectedItem.
     */
    fun loadItems(vararg params: String?) {
        val cardDataSource = CardBeneficiaryDataSource()
        cardDataSource.transferCards(
            getApplication<Application>(), object : CardBeneficiaryDataSource.StringResultCallback {
                override fun onFailure(reason: String?) {
                    itemListError.postValue(reason)
                }

                override fun onSuccess(result: String?) {
                    itemDetail.postValue(result)
                }
            }, *params)
    }

    fun loadItemDetails(vararg params: String) {
        val cardDataSource = CardBeneficiaryDataSource()
        cardDataSource.lookupCard(
            getApplication<Application>(), object : CardBeneficiaryDataSource.CardBeneficiaryCallback {
                override fun onFailure(reason: String?) {
                    itemError.postValue(reason)
                }

                override fun onCardFound(card: Payment) {
                    selectedItem.postValue(card)
                }
            }, *params)
    }
}
