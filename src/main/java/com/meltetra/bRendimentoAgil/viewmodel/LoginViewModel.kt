/*
 * Drives sign-in in three chained steps. loginWithCredentials authenticates and saves the session,
 * and its listener then calls login to list the account's services. That listener calls
 * installToken, which registers the token SDK when the account requires it. Each step starts only
 * from the previous step's callback, so the order is fixed, and a failure at any step ends the
 * chain with a LoginEvent on errorEvents. loginSuccess is posted true only at the end of
 * installToken, whether or not a token was needed.
 */
package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import br.com.solvezo.sdkandroid.contract.ResultListener
import br.com.solvezo.sdkandroid.model.CreditCard
import br.com.solvezo.sdkandroid.parser.LoginParser
import br.com.solvezo.sdkandroid.parser.ServicesParser
import br.com.solvezo.sdkandroid.service.LoginService
import br.com.solvezo.sdkandroid.service.ServiceListing
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.events.LoginEvent
import com.meltetra.bRendimentoAgil.feature.base.FeatureCallback
import com.meltetra.bRendimentoAgil.feature.token.model.TokenConfig
import com.meltetra.bRendimentoAgil.feature.token.model.TokenPreferenceKey
import com.meltetra.bRendimentoAgil.feature.token.task.RegisterSdkTask
import com.meltetra.bRendimentoAgil.feature.token.task.TokenRequest
import com.meltetra.bRendimentoAgil.feature.token.task.TokenResult

class LoginViewModel(application: Application) : BaseViewModel(application) {
    var errorEvents: MutableLiveData<LoginEvent> = MutableLiveData()
    var loginSuccess: MutableLiveData<Boolean> = MutableLiveData()
    var cardsLoaded = MutableLiveData<Boolean>()
    var virtualCardFound = MutableLiveData<Boolean>()
    var loading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Runs only after a saved session, and the listing's credentials come from readString under
     * the keys proxy and token. A null raw result ends the flow here with an error event and
     * leaves loading and loginSuccess unposted.
     */
    private fun login() {
        val serviceListing = ServiceListing()
        serviceListing.setCredentials(readString("proxy"), readString("token"))
        serviceListing.setListener(object : ResultListener {
            override fun onResult(action: String, success: Boolean) {
                val servicesParser = ServicesParser()
                val rawResult: String? = serviceListing.parsedResult

                if (rawResult != null) {
                    servicesParser.parseResponse(rawResult)
                    if (servicesParser.services != null) {
                        cardsLoaded.postValue(true)
                        // Flags whether the virtual card data service is among the available services
                        for (merch in servicesParser.services!!) {
                            // Posts false for each non-matching service and true on the first
                            // match, then stops. Because postValue delivers only the latest
                            // pending value, observers normally see just the final one. An empty
                            // services list posts nothing to virtualCardFound.
                            if (merch.phone == "Resgate Dados Cartão Virtual") {
                                virtualCardFound.postValue(true)
                                break
                            } else {
                                virtualCardFound.postValue(false)
                            }
                        }
                    } else {
                        cardsLoaded.postValue(false)
                        virtualCardFound.postValue(false)
                    }
                    // installToken is reached whenever a raw result arrived, even if no services
                    // were parsed.
                    loading.postValue(false)
                    installToken()
                } else {
                    errorEvents.postValue(
                        LoginEvent(LoginEvent.LoginEventType.SERVER_ERROR,
                        getApplication<Application>().resources.getString(R.string.error_response))
                    )
                }
            }
        })
        serviceListing.listServices()
    }

    private fun installToken() {
        // Both flags are cleared before the exigeToken check, so an account without a token
        // requirement ends with them false.
        TokenPreferenceKey.TOKEN_INSTALLED.setFlag(false)
        TokenPreferenceKey.TOKEN_INSTALLED_ANOTHER_DEVICE.setFlag(false)

        // Accounts that do not require a token finish the login right away
        if (!readBoolean("exigeToken")) {
            loginSuccess.postValue(true)
            return
        }

        // The request's card is filled from values read under proxy, token and documento, plus the
        // key from TokenConfig.KeyProvider.
        val card = CreditCard().apply {
            cardHolder = readString("proxy")
            cardNumber = readString("token")
            expiryMonth = readString("documento")
            expiryYear = TokenConfig.KeyProvider.getKey()
        }

        val registerTokenSdk = RegisterSdkTask()
            .setRequest(TokenRequest(card))
            .setCallback(object : FeatureCallback<TokenResult?> {
                override fun onSuccess(result: TokenResult?) {
                    // A null or unsuccessful result records the token as not installed, yet login
                    // still succeeds.
                    TokenPreferenceKey.TOKEN_INSTALLED.setFlag(result?.isSuccess == true)
                    loginSuccess.postValue(true)
                }

                override fun onError(throwable: Throwable?) {
                    errorEvents.postValue(
                        throwable?.message?.let {
                            LoginEvent(LoginEvent.LoginEventType.SERVER_ERROR, it)
                        } ?: LoginEvent(LoginEvent.LoginEventType.SERVER_ERROR,
                        getApplication<Application>().resources.getString(R.string.error))
                    )
                }
            })
        registerTokenSdk.execute()
    }

    fun loginWithCredentials(username: String, password: String) {
        val loginService = LoginService()
        loginService.setListener(object : ResultListener {
            override fun onResult(action: String, success: Boolean) {
                // The cached service list is cleared on every response, before checking whether
                // the login worked.
                TokenPreferenceKey.FINANCIAL_SERVICE_LIST.setObject(null)

                val loginParser = LoginParser()
                val jsonResult: String? = loginService.getParsedResult()

                if (jsonResult != null) {
                    loginParser.parseResponse(jsonResult)
                    // A return code of exactly "0" is success. Any other code shows the server's
                    // message if it is non-empty and otherwise a generic error.
                    if (loginParser.returnCode == "0") {
                        // The logado flag is removed before the new session is saved and the
                        // service listing begins.
                        removeFlag("logado")
                        if (loginParser.saveSession(getApplication<Application>())) {
                            login()
                        } else {
                            errorEvents.postValue(LoginEvent(
                                LoginEvent.LoginEventType.SERVER_ERROR,
                                getApplication<Application>().getResources().getString(R.string.error_response)
                            ))
                        }
                    } else if (loginParser.message.length > 0) {
                        errorEvents.postValue(LoginEvent(loginParser.message))
                    } else {
                        errorEvents.postValue(LoginEvent(
                            LoginEvent.LoginEventType.SERVER_ERROR,
                            getApplication<Application>().getResources().getString(R.string.error)
                        ))
                    }
                } else {
                    errorEvents.postValue(LoginEvent(
                        LoginEvent.LoginEventType.SERVER_ERROR,
                        getApplication<Application>().getResources().getString(R.string.error)
                    ))
                }
            }
        })
        loginService.login(username, password)
    }
}
