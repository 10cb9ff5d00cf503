/*
 * Shows one banner image chosen by screen size from a map of URLs. setBannerData stores the map in
 * the fragment arguments before the fragment is added, and onCreateView reads it back through
 * bannerData. It picks the URL for the device's screen-size class, loads it with Picasso and hides
 * the spinner once loading ends.
 */
package com.meltetra.bRendimentoAgil.activity.banners

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.enums.PageSize
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class BannerFragment : Fragment() {

    /**
     * Both views are nullable because they exist only from onCreateView onward.
     */
    private var bannerImage: ImageView? = null
    private var progressBar: ProgressBar? = null
    // Kept in the arguments, so a page the system creates again still has its banner.
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val bannerData: Map<String, String>?
        get() = arguments?.getSerializable("bannerData") as Map<String, String>?

    companion object {
        fun create(): BannerFragment = BannerFragment()
    }

    fun setBannerData(data: Map<String, String>?) {
        // Copying into a HashMap makes the value Serializable for the Bundle. A null map is stored
        // as null, so onCreateView then loads nothing and the spinner stays visible.
        arguments = Bundle().apply { putSerializable("bannerData", data?.let { HashMap(it) }) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_banner, container, false)

        bannerImage = rootView.findViewById(R.id.iv_banner)
        progressBar = rootView.findViewById(R.id.pBarBanner)

        bannerData?.let { data ->
            val screenSizeLayout = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            val pageSizeValue = PageSize.fromCode(screenSizeLayout).value
            val bannerUrl = data[pageSizeValue]

            Picasso.get()
                .load(bannerUrl)
                .into(bannerImage, object : Callback {
                    // Both outcomes hide the spinner, so a failed download does not leave it
                    // spinning.
                    override fun onSuccess() {
                        progressBar?.visibility = View.GONE
                    }

                    override fun onError(e: Exception) {
                        progressBar?.visibility = View.GONE
                    }
                })
        }

        return rootView
    }
}
