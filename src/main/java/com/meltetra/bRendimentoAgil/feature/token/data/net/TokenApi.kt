package com.meltetra.bRendimentoAgil.feature.token.data.net

import com.meltetra.bRendimentoAgil.feature.token.data.entities.ActivationRequest
import com.meltetra.bRendimentoAgil.feature.token.data.entities.ApiResponse
import com.meltetra.bRendimentoAgil.model.AccessToken
import retrofit2.b
import retrofit2.http.a
import retrofit2.http.c
import retrofit2.http.e
import retrofit2.http.o

/**
 * Retrofit endpoints for the token server.
 */
interface TokenApi {
    /**
     * Form-encoded login; each parameter is sent as a form field under the quoted name.
     */
    @o("api/v1/LoginAplicacao")
    @e
    fun login(
        @c("grant_type") type: String?,
        @c("enderecoIpv4") ipV4: String?,
        @c("enderecoIpv6") ipV6: String?,
        @c("portaIpv4") portV4: String?,
        @c("portaIpv6") portV6: String?,
        @c("chavePublica") publicKey: String?
    ): b<AccessToken?>?

    @o("v1/Dispositivos/AtivarOtp")
    fun activateOtp(@a request: ActivationRequest?): b<ApiResponse?>?
}
