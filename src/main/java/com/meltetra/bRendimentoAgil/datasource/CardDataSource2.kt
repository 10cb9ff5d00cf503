/*
 * Handles card contact lookup and three password operations. Each one creates an SDK service,
 * attaches an anonymous ResultListener and then starts the request. In the listener, the service's
 * parsed result goes to a parser, and a code or statusCode of "0" counts as success. Failures fall
 * back from the parser's non-empty message to the service's last message to R.string.error, and a
 * null parsed result goes straight to R.string.error. Only updateCardPassword sets the "proxy" and
 * "token" credentials from SharedPrefsHelper. Both listener types inherit onError from
 * MessageListener.
 */
package com.meltetra.bRendimentoAgil.datasource

import android.app.Application
import br.com.solvezo.sdkandroid.contract.ResultListener
import br.com.solvezo.sdkandroid.model.ContactInfo
import br.com.solvezo.sdkandroid.parser.EmailPasswordParser
import br.com.solvezo.sdkandroid.parser.PasswordChangeParser
import br.com.solvezo.sdkandroid.parser.SimpleResultParser
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper
import br.com.solvezo.sdkandroid.service.PasswordChangeService
import br.com.solvezo.sdkandroid.service.PinChangeService
import br.com.solvezo.sdkandroid.service.SenhaService
import com.meltetra.bRendimentoAgil.R

class CardDataSource2 {

    /**
     * Sends card to consultaEmailCelular. On status "0" it delivers the parsed ContactInfo, but
     * only when that object is non-null and hasContact() returns true.
     */
    fun fetchCardInfo(application: Application, listener: CardInfoListener, card: String) {
        val senhaService = SenhaService()
        val response = object : ResultListener {
            override fun onResult(methodName: String, status: Boolean) {
                val emailPasswordParser = EmailPasswordParser()
                if (senhaService.getParsedResult() != null) {
                    emailPasswordParser.parseEmailCellphone(senhaService.getParsedResult())
                    if (emailPasswordParser.statusCode == "0") {
                        // A "0" status without usable contact data reports the parser's message as
                        // is, with no fallback, so the message may be empty.
                        if (emailPasswordParser.emailCellInfo != null && emailPasswordParser.emailCellInfo.hasContact()) {
                            emailPasswordParser.emailCellInfo?.let {
                                listener.onCardInfo(it)
                            }
                        } else {
                            listener.onError(emailPasswordParser.message)
                        }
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
        }
        senhaService.setListener(response)
        senhaService.consultaEmailCelular(card)
    }

    /**
     * Needs at least three params, which become the first three arguments of changePin, with
     * hasTransaction passed last. Fewer params throw ArrayIndexOutOfBoundsException before any
     * request is sent, and extra params are ignored.
     */
    fun updateCardPassword(
        application: Application,
        hasTransaction: Boolean,
        listener: CardPasswordListener,
        vararg params: String) {

        val pinChangeService = PinChangeService()
        val response = object : ResultListener {
            override fun onResult(methodName: String, status: Boolean) {
                val simpleResultParser = SimpleResultParser()
                if (pinChangeService.getParsedResult() != null) {
                    simpleResultParser.parseResult(pinChangeService.getParsedResult())
                    if (simpleResultParser.code == "0") {
                        // On success the text comes from R.string.card_password_changed, not from
                        // the server.
                        listener.onSuccess(application.resources.getString(R.string.card_password_changed))
                    } else {
                        // Example: code "5" with an empty message and a non-null last message
                        // reports that last message.
                        if (simpleResultParser.message.length > 0) {
                            listener.onError(simpleResultParser.message)
                        } else if (pinChangeService.getLastMessage() != null) {
                            listener.onError(pinChangeService.getLastMessage())
                        } else {
                            listener.onError(application.resources.getString(R.string.error))
                        }
                    }
                } else {
                    listener.onError(application.resources.getString(R.string.error))
                }
            }
        }
        // Credentials and the listener are both attached before changePin is called below.
        pinChangeService.also {
            it.setCredentials(
                SharedPrefsHelper.getString(
                    application,
                    "proxy"
                ),
                SharedPrefsHelper.getString(
                    application,
                    "token"
                )
            )
            it.setListener(response)
        }
        pinChangeService.changePin(params[0], params[1], params[2], hasTransaction)
    }

    /**
     * Needs at least three params, passed in order to resgatarSenhaCartao, and parses the reply
     * with parsePasswordRescued. Fewer params throw before the request starts.
     */
    fun recoverPassword(application: Application, listener: CardPasswordListener, vararg params: String) {
        val senhaService = SenhaService()
        val response = object : ResultListener {
            override fun onResult(methodName: String, status: Boolean) {
                val emailPasswordParser = EmailPasswordParser()
                if (senhaService.getParsedResult() != null) {
                    emailPasswordParser.parsePasswordRescued(senhaService.getParsedResult())
                    if (emailPasswordParser.statusCode == "0") {
                        // This success text is a fixed literal, unlike the other methods, which
                        // read string resources.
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
        }
        senhaService.setListener(response)
        senhaService.resgatarSenhaCartao(params[0], params[1], params[2])
    }

    /**
     * Needs at least four params, passed in order to changePassword. Each param may be null, and
     * fewer than four throws ArrayIndexOutOfBoundsException before the request is sent.
     */
    fun sendPasswordChange(application: Application, listener: CardPasswordListener, vararg params: String?) {
        val passwordChangeService = PasswordChangeService()
        val response = object : ResultListener {
            override fun onResult(methodName: String, status: Boolean) {
                val passwordChangeParser = PasswordChangeParser()
                if (passwordChangeService.getParsedResult() != null) {
                    passwordChangeParser.parsePasswordChange(passwordChangeService.getParsedResult())
                    if (passwordChangeParser.code == "0") {
                        // On success the text comes from R.string.password_changed, not from the
                        // server.
                        listener.onSuccess(application.resources.getString(R.string.password_changed))
                    } else {
                        if (passwordChangeParser.message.length > 0) {
                            listener.onError(passwordChangeParser.message)
                        } else if (passwordChangeService.getLastMessage() != null) {
                            listener.onError(passwordChangeService.getLastMessage())
                        } else {
                            listener.onError(application.resources.getString(R.string.error))
                        }
                    }
                } else {
                    listener.onError(application.resources.getString(R.string.error))
                }
            }
        }
        passwordChangeService.setListener(response)
        passwordChangeService.changePassword(params[0], params[1], params[2], params[3])
    }

    /**
     * Receives the ContactInfo from fetchCardInfo; failures arrive through the inherited onError.
     */
    interface CardInfoListener : MessageListener {
        fun onCardInfo(contactInfo: ContactInfo)
    }
    /**
     * Shared by updateCardPassword, recoverPassword and sendPasswordChange, each of which calls
     * onSuccess or onError once per result.
     */
    interface CardPasswordListener : MessageListener {
        fun onSuccess(message: String)
    }

    /**
     * Common error callback; the text is server-supplied or a string resource.
     */
    interface MessageListener {
        fun onError(errorMsg: String?)
    }
}
