package com.meltetra.bRendimentoAgil.util

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.LoginActivity
import com.meltetra.bRendimentoAgil.util.biometrics.BiometricException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.KeyPairGenerator
import java.security.KeyFactory
import java.security.UnrecoverableKeyException
import java.security.InvalidKeyException
import java.security.cert.CertificateException
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

class BiometricCipher {

    /**
     * Forwards BiometricPrompt callbacks to AuthCallback after calling the superclass.
     */
    private class BiometricCallbackAdapter(private val callback: AuthCallback) :
        BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            callback.onSucceeded(result)
        }

        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            callback.onFailed()
        }

        override fun onAuthenticationError(i: Int, errString: CharSequence) {
            super.onAuthenticationError(i, errString)
            callback.onError(i, errString)
        }

    }

    /**
     * Callback to be called when user try to authenticate using fingerprint
     */
    interface AuthCallback {
        /**
         * Called when the authentication succeeds
         *
         * @param result the result from the authentication
         */
        fun onSucceeded(result: BiometricPrompt.AuthenticationResult)

        /**
         * Called when the user's finger didn't match for the given fingerprint
         */
        fun onFailed()

        /**
         * Called when an error occurs, this can be:
         * - Sensor is not available
         * - User canceled operation
         * - An internal error occurs
         * - etc
         *
         * @param errorCode the code that identifies the error
         * @param errMsg    the description of the error
         */
        fun onError(errorCode: Int, errMsg: CharSequence)
    }

    private fun deleteKey() {
        try {
            val keyStore = keyStore
            keyStore.load(null)
            keyStore.deleteEntry(KEY_ALIAS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class
    )
    private fun generateKey() {
        val keyGen = keyPairGenerator
        keyGen.initialize(
            KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_DECRYPT)
                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                .setUserAuthenticationRequired(true)
                .build()
        )
        keyGen.generateKeyPair()
    }

    @get:Throws(NoSuchAlgorithmException::class, NoSuchProviderException::class)
    private val keyPairGenerator: KeyPairGenerator
        get() {
            return KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
        }

    @get:Throws(KeyStoreException::class)
    private val keyStore: KeyStore
        get() {
            return KeyStore.getInstance("AndroidKeyStore")
        }

    @Throws(BiometricException::class)
    private fun createCipher(mode: Int): Cipher {
        try {
            val keyStore = keyStore
            keyStore.load(null)
            // Transformation must match the key's OAEP padding and digests set in generateKey.
            val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
            if (mode == Cipher.ENCRYPT_MODE) {
                // The key pair is created lazily on the first encryption; decryption never creates
                // it.
                if (!keyStore.containsAlias(KEY_ALIAS)) {
                    generateKey()
                }
                // The public key is rebuilt through KeyFactory so encryption runs outside the
                // keystore, where the user-authentication requirement applies only to the private
                // key.
                val pub = keyStore.getCertificate(KEY_ALIAS).publicKey
                val unrestricted = KeyFactory.getInstance(pub.algorithm)
                val spec = X509EncodedKeySpec(pub.encoded)
                val publicKey = unrestricted.generatePublic(spec)
                val oaepSpec =
                    OAEPParameterSpec(KeyProperties.DIGEST_SHA256, "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
                cipher.init(mode, publicKey, oaepSpec)
            } else {
                val key = keyStore.getKey(KEY_ALIAS, null)
                // With no stored key there is nothing to decrypt with, which is reported as a key
                // error.
                if (key == null) {
                    throw InvalidKeyException("No key stored for alias")
                }
                cipher.init(mode, key)
            }
            return cipher
        } catch (e: CertificateException) {
            throw BiometricException(BiometricException.ErrorCode.ANDROID_ERROR, e)
        } catch (e: IOException) {
            throw BiometricException(BiometricException.ErrorCode.ANDROID_ERROR, e)
        } catch (e: NoSuchAlgorithmException) {
            throw BiometricException(BiometricException.ErrorCode.ANDROID_ERROR, e)
        } catch (e: NoSuchPaddingException) {
            throw BiometricException(BiometricException.ErrorCode.ANDROID_ERROR, e)
        } catch (e: InvalidAlgorithmParameterException) {
            throw BiometricException(BiometricException.ErrorCode.ANDROID_ERROR, e)
        } catch (e: NoSuchProviderException) {
            throw BiometricException(BiometricException.ErrorCode.ANDROID_ERROR, e)
        } catch (e: InvalidKeySpecException) {
            throw BiometricException(BiometricException.ErrorCode.ANDROID_ERROR, e)
        } catch (e: UnrecoverableKeyException) {
            // An unrecoverable key is deleted so the next encryption generates a fresh pair;
            // previously stored ciphertext can no longer be decrypted.
            deleteKey()
            throw BiometricException(BiometricException.ErrorCode.INVALIDATE_KEY, e)
        } catch (e: InvalidKeyException) {
            throw BiometricException(BiometricException.ErrorCode.KEY_ERROR, e)
        } catch (e: KeyStoreException) {
            throw BiometricException(BiometricException.ErrorCode.KEYSTORE_ERROR, e)
        }
    }

    /**
     * Shows the biometric prompt, bound to a cipher in decrypt mode
     */
    @Throws(BiometricException::class)
    fun authenticate(context: LoginActivity, callback: AuthCallback) {
        val biometricPrompt = BiometricPrompt(
            context,
            ContextCompat.getMainExecutor(context),
            BiometricCallbackAdapter(callback)
        )

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.biometric_dialog_title))
            .setSubtitle(context.getString(R.string.biometric_dialog_subtitle))
            .setNegativeButtonText(context.getString(R.string.biometric_dialog_negative_btn))
            .build()

        // Show the authentication dialog
        biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(createCipher(Cipher.DECRYPT_MODE)))
    }

    /**
     * Call this method to decrypt the given `text` automatically, use this method when
     * the user's matches for some fingerprint
     *
     * @param encryptedString the encrypted text that should be decrypted
     * @param cipher          the cipher from the biometric prompt result
     */
    @Throws(BiometricException::class)
    fun decrypt(encryptedString: String?, cipher: Cipher): String {
        return try {
            // Decryption algorithm
            val decodedBytes = Base64.decode(encryptedString, Base64.NO_WRAP)
            val bytes = cipher.doFinal(decodedBytes)
            String(bytes, charset("UTF-8"))
        } catch (e: IllegalBlockSizeException) {
            var errorCode = BiometricException.ErrorCode.DECRYPT_ERROR
            // A KeyStoreException cause is reported separately from a plain decryption failure.
            if (e.cause is KeyStoreException) {
                errorCode = BiometricException.ErrorCode.KEYSTORE_ERROR
            }
            throw BiometricException(errorCode, e)

        } catch (e: BadPaddingException) {
            var errorCode = BiometricException.ErrorCode.DECRYPT_ERROR
            if (e.cause is KeyStoreException) {
                errorCode = BiometricException.ErrorCode.KEYSTORE_ERROR
            }
            throw BiometricException(errorCode, e)
        }
    }

    /**
     * Call this method to encrypt the given `password` automatically
     *
     * @param password the text you want to be encrypted
     *
     * @return the encrypted text
     */
    @Throws(BiometricException::class)
    fun encrypt(password: String): String {
        // Output is Base64 without line breaks, the form decrypt expects.
        return try {
            // Encryption algorithm
            val cipher = createCipher(Cipher.ENCRYPT_MODE)
            // RSA OAEP limits plaintext size; an over-long password fails in doFinal and surfaces
            // as ENCRYPT_ERROR.
            val bytes = password.toByteArray(charset("UTF-8"))
            val encryption = cipher.doFinal(bytes)
            Base64.encodeToString(encryption, Base64.NO_WRAP)
        } catch (e: IllegalBlockSizeException) {
            throw BiometricException(BiometricException.ErrorCode.ENCRYPT_ERROR, e)
        } catch (e: BadPaddingException) {
            throw BiometricException(BiometricException.ErrorCode.ENCRYPT_ERROR, e)
        }
    }

    companion object {
        /**
         * Changing this alias orphans existing keys and makes stored ciphertext undecryptable.
         */
        private const val KEY_ALIAS = "Solvezo-Fingerprint"

        /**
         * Checks whether biometric or device credential authentication is available on the current hardware
         */
        @JvmStatic
        fun isBiometricAvailable(context: Context): Boolean {
            val biometricManager = BiometricManager.from(context)
            // Only strong biometrics count, since the prompt is bound to a crypto object.
            return biometricManager.canAuthenticate(BIOMETRIC_STRONG) == BIOMETRIC_SUCCESS
        }
    }

}
