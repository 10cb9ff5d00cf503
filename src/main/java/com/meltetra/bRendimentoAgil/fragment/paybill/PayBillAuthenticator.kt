/*
 * Runs the authorization chain for a bill payment and calls the given CompleteListener only when
 * every check passes. validatePin is the only public entry point: it shows a wait message and
 * checks the password. After that, checkClientByDocument runs RegisterSdkTask,
 * checkDeviceByDocument runs CheckAccessTask, and validateOtp sends a generated or user-typed code
 * to validateCard. Each step starts the next one from its success callback, so the order is fixed
 * and no step returns a value. The steps share the stored preferences "proxy", "token" and
 * "documento" and the host activity. On every failure branch an alert is shown and the listener is
 * not called.
 */
package com.meltetra.bRendimentoAgil.fragment.paybill

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import br.com.solvezo.sdkandroid.model.CreditCard
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper
import br.com.otp.exception.OtpException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.contract.CompleteListener
import com.meltetra.bRendimentoAgil.datasource.AccountDataSource2
import com.meltetra.bRendimentoAgil.feature.base.FeatureCallback
import com.meltetra.bRendimentoAgil.feature.token.TokenDialogFragment
import com.meltetra.bRendimentoAgil.feature.token.model.TokenConfig
import com.meltetra.bRendimentoAgil.feature.token.model.TokenPreferenceKey
import com.meltetra.bRendimentoAgil.feature.token.task.CheckAccessTask
import com.meltetra.bRendimentoAgil.feature.token.task.RegisterSdkTask
import com.meltetra.bRendimentoAgil.feature.token.task.TokenRequest
import com.meltetra.bRendimentoAgil.feature.token.task.TokenResult
import com.meltetra.bRendimentoAgil.model.ExtendedParams
import com.meltetra.bRendimentoAgil.model.SimpleParams
import com.meltetra.bRendimentoAgil.util.OtpGenerator

/**
 * Holds only the host activity and the title passed to the token dialog and keeps no mutable state
 * between calls, so the same instance can run validatePin again.
 */
