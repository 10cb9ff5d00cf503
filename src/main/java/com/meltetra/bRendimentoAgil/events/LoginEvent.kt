/*
 * Carries a login outcome type and a message. Three constructors set them: both given, type only
 * (message becomes empty), or message only, where the type is derived from the text.
 */
package com.meltetra.bRendimentoAgil.events

class LoginEvent {
    val type:LoginEventType
    val message:String

    enum class LoginEventType{
        WRONG_CREDENTIALS,
        SERVER_ERROR,
        LOGGED_IN,
        FORGOT_PASSWORD
    }

    constructor(type: LoginEventType,message:String){
        this.type = type
        this.message = message
    }

    constructor(type: LoginEventType){
        this.type = type
        this.message = ""
    }

    constructor(message: String){
        this.message = message
        // Exact string match only: LoginEvent("EsqueceuSuaSenha") gives FORGOT_PASSWORD, and any
        // other text, such as "timeout", gives SERVER_ERROR.
        this.type = when (message) {
            "Informações não coincidem" -> LoginEventType.WRONG_CREDENTIALS
            "EsqueceuSuaSenha" -> LoginEventType.FORGOT_PASSWORD
            else -> LoginEventType.SERVER_ERROR
        }
    }
}
