/*
 * Exception that carries an ErrorCode naming which biometric step failed. It is built from either
 * a message or an underlying cause, and both constructors require the code.
 */
package com.meltetra.bRendimentoAgil.util.biometrics

/**
 * Exceção para erros de biometria
 */
class BiometricException : Exception {
    val errorCode: ErrorCode

    constructor(errorCode: ErrorCode, message: String?) : super(message) {
        this.errorCode = errorCode
    }

    constructor(errorCode: ErrorCode, cause: Throwable?) : super(cause) {
        this.errorCode = errorCode
    }

    enum class ErrorCode {
        ANDROID_ERROR,
        KEY_ERROR,
        KEYSTORE_ERROR,
        ENCRYPT_ERROR,
        DECRYPT_ERROR,
        INVALIDATE_KEY
    }
}
