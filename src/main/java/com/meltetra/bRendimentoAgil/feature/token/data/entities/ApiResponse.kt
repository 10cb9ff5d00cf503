/*
 * Gson model of the activation response: the registration payload, two error lists and a validity
 * flag, each null when absent from the JSON.
 */
package com.meltetra.bRendimentoAgil.feature.token.data.entities

import com.google.gson.annotations.SerializedName

class ApiResponse {
    @SerializedName("retornoObj")
    val retornoObj: DeviceRegistration? = null

    @SerializedName("allErrors")
    val allErrors: MutableList<ApiError>? = null

    @SerializedName("erros")
    val erros: MutableList<ApiError>? = null

    @SerializedName("isValid")
    val valid: Boolean? = null
}
