/*
 * Checks a card number against a document and turns the FormConfig flags that come back into
 * screen state. validateCard passes a CardCheckCallback that carries the document. The callback
 * writes the document into the result's subtitle, publishes the result on cardResult, and then
 * sets either a finish action with a message or the pair of registration flags.
 */
package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import br.com.solvezo.sdkandroid.model.FormConfig
import com.meltetra.bRendimentoAgil.datasource.AccountDataSource
import com.meltetra.bRendimentoAgil.enums.ActionTypes

class CheckCardViewModel(application: Application) : BaseViewModel(application) {

    val registrationReady = MutableLiveData<Boolean>()
    val registrationPending = MutableLiveData<Boolean>()
    val cardResult = MutableLiveData<FormConfig>()
    val cardMessage = MutableLiveData<String>()
    val action = MutableLiveData<ActionTypes.FinishAction>()

    fun validateCard(cardNumber: String, document: String) {
        AccountDataSource().validateCard(getApplication(), cardNumber, document, CardCheckCallback(document))
    }

    /**
     * It is declared inner so its callbacks can write the outer view model's LiveData fields.
     */
    inner class CardCheckCallback(private val document: String) : AccountDataSource.HistoryListener {
        // Only a visible, editable and not yet required card may go on to registration
        override fun onHistory(result: FormConfig) {
            // The subtitle is overwritten before the result is published, so observers of
            // cardResult always see the submitted document there.
            result.subtitle = document
            cardResult.value = result
            // Branches are tried from top to bottom and the first match wins. For example,
            // required plus editable ends in the first branch whatever isVisible is, and required,
            // not visible and not editable falls through to else.
            when {
                result.isRequired && result.isEditable -> {
                    action.value = ActionTypes.FinishAction.ACTION_FINISH
                    cardMessage.value = "Já existe um usuário cadastrado para este cartão"
                }
                result.isRequired && result.isVisible && !result.isEditable -> {
                    action.value = ActionTypes.FinishAction.ACTION_FINISH
                    cardMessage.value = "Este cartão não pertence a este CPF/Passaporte"
                }
                !result.isRequired && result.isVisible && !result.isEditable -> {
                    action.value = ActionTypes.FinishAction.ACTION_FINISH
                    cardMessage.value = "Este cartão não pertence a este CPF/Passaporte"
                }
                // A card without a card password goes through the pre-registration first.
                result.isVisible && !result.isRequired && result.isEditable -> {
                    // Exactly one of the two flags becomes true; for example, with isEnabled
                    // false, registrationReady is false and registrationPending is true. This path
                    // sets no action and no message.
                    registrationReady.value = result.isEnabled
                    registrationPending.value = !result.isEnabled
                }
                else -> {
                    action.value = ActionTypes.FinishAction.ACTION_FINISH
                    cardMessage.value = "Não é possível criar o cadastro. Entre em contato com a empresa que lhe forneceu o cartão."
                }
            }
        }

        override fun onError(error: String?) {
            // A failure only sets cardMessage; action, cardResult and the registration flags keep
            // their earlier values.
            cardMessage.value = error
        }
    }
}
