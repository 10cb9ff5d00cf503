/*
 * Provides card contact lookup and two password requests on top of SenhaService. Each call uses a
 * new service instance whose anonymous listener parses getParsedResult() with EmailPasswordParser.
 * A statusCode of "0" means success. Otherwise the error text is the parser's non-empty message,
 * then the service's last message, then R.string.error, and a null parsed result goes straight to
 * R.string.error. fetchCard and changePassword repeat the steps of fetchCardInfo and
 * recoverPassword in CardDataSource2 but use this class's listener types.
 */
package com.meltetra.bRendimentoAgil.datasource

import android.app.Application
import br.com.solvezo.sdkandroid.contract.ResultListener
import br.com.solvezo.sdkandroid.model.ContactInfo
import br.com.solvezo.sdkandroid.parser.EmailPasswordParser
import br.com.solvezo.sdkandroid.service.SenhaService
import com.meltetra.bRendimentoAgil.R

class PasswordDataSource {

    /**
     * Sends card to consultaEmailCelular. It delivers ContactInfo through onCardLoaded only when
     * the parsed object is non-null and hasContact() returns true.
     */
    fun fetchCard(application: Application, listener: CardListener, card: String) {
        val service = SenhaService()
        val response = object : ResultListener {
            override fun onResult(msg: String, success: Boolean) {
                val emailPasswordParser = EmailPasswordParser()
                if (service.getParsedResult() != null) {
                    emailPasswordParser.parseEmailCellphone(service.getParsedResult())
                    if (emailPasswordParser.statusCode == "0") {
                        // A "0" status without usable contact data reports the parser's message
                        // directly, with no fallback, so it may be empty.
                        if (emailPasswordParser.emailCellInfo != null && emailPasswordParser.emailCellInfo.hasContact()) {
                            emailPasswordParser.emailCellInfo?.let {
                                listener.onCardLoaded(it)
                            }
                        } else {
                            listener.onError(emailPasswordParser.message)
                        }
                    } else {
                        // Example: statusCode "1" with an empty message and a null last message
                        // reports R.string.error.
                        if (emailPasswordParser.message.isNotEmpty()) {
                            listener.onError(emailPasswordParser.message)
                        } else if (service.getLastMessage() != null) {
                            listener.onError(service.getLastMessage())
                        } else {
                            listener.onError(application.resources.getString(R.string.error))
                        }
                    }
                } else {
                    listener.onError(application.resources.getString(R.string.error))
                }
            }
        }
        service.setListener(response)
        service.consultaEmailCelular(card)
    }

    /**
     * Calls resgatarSenhaCartao with the first three params and parses the reply with
     * parsePasswordRescued. Fewer than three params throw before the request is sent.
     */
    fun changePassword(application: Application, listener: PasswordListener, vararg params: String) {
        val senhaService = SenhaService()
        senhaService.setListener(object : ResultListener {
            override fun onResult(msg: String, success: Boolean) {
                val emailPasswordParser = EmailPasswordParser()
                if (senhaService.getParsedResult() != null) {
                    emailPasswordParser.parsePasswordRescued(senhaService.getParsedResult())
                    if (emailPasswordParser.statusCode == "0") {
                        // Success reports a fixed literal rather than a string resource.
                        listener.onSuccess("Senha enviada com sucesso!")
                    } else {
                        if (emailPasswordParser.message.isNotEmpty()) {
                            listener.onError(emailPasswordParser.message)
                        } else if (senhaService.getLastMessage() != null) {
                            listener.onError(senhaService.getLastMessage())
                        } else {
                            listener.onError(application.resources.getString(R.string.error))
                        }
                    }
                } else {
                    listener.onError(application.resources.getString(R.string.error))
                }
            }
        })
        senhaService.resgatarSenhaCartao(params[0], params[1], params[2])
    }

    /**
     * Needs at least four params, passed in order to senhaEsqueceu, and parses the reply with
     * parsePasswordForgotten. On success the text comes from R.string.password_defined.
     */
    fun requestPassword(application: Application, listener: PasswordListener, vararg params: String) {
        val senhaService = SenhaService()
        senhaService.setListener(object : ResultListener {
            override fun onResult(msg: String, success: Boolean) {
                val emailPasswordParser = EmailPasswordParser()
                if (senhaService.getParsedResult() != null) {
                    emailPasswordParser.parsePasswordForgotten(senhaService.getParsedResult())
                    if (emailPasswordParser.statusCode == "0") {
                        listener.onSuccess(application.resources.getString(R.string.password_defined))
                    } else {
                        if (emailPasswordParser.message.isNotEmpty()) {
                            listener.onError(emailPasswordParser.message)
                        } else if (senhaService.getLastMessage() != null) {
                            listener.onError(senhaService.getLastMessage())
                        } else {
                            listener.onError(application.resources.getString(R.string.error))
                        }
                    }
                } else {
                    listener.onError(application.resources.getString(R.string.error))
                }
            }
        })
        senhaService.senhaEsqueceu(params[0], params[1], params[2], params[3])
    }

    /**
     * Base for both listener types below, so each caller handles errors as a single nullable
     * string.
     */
    interface ErrorListener {
        fun onError(errorMsg: String?)
    }

    interface CardListener : ErrorListener {
        fun onCardLoaded(contactInfo: ContactInfo)
    }

    /**
     * Used by changePassword and requestPassword; successMsg is either the fixed literal or
     * R.string.password_defined.
     */
    interface PasswordListener : ErrorListener {
        fun onSuccess(successMsg: String)
    }
}
