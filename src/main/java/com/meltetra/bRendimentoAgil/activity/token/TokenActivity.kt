/*
 * Shows the current OTP code with a countdown and a progress animation that both line up with
 * 30-second windows. onCreate attaches the presenter and calls checkConnectionAndLoad, which opens
 * showTokenScreen when a stored config exists. Without a config it asks the presenter to remove
 * the token if online, or shows a retry fragment if offline. The presenter's view callbacks swap
 * between the placeholder fragment and the token content, and each repeat of the animation
 * regenerates the code and restarts the countdown.
 */
package com.meltetra.bRendimentoAgil.activity.token

import android.animation.Animator
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import br.com.otp.exception.OtpException
import br.com.otp.exception.OtpSecurityException
import com.airbnb.lottie.LottieAnimationView
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.databinding.TokenActivityBinding
import com.meltetra.bRendimentoAgil.feature.FeatureActivity
import com.meltetra.bRendimentoAgil.feature.token.TokenContract
import com.meltetra.bRendimentoAgil.feature.token.TokenCountdown
import com.meltetra.bRendimentoAgil.feature.token.TokenPresenter
import com.meltetra.bRendimentoAgil.feature.token.model.EncryptedProperties
import com.meltetra.bRendimentoAgil.feature.token.model.TokenPreferenceKey
import com.meltetra.bRendimentoAgil.fragment.PlaceholderFragment
import com.meltetra.bRendimentoAgil.util.ConfigFileStore
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.util.OtpGenerator
import com.meltetra.bRendimentoAgil.util.ResourceUtil
import java.io.IOException

class TokenActivity : FeatureActivity(), TokenContract.TokenView {
    private lateinit var binding: TokenActivityBinding
    private var presenter: TokenContract.TokenPresenterContract? = null
    private var tokenModel: EncryptedProperties? = null
    private lateinit var totpClock: TotpClock
    private var lottieView: LottieAnimationView? = null

    private fun showTokenScreen() {
        tokenModel = ConfigFileStore.loadConfig() //grava mo model do token
        (findViewById<View>(R.id.tv_serial_number) as TextView).text =
            tokenModel?.getProperty("serial_number")

        //Correção de tempo
        val correctionMillis: Long = tokenModel?.getProperty("minutes_difference").toString()
                .toLong()
        totpClock = TotpClock(applicationContext)
        // The value stored under minutes_difference is in milliseconds.
        totpClock.setCorrectionMillis(correctionMillis)
        // The first getTime on a fresh TotpClock is what sets getElapsed to the seconds into the
        // current 30-second window, so it must run before progress and countdown are derived
        // below.
        val correctedMillis = totpClock.getTime()

        val progressDuration = 1f

        // The animation starts where the window stands: 12 seconds in gives 12/30 = 0.4, so it
        // plays from 0.4 to 1.0 and ends at the window boundary.
        val progress = totpClock.getElapsed() / 30f
        lottieView?.setMinAndMaxProgress(
            progress,
            progressDuration
        )

        // Chamada getTotp
        updateCurrentCode()

        // Inicialização do contador
        val countdownTime = 30 - totpClock.getElapsed()
        startCountdown(countdownTime.toInt())
    }

    private fun updateCurrentCode() {
        try {
            // On either OTP exception the error is only logged, and the previously shown code
            // stays on screen.
            val otpGenerated = OtpGenerator.generateOtpFor(totpClock)
            showCode(otpGenerated)
        } catch (e: OtpException) {
            Log.e(TAG, "getNextCode: ", e)
        } catch (e: OtpSecurityException) {
            Log.e(TAG, "getNextCode: ", e)
        }
    }

    private fun startCountdown(timeLeft: Int) {
        // Cria o contador e passa a função que será executada a cada segundo
        val tokenCountdown = TokenCountdown.getInstance()
        // A null result from getInstance skips both the listener and the countdown.
        tokenCountdown?.setListener(object : TokenCountdown.CountdownListener {
            override fun onTick(secondsRemaining: Int) {
                // Atualiza o TextView com o valor do contador
                binding.timerText.text = getString(R.string.label_seconds_left, secondsRemaining)
            }
        })
        // Called from showTokenScreen with the rest of the first window and from the repeat
        // listener with a full 30.
        tokenCountdown?.startCountdown(timeLeft)
    }

