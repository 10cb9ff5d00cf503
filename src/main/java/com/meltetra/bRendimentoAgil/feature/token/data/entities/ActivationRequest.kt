/*
 * Request body for OTP activation, which Gson serialises under the server field names given in
 * SerializedName. create fills in fixed values for company, provider, device type, suffix and
 * version, and adds only the caller's device DNA and the host name from KeyProvider.
 */
package com.meltetra.bRendimentoAgil.feature.token.data.entities

import com.google.gson.annotations.SerializedName
import com.meltetra.bRendimentoAgil.feature.token.model.TokenConfig.KeyProvider

class ActivationRequest {
    @SerializedName("DnaComputadorClienteDecript")
    var dnaComputadorClienteDecript: String? = null

    @SerializedName("EmpresaId")
    var empresaId: Int? = null

    @SerializedName("ProvedorId")
    var provedorId: Int? = null

    @SerializedName("TipoDispositivoFisicoId")
    var tipoDispositivoFisicoId: Int? = null

    @SerializedName("HostName")
    var hostName: String? = null

    @SerializedName("Sufixo")
    var sufixo: String? = null

    @SerializedName("Versao")
    var versao: String? = null

    companion object {
        /**
         * A null deviceDna stays null in the body; the fixed numbers and strings are the same on
         * every call.
         */
        fun create(deviceDna: String?): ActivationRequest {
            val request = ActivationRequest()

            request.empresaId = 3
            request.provedorId = 3
            request.tipoDispositivoFisicoId = 1
            request.sufixo = "AMFR"
            request.versao = "1.1.0.0"
            request.dnaComputadorClienteDecript = deviceDna
            request.hostName = KeyProvider.getHostName()
            return request
        }
    }
}
