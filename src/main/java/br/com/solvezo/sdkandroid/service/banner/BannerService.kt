/*
 * Retrofit endpoint that fetches banners.json, decoded as a list of string-to-string maps.
 */
package br.com.solvezo.sdkandroid.service.banner

import retrofit2.Call
import retrofit2.http.GET

interface BannerService {

    @GET("banners.json")
    fun fetchBanners(): Call<List<Map<String, String>>>

}
