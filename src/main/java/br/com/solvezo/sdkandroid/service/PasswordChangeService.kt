package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig

/**
 * Service to change account password via SOAP.
 *
 * Sent to [SdkConfig.urlAuthentication] with SenhaTrocar action,
 * containing Usuario, Senha (old), SenhaNova (new), SenhaNovaConfirma (confirmation).
 */
class PasswordChangeService : SoapClient() {

    /**
     * Changes the account password.
     *
     * @param usuario the user
     * @param senha the current password
     * @param senhaNova the new password
     * @param senhaNovaConfirma the new password confirmation
     * @return true if the request was sent
     */
    fun changePassword(
        usuario: String?,
        senha: String?,
        senhaNova: String?,
        senhaNovaConfirma: String?
    ): Boolean {
        // This uses the authentication envelope with Emissor "-1", and the user identifies
        // themselves through Usuario instead of a proxy and token.
        val body = buildAuthEnvelopeStart("aut:SenhaTrocar", "ent:SenhaTrocarRequest") +
                buildElement("ent:", "Emissor", "-1") +
                buildElement("ent:", "Usuario", usuario) +
                buildElement("ent:", "Senha", senha) +
                buildElement("ent:", "SenhaNova", senhaNova) +
                buildElement("ent:", "SenhaNovaConfirma", senhaNovaConfirma) +
                buildEnvelopeEnd("aut:SenhaTrocar", "ent:SenhaTrocarRequest")

        // No check that senhaNova equals senhaNovaConfirma happens here, so both are sent as
        // given.
        super.sendRequest(
            this,
            SdkConfig.urlAuthentication,
            PASSWORD_CHANGE_URL,
            body,
            "SenhaTrocarAction"
        )
        return true
    }

    companion object {
        /**
         * This is the SOAP action identifier for SenhaTrocar. The request URL is
         * SdkConfig.urlAuthentication.
         */
        private const val PASSWORD_CHANGE_URL =
            "http://www.soap-partner.example/mobile/autenticacao/SenhaTrocar"
    }
}
