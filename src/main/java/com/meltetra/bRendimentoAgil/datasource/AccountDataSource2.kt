/*
 * Wraps three SDK service calls behind app-level callbacks: listing merchants, validating a
 * one-time code and checking a PIN. Each method creates a fresh service, attaches an anonymous
 * ResultListener and only then starts the request, so the listener is in place before a result can
 * arrive. When the listener fires, the service's parsed result goes to a matching parser, and the
 * outcome is forwarded to the caller's listener. Only the listing call reads the "proxy" and
 * "token" credentials from SharedPrefsHelper.
 */
package com.meltetra.bRendimentoAgil.datasource

import android.app.Application
import br.com.solvezo.sdkandroid.model.Merchant
import br.com.solvezo.sdkandroid.parser.IntegrarFlagParser
import br.com.solvezo.sdkandroid.parser.IntegrarSuccessParser
import br.com.solvezo.sdkandroid.parser.ServicesParser
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper
import br.com.solvezo.sdkandroid.service.OtpValidationService
import br.com.solvezo.sdkandroid.service.ServiceListing
import br.com.solvezo.sdkandroid.service.ValidatePinService
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.model.ExtendedParams
import com.meltetra.bRendimentoAgil.model.SimpleParams

class AccountDataSource2 {

    /**
     * Reports the parsed Merchant list when the parser status is "0". Otherwise it picks the first
     * available error text: the parser's non-empty errorMessage, then the service's last message,
     * then R.string.error. For example, status "2" with an empty errorMessage and a last message
     * of "timeout" yields onError("timeout").
     */
    fun loadCards(application: Application, listener: CardsListener) {
        val service = ServiceListing()
        service.also {
            // Credentials are set before listServices runs, so the request is sent with them.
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
            it.setListener(object : br.com.solvezo.sdkandroid.contract.ResultListener {
                override fun onResult(msg: String, status: Boolean) {
                    val servicesParser = ServicesParser()
                    // A null parsed result skips the parser entirely and reports the generic
                    // R.string.error text.
                    if (!(service.getParsedResult() != null)) {
                        listener.onError(application.getResources().getString(R.string.error))
                    } else {
                        servicesParser.parseResponse(service.getParsedResult())
                        if (servicesParser.status == "0") {
                            val list = servicesParser.services
                            // With status "0" but a null services list, neither listener method is
                            // called.
                            if (list != null) {
                                listener.onCards(list)
                            }
                            return
                        } else if (servicesParser.errorMessage.length > 0) {
                            listener.onError(servicesParser.errorMessage)
                            return
                        } else if (service.getLastMessage() != null) {
                            listener.onError(service.getLastMessage())
                            return
                        } else {
                            listener.onError(application.getResources().getString(R.string.error))
                            return
                        }
                    }
                }
            })
            it.listServices()
        }
    }

    /**
     * Passes model.secondary and model.primary to the service constructor and model.tertiary and
     * model.quaternary to validateOtp. The parsed boolean flag goes to onResult.
     */
    fun validateCard(listener: ValidationListener, model: ExtendedParams) {
        OtpValidationService(model.secondary, model.primary)
            .also {
                it.setListener(object : br.com.solvezo.sdkandroid.contract.ResultListener {
                    override fun onResult(msg: String, status: Boolean) {
                        val flagParser = IntegrarFlagParser()
                        // The catch also covers exceptions thrown inside the caller's onResult, so
                        // onError can follow an onResult that already ran.
                        try {
                            val flag = flagParser.parseFlag(it.getParsedResult())
                            listener.onResult(flag)
                        } catch (e: Throwable) {
                            listener.onError(e)
                        }
                    }
                })
                it.validateOtp(model.tertiary, model.quaternary)
            }
    }

    /**
     * Passes model.secondary to the constructor and model.extra and model.primary to validatePin.
     * It delivers the parsed success flag, or any Throwable from parsing or from the caller's
     * onResult, through the same two callbacks as validateCard.
     */
    fun checkPassword(listener: ValidationListener, model: SimpleParams) {

        ValidatePinService(model.secondary).also {
            it.setListener(object : br.com.solvezo.sdkandroid.contract.ResultListener {
                override fun onResult(msg: String, status: Boolean) {
                    val successParser = IntegrarSuccessParser()
                    try {
                        val success = successParser.parseSuccessFlag(it.getParsedResult())
                        listener.onResult(success)
                    } catch (e: Throwable) {
                        listener.onError(e)
                    }
                }
            })
            it.validatePin(model.extra, model.primary)
        }

    }

    /**
     * Shared by validateCard and checkPassword: onResult carries the parsed flag and onError the
     * caught Throwable.
     */
    interface ValidationListener {
        fun onResult(success: Boolean)
        fun onError(failure: Throwable)
    }

    /**
     * Used by loadCards; onError gets server-supplied text or the R.string.error resource.
     */
    interface CardsListener {
        fun onCards(arraylist: List<Merchant>)
        fun onError(errorMsg: String?)
    }
}
