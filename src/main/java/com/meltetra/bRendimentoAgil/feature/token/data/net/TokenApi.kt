/*
 * Retrofit endpoints for the token feature. Login posts address, port and public-key form fields
 * and returns an AccessToken. OTP activation posts an ActivationRequest as the JSON body and
 * returns an ApiResponse. Each returns a Call that runs only when it is executed or enqueued.
 */
package com.meltetra.bRendimentoAgil.feature.token.data.net

import com.meltetra.bRendimentoAgil.feature.token.data.entities.ActivationRequest
import com.meltetra.bRendimentoAgil.feature.token.data.entities.ApiResponse
import com.meltetra.bRendimentoAgil.model.AccessToken
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TokenApi {
    /**
     * The two paths differ in prefix: login uses api/v1 and activation uses v1, both relative to
     * the Retrofit base URL.
     */
    @POST("api/v1/LoginAplicacao")
    @FormUrlEncoded
    fun login(
        @Field("grant_type") type: String?,
        @Field("enderecoIpv4") ipV4: String?,
        @Field("enderecoIpv6") ipV6: String?,
        @Field("portaIpv4") portV4: String?,
        @Field("portaIpv6") portV6: String?,
        @Field("chavePublica") publicKey: String?
    ): Call<AccessToken?>?

    @POST("v1/Dispositivos/AtivarOtp")
    fun activateOtp(@Body request: ActivationRequest?): Call<ApiResponse?>?
}
