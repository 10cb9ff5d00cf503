/*
 * Holds the device registration returned by the server and turns it into EncryptedProperties for
 * the token.
 */
package com.meltetra.bRendimentoAgil.feature.token.data.entities

import com.google.gson.annotations.SerializedName
import com.meltetra.bRendimentoAgil.feature.token.model.EncryptedProperties
import com.meltetra.bRendimentoAgil.util.DateFormatUtils

class DeviceRegistration {
    @SerializedName("chaveSecretaDecript")
    val chaveSecretaDecript: String? = null

    @SerializedName("numeroDeSerie")
    val numeroDeSerie: String? = null

    @SerializedName("dataHoraServidor")
    val dataHoraServidor: String? = null

    @SerializedName("dataHoraServidorString")
    val dataHoraServidorString: String? = null

    /**
     * The offset is server time minus device time in milliseconds; for example, a server 90
     * seconds ahead gives 90000, and a negative value means the device clock is ahead. It is
     * stored as a string next to the secret key, serial number and raw server date.
     */
    fun toTokenConfig(): EncryptedProperties {
        val time = DateFormatUtils.parseDefault(dataHoraServidor).millis
        val differenceMillis = time - org.joda.time.DateTime.now().millis

        val tokenConfig = EncryptedProperties()

        tokenConfig.setProperty("secret_key", chaveSecretaDecript)
        tokenConfig.setProperty("serial_number", numeroDeSerie)
        tokenConfig.setProperty("serverDate", dataHoraServidor)
        tokenConfig.setProperty("minutes_difference", differenceMillis.toString())

        return tokenConfig
    }
}
