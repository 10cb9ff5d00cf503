/*
 * Loads the banner list over Retrofit and exposes it through LiveData. loadBanners builds the call
 * against the banner base URL, sets the token base URL back, and then enqueues the call
 * asynchronously. A response posts true to bannerDoneLiveData and, when it succeeds with a body,
 * posts the list to bannerListLiveData.
 */
package com.meltetra.bRendimentoAgil.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import br.com.solvezo.sdkandroid.SdkConfig
import br.com.solvezo.sdkandroid.service.RetrofitClient
import br.com.solvezo.sdkandroid.service.banner.BannerService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BannerViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Assigned only by loadBanners and cancelled in onCleared, so loadBanners must run before the
     * ViewModel is cleared.
     */
    private lateinit var bannerRequest: Call<List<Map<String, String>>>

    var bannerListLiveData: MutableLiveData<List<Map<String, String>>> = MutableLiveData()
    var bannerDoneLiveData: MutableLiveData<Boolean> = MutableLiveData()

    override fun onCleared() {
        super.onCleared()
        bannerRequest.cancel()
    }

    fun loadBanners() {
        // The banner request is built against its own base URL
        RetrofitClient.setBaseUrl(SdkConfig.urlBanner)
        bannerRequest = RetrofitClient.createService(BannerService::class.java).fetchBanners()

        // Set back right after the service is created and before the request is enqueued.
        RetrofitClient.setBaseUrl(SdkConfig.urlToken)
        bannerRequest.enqueue(object : Callback<List<Map<String, String>>> {
            override fun onFailure(call: Call<List<Map<String, String>>>, t: Throwable) {
                resultLiveData.postValue(true)
            }

            override fun onResponse(call: Call<List<Map<String, String>>>, response: Response<List<Map<String, String>>>) {
                bannerDoneLiveData.postValue(true)
                if (response.isSuccessful) {
                    response.body()?.let {
                        // A successful response with a null body posts no list, so observers see
                        // only the done flag.
                        bannerListLiveData.postValue(it)
                    }
                }
            }
        })
    }

}
