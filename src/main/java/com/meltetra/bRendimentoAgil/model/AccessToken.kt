/*
 * Holds the access token that Gson reads from the access_token field.
 */
package com.meltetra.bRendimentoAgil.model

import com.google.gson.annotations.SerializedName

class AccessToken {
    @SerializedName("access_token")
    val token: String? = null
}
