/*
 * Builds an encrypted client key from a prefix and a persisted device identifier, using the public
 * key passed in. run hands the key to an AsyncTask. Its background step reads or creates the IV
 * preference, joins it with the prefix and encrypts the bytes with OtpUtil. onPostExecute then
 * reports the result to the callback on the main thread. Null or empty output becomes an error
 * that is also recorded in Crashlytics.
 */
package com.meltetra.bRendimentoAgil.feature.token.task

import android.os.AsyncTask
import br.com.otp.util.OtpUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.meltetra.bRendimentoAgil.feature.base.FeaturePresenter
import com.meltetra.bRendimentoAgil.feature.token.model.TokenConfig
import com.meltetra.bRendimentoAgil.feature.token.model.TokenPreferenceKey
import java.nio.charset.StandardCharsets

class GenerateAuthKeyTask internal constructor(
    pk: String
) : FeaturePresenter<GenerateAuthKeyTask.KeyRequest, GenerateAuthKeyTask.KeyResponse>() {

    override fun run(requestValues: KeyRequest?) {
        KeyGenerationTask().execute(requestValues?.pk)
    }

    private inner class KeyGenerationTask : AsyncTask<String?, Void?, String?>() {

        /**
         * Default message for failed encryption; it is replaced only when the identifier cannot be
         * saved.
         */
        private var errorMessage: String = "Ocorreu um erro. Por favor, tente novamente"

        override fun doInBackground(vararg requestValues: String?): String? {
            val config = TokenConfig()
            val prefix = config.getPrefix(TokenConfig.KeyProvider.getKey())
            var iv = TokenPreferenceKey.IV.getString()

            // Create and persist a device identifier when none is stored yet
            if (iv == null || iv.trim { it <= ' ' }.isEmpty()) {
                iv = config.generateIdentifier()
                // Saved synchronously so a failed write stops here instead of encrypting with an
                // identifier that was not stored.
                val saved = TokenPreferenceKey.IV.saveSync(iv)
                if (!saved) {
                    errorMessage = "Falha ao gerar identificador do dispositivo"
                    return null
                }
            }

            // A literal dollar sign separates the two parts: prefix "ab" and identifier "x1" give
            // "ab$x1".
            val value = "$prefix$$iv"
            val otpUtil = OtpUtil()

            // Encrypts the UTF-8 bytes of the joined value with the key decoded from the first
            // argument, which is the pk taken from the request.
            return otpUtil.encrypt(value.toByteArray(StandardCharsets.UTF_8), OtpUtil.decodeKey(requestValues[0]))
        }

        override fun onPostExecute(aes: String?) {
            super.onPostExecute(aes)
            if (callback != null) {
                // Both null and empty output count as failure.
                if (!aes.isNullOrEmpty()) {
                    callback!!.onSuccess(KeyResponse(aes))
                    return
                }
                val throwable = Throwable(errorMessage)
                FirebaseCrashlytics.getInstance().recordException(throwable)
                callback!!.onError(throwable)
            }
        }
    }

    class KeyRequest(val pk: String) : FeaturePresenter.FeatureRequest

    class KeyResponse(val dnaClient: String) : FeaturePresenter.FeatureResponse

    init {
        this.request = KeyRequest(pk)
    }
}