class PayBillAuthenticator(
    private val activity: AppCompatActivity,
    private val title: String
) {

    companion object {
        private val TAG: String = PayBillAuthenticator::class.java.simpleName
    }

    /**
     * The cast runs on every access, so a host that is not a BaseActivity throws
     * ClassCastException the first time any step touches it.
     */
    private val baseActivity: BaseActivity
        get() = activity as BaseActivity

    /**
     * Packs the three stored preferences and the key from TokenConfig.KeyProvider into a
     * CreditCard that only carries the request; the same object is passed on and reused for
     * CheckAccessTask.
     */
    private fun checkClientByDocument(callback: CompleteListener) {
        val creditCard = CreditCard()
        creditCard.cardHolder = getPreference("proxy")
        creditCard.cardNumber = getPreference("token")
        creditCard.expiryMonth = getPreference("documento")
        creditCard.expiryYear = TokenConfig.KeyProvider.getKey()
        RegisterSdkTask()
            .setRequest(TokenRequest(creditCard))
            .setCallback(object : FeatureCallback<TokenResult?> {
                override fun onSuccess(result: TokenResult?) {
                    Log.i(TAG, "GetClientByDocumentTask: ${result?.isSuccess}")
                    // A null result counts as failure. On failure both token-installed flags are
                    // cleared before the alert, so the stored state says no token is installed on
                    // this device or another one.
                    if (result != null && result.isSuccess) {
                        checkDeviceByDocument(callback, creditCard)
                    } else {
                        baseActivity.dismissLoading()
                        TokenPreferenceKey.TOKEN_INSTALLED.setFlag(false)
                        TokenPreferenceKey.TOKEN_INSTALLED_ANOTHER_DEVICE.setFlag(false)
                        baseActivity
                            .showAlertDialog(
                                title = null,
                                message = baseActivity.getString(R.string.label_has_intall_token)
                            )
                    }
                }

                override fun onError(e: Throwable?) {
                    baseActivity.dismissLoading()
                    baseActivity.showAlertDialog(null, e!!.message)
                }

            })
            .execute()
    }

    private fun checkDeviceByDocument(callback: CompleteListener, creditCard: CreditCard) {
        CheckAccessTask()
            .setRequest(TokenRequest(creditCard))
            .setCallback(object : FeatureCallback<CheckAccessTask.AccessResult?> {
                override fun onSuccess(result: CheckAccessTask.AccessResult?) {
                    Log.i(TAG, "getDeviceByDocument: ${result?.firstFlag}")
                    // When firstFlag is true the code is generated locally by passing a null
                    // token; otherwise the user must type it into TokenDialogFragment.
                    if (result != null && result.firstFlag) {
                        validateOtp(callback, null)
                    } else {
                        baseActivity.dismissLoading()
                        // Loading is dismissed while the dialog is up. The wait message is shown
                        // again only after the user enters a token, right after validateOtp has
                        // started.
                        val tokenFragment = TokenDialogFragment.newInstance(title)
                        tokenFragment.setListener(object : TokenDialogFragment.RemoveTokenListener {
                            override fun onTokenEntered(token: String?) {
                                validateOtp(callback, token);
                                baseActivity.showMessage(null, baseActivity.getString(R.string.wait));
                            }
                        });
                        val manager: FragmentManager = baseActivity.supportFragmentManager
                        tokenFragment.show(manager);
                    }
                }

                override fun onError(e: Throwable?) {
                    baseActivity.dismissLoading()
                    baseActivity.showAlertDialog(null, e!!.message)
                }

            })
            .execute()
    }

    /**
     * An absent key yields an empty string, so the request fields built from preferences are never
     * null.
     */
    private fun getPreference(key: String): String {
        return SharedPrefsHelper.getString(baseActivity, key).orEmpty()
    }

    private fun validateOtp(callback: CompleteListener, token: String?) {
        Log.i(TAG, "validateOtp: ")
        try {
            // Only one of otp and token is sent. With a null token a code is generated. With a
            // typed token otp stays empty, so token "123456" makes the quaternary field "123456".
            var otp = ""
            if (token == null) {
                otp = OtpGenerator.generateOtp()
            }

            // The logs mask the values and show only their length: a six-character code logs as
            // six asterisks, and a null token logs as null.
            Log.i(TAG, "otp: =>${"*".repeat(otp.length)}")
            Log.i(TAG, "token: =>${token?.let { "*".repeat(it.length) }}")

            // The quaternary field carries the code. The primary and secondary fields carry the
            // same proxy and token values that validatePin sends to checkPassword.
            val params = ExtendedParams()
                .withTertiary(getPreference("documento"))
                .withQuaternary(token ?: otp)
            params.withSecondary(getPreference("token"))
                .withPrimary(getPreference("proxy"))

            (AccountDataSource2()).validateCard(object : AccountDataSource2.ValidationListener {
                override fun onResult(isValid: Boolean) {
                    Log.i(TAG, "otp is valid: $isValid")
                    if (isValid) {
                        // This is the only place in the chain where the caller's listener is
                        // invoked, and loading is not dismissed here.
                        callback.onComplete()
                    } else {
                        baseActivity.dismissLoading()
                        baseActivity.showAlertDialog(
                            title = null,
                            message = baseActivity.getString(R.string.msg_token_error)
                        )
                    }
                }

                override fun onError(throwable: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                    baseActivity.showAlertDialog(null, throwable.message)
                }

            }, params)
        } catch (otpException: OtpException) {
            // OtpException is caught before the general Exception, so failures from generateOtp
            // show their own message.
            FirebaseCrashlytics.getInstance().recordException(otpException)
            baseActivity.dismissLoading()
            baseActivity.showAlertDialog(
                title = null,
                message = otpException.message
            )
        } catch (e: Exception) {
            // Any other exception raised while building the request shows a fixed text instead of
            // the exception message.
            FirebaseCrashlytics.getInstance().recordException(e)
            baseActivity.dismissLoading()
            baseActivity.showAlertDialog(
                title = null,
                message = "Falha ao obter o token. Por favor, reinstale o token no seu dispositivo ou entre em contato com a central de atendimento."
            )
        }
    }


    /**
     * extra is sent only with this password check. The chain continues to checkClientByDocument
     * only when the password is valid.
     */
    fun validatePin(extra: String?, callback: CompleteListener) {
        val params = SimpleParams()
        params.extra = extra
        params.withPrimary(getPreference("proxy"))
            .withSecondary(getPreference("token"))

        baseActivity.showMessage(null, baseActivity.getString(R.string.wait))

        (AccountDataSource2()).checkPassword(object : AccountDataSource2.ValidationListener {
            override fun onResult(isValid: Boolean) {
                Log.i(TAG, "validatePin: $isValid")
                if (isValid) {
                    checkClientByDocument(callback)
                } else {
                    baseActivity.dismissLoading()
                    baseActivity
                        .showAlertDialog(
                            title = null,
                            message = baseActivity.getString(R.string.password_incorrect)
                        )
                }
            }

            override fun onError(throwable: Throwable) {
                baseActivity.dismissLoading()
                baseActivity.showAlertDialog(null, throwable.message)
            }

        }, params)
    }

}
