/*
 * Gson model of one API error; any field missing from the JSON stays null.
 */
package com.meltetra.bRendimentoAgil.feature.token.data.entities

import com.google.gson.annotations.SerializedName

class ApiError {
    @SerializedName("codigo")
    val codigo: Int? = null


    @SerializedName("message")
    val message: String? = null


    @SerializedName("erro")
    val erro: Boolean? = null
}
