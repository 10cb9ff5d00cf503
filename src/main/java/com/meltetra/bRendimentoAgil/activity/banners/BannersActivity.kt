/*
 * Start screen that shows a swipeable pager of banners from BannerViewModel, plus entries to
 * login, help, the token screen and an about page. onCreate inflates the binding, then initViews
 * wires the listeners and starts the load. observeViewModel then subscribes to three LiveData
 * streams; LiveData delivers its latest value to observers added later, so registering after the
 * load call still gets the result. Each banner list builds a new pager adapter and rebinds the
 * indicator. The swipe area appears only when a token reinstall is required, and an upward swipe
 * there opens the token screen.
 */
package com.meltetra.bRendimentoAgil.activity.banners

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.activity.LoginActivity
import com.meltetra.bRendimentoAgil.activity.common.MvpView
import com.meltetra.bRendimentoAgil.activity.token.SwipeGestureListener
import com.meltetra.bRendimentoAgil.activity.token.TokenActivity
import com.meltetra.bRendimentoAgil.databinding.ActivityBannersBinding
import com.meltetra.bRendimentoAgil.fragment.dialog.HelpDialog
import com.meltetra.bRendimentoAgil.util.TokenStatus
import com.meltetra.bRendimentoAgil.viewmodel.BannerViewModel

class BannersActivity : BaseActivity(), MvpView {

    private lateinit var binding: ActivityBannersBinding

    /**
     * Lazy, so the view model is first built in initViews after super.onCreate. The provider keeps
     * one instance per activity across configuration changes, so the factory runs only when none
     * is stored.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, BannersViewModelFactory(this))
            .get(BannerViewModel::class.java)
    }

    private class BannersViewModelFactory(
        private val activity: BannersActivity
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds BannerViewModel with the application context,
            // so it only suits the get call above.
            return BannerViewModel(activity.application) as T
        }
    }

    // Pager adapter; behavior 1 keeps only the current fragment resumed
    class BannerPagerAdapter(
        fm: FragmentManager,
        private val banners: List<Map<String, String>>
    ) : FragmentStatePagerAdapter(fm, 1) {

        /**
         * An empty list gives a pager with no pages.
         */
        override fun getCount(): Int = banners.size

        /**
         * Each page gets a fresh fragment whose banner map is set by a method call, which keeps it
         * in the fragment's arguments.
         */
        override fun getItem(i: Int): Fragment {
            return BannerFragment.create().apply {
                setBannerData(banners[i])
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBannersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
        observeViewModel()
    }

    private fun initViews() {
        // The token status is read once at creation; the swipe area is not updated if it changes
        // while this screen is open.
        binding.swipeLayout.visibility = if (TokenStatus.isTokenReinstallRequired()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        setupClickListeners()
        viewModel.loadBanners()
    }

    private fun observeViewModel() {
        // Any emission hides the progress view, whatever value it carries.
        viewModel.bannerDoneLiveData.observe(this) {
            binding.bannerProgress.visibility = View.GONE
        }

        viewModel.bannerListLiveData.observe(this) { banners ->
            val adapter = BannerPagerAdapter(supportFragmentManager, banners)
            binding.viewPager.adapter = adapter
            // The indicator is re-bound after the adapter is set so it counts the new pages.
            binding.pagerIndicator.setViewPager(binding.viewPager)
        }

        viewModel.resultLiveData.observe(this) { success ->
            if (success as Boolean) {
                binding.bannerProgress.visibility = View.GONE
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupClickListeners() {
        binding.enterButton.setOnClickListener {
            startActivity(Intent(contextBase, LoginActivity::class.java))
            // Finishing removes this screen, so pressing back from login does not return here.
            finish()
        }

        binding.helpText.setOnClickListener {
            HelpDialog.show(supportFragmentManager)
        }

        binding.tokenText.setOnClickListener {
            startActivity(Intent(contextBase, TokenActivity::class.java))
        }

        binding.moreImage.setOnClickListener {
            startActivity(Intent(contextBase, TokenActivity::class.java))
        }

        binding.aboutText.setOnClickListener {
            // If no app can open the link, startActivity throws ActivityNotFoundException and a
            // warning dialog is shown instead.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.about_link)))
                startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                showAlertDialog(getString(R.string.warning), getString(R.string.error_about))
            }
        }

        // Only the upward swipe is handled; other gestures fall through to the listener's own
        // behavior.
        val gestureDetector = GestureDetector(this, SwipeGestureListener(object : SwipeGestureListener.SwipeListener {
            override fun onSwipeUp() {
                startActivity(Intent(contextBase, TokenActivity::class.java))
            }
        }))

        // The detector's return value tells the view whether the touch was consumed.
        binding.swipeLayout.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }
    }

    private fun doNothing() {}

    override fun showLoading() {
        // The wait message is shown as a dialog through the base activity, and hideLoading
        // dismisses it.
        showMessage(getString(R.string.alert), getString(R.string.wait))
    }

    override fun hideLoading() {
        dismissLoading()
    }

    override fun showError(throwable: Throwable?) {}
}