    private fun setupListeners() {
        with(binding) { closeText.setOnClickListener { finish() } }

        lottieView?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {
                // The first run started mid-range, so the range is widened back to 0..1 so that
                // every later cycle spans one full window.
                lottieView?.setMinAndMaxProgress(0f, 1f) // Reseta a animação
                // tokenModel is only set by showTokenScreen, so repeats before a config is loaded
                // neither generate a code nor start the countdown.
                if (tokenModel != null) {
                    updateCurrentCode() // Gera novo código OTP
                    startCountdown(30) // Reinicia o contador de 30 segundos
                }
            }
        })
    }

    private fun checkConnectionAndLoad() {
        if (!ConfigFileStore.configExists()) {
            if (DeviceUtil.isNetworkConnected(applicationContext)) {
                presenter?.removeToken("YOUR_API_KEY")
            } else {
                // The retry action re-runs this whole check, so the screen loads once a connection
                // is back and the user retries.
                showMessageFragment(
                    getString(R.string.json_no_connection_dark),
                    getString(R.string.error_conn),
                    true,
                    true
                ) { checkConnectionAndLoad() }
            }
        } else {
            showTokenScreen()
        }
    }

    private fun sendToken() {
        try {
            // Reading the certificate is what can throw IOException, and its retry fragment calls
            // sendToken again rather than the connection check.
            presenter?.requestToken(ResourceUtil.readPublicCertificate(this))
        } catch (e: IOException) {
            showMessageFragment(
                getString(R.string.json_generic_error),
                getString(R.string.msg_generic_error),
                true,
                true
            ) { sendToken() }
        }
    }

    private fun showMessageFragment(
        title: String,
        message: String,
        showFragment: Boolean,
        showAnimation: Boolean,
        listener: PlaceholderFragment.OnRetryListener?
    ) {
        val fragment = PlaceholderFragment.newInstance(
            title,
            message,
            R.color.bg_token_light,
            showAnimation
        )
        fragment.setListener(listener)
        // true hides the token content and puts the fragment into container; false restores the
        // content and hides container, so the fragment built above is not attached.
        if (showFragment) {
            binding.container.visibility = View.GONE  // Oculta a tela antes de exibir o fragmento
            binding.container.visibility = View.VISIBLE
            binding.tokenContentLayout.visibility = View.GONE  // Oculta o conteúdo principal
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        } else {
            binding.tokenContentLayout.visibility = View.VISIBLE //Garante que o conteúdo volte
            binding.container.visibility = View.GONE
        }
    }

    override fun showLoading() {
        val title = getString(R.string.json_loader)
        val message = getString(R.string.label_activate_token)
        showMessageFragment(title, message, true, false) { checkConnectionAndLoad() }
    }

    override fun hideLoading() {
        // Passing false for showFragment is what brings the token content back; the empty texts
        // and null listener go only into a fragment that is not shown.
        showMessageFragment("", "", false, false, null)
    }

    private fun showCode(code: String) {
        with(binding) {
            binding.codeText.text = code
        }
    }

    override fun showError(error: Throwable?) {
        val title = getString(R.string.json_generic_error)
        val message = getString(R.string.msg_generic_error)
        showMessageFragment(title, message, true, true) { checkConnectionAndLoad() }
    }

    override fun showToken(token: String?) {
        // The token is saved first, so it stays stored whether or not the certificate read in
        // sendToken succeeds.
        TokenPreferenceKey.TOKEN.saveString(token)
        sendToken()
    }

    override fun showRemoved() {
        showTokenScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TokenActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // lottieView must be found before checkConnectionAndLoad, because showTokenScreen sets its
        // progress range through it.
        lottieView = findViewById(R.id.lottieAnimationView)

        presenter = TokenPresenter()
        // Attached before checkConnectionAndLoad, which may call removeToken on it straight away.
        presenter!!.attachView(this)

        checkConnectionAndLoad()

        setupListeners() //Ouvintes do click top e barra de progresso
    }

    companion object {
        private val TAG: String = TokenActivity::class.java.simpleName
    }
}
