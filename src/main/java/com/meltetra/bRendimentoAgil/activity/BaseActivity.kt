/*
 * An abstract base activity that gives subclasses shared helpers: preference reads and writes
 * through SharedPrefsHelper, year-month-day date text, alert, toast, snackbar and progress
 * dialogs, and toolbar styling. It also receives two sticky EventBus events, a banner and an
 * update notice, on the main thread. It registers with EventBus in onStart and unregisters in
 * onStop, so events are delivered only while the activity is started. Because the subscriptions
 * are sticky, an event posted before registration still arrives once the activity registers.
 */
package com.meltetra.bRendimentoAgil.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.format.DateFormat
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.contract.CompleteListener
import com.meltetra.bRendimentoAgil.events.BannerController
import com.meltetra.bRendimentoAgil.events.EventHelper
import com.meltetra.bRendimentoAgil.fragment.dialog.MessageDialog
import com.meltetra.bRendimentoAgil.fragment.dialog.UpdateDialogFragment
import com.meltetra.bRendimentoAgil.util.DialogUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

abstract class BaseActivity : AppCompatActivity() {

    companion object {
        /**
         * Compared with the stored "statusCodigo" preference in isStatusSuccess; a missing
         * preference reads as null and never matches.
         */
        private const val STATUS_SUCCESS = "0004"
    }

    protected val contextBase: Context
        get() = this

    /**
     * Read from preferences on every access, so a value written elsewhere is seen at once.
     */
    private val statusCodigo: String?
        get() = getPreference("statusCodigo")

    open fun dismissLoading() {
        DialogUtil.dismissProgressDialog()
    }

    fun getPreference(key: String?): String? =
        SharedPrefsHelper.getString(contextBase, key)

    protected fun removePreference(key: String?): Boolean =
        SharedPrefsHelper.remove(contextBase, key)

    protected fun enableHomeButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    protected fun disableHomeButton() {
        supportActionBar?.setDisplayShowHomeEnabled(false)
    }

    fun isBalanceUpdated(): Boolean =
        SharedPrefsHelper.getBoolean(contextBase, "atualizaSaldo")

    fun setBalanceUpdated(value: Boolean) {
        // The old value is removed first, then the new boolean is stored under the same key that
        // isBalanceUpdated reads.
        removePreference("atualizaSaldo")
        SharedPrefsHelper.putBoolean(contextBase, "atualizaSaldo", value)
    }

    @SuppressLint("SimpleDateFormat")
    protected fun formatDateBr(dateTime: String): String? {
        return try {
            // Accepts only year-month-day text and returns it as day/month/two-digit-year; text
            // that cannot be parsed logs the stack trace and yields null.
            val date: Date? = SimpleDateFormat("yyyy-MM-dd").parse(dateTime)
            date?.let { d: Date -> SimpleDateFormat("dd/MM/yy").format(d) }
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * parseBoolean is true only for the text "true" in any letter case, so a null or any other
     * stored string gives false; hasFlag, by contrast, reads a stored boolean.
     */
    fun getBooleanPreference(key: String?): Boolean =
        java.lang.Boolean.parseBoolean(getPreference(key))

    protected val today: String
        get() = formatCalendar(Calendar.getInstance())

    /**
     * Produces the same year-month-day form that formatDateBr parses.
     */
    protected fun formatCalendar(calendar: Calendar?) =
        DateFormat.format("yyyy-MM-dd", calendar).toString()

    /**
     * A negative count moves backwards; Calendar.add carries across month and year boundaries.
     */
    protected fun getDateInDays(days: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, days)
        return formatCalendar(calendar)
    }

    protected fun isStatusSuccess() = statusCodigo == STATUS_SUCCESS

    protected val itemOptionTitle: String
        get() {
            val options = contextBase.resources.getStringArray(R.array.item_options_titles)
            // Index 4 on success, otherwise index 3, so the string array needs at least five
            // entries.
            return if (isStatusSuccess()) options[4] else options[3]
        }

    protected fun hasFlag(key: String?): Boolean =
        SharedPrefsHelper.getBoolean(contextBase, key)

    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // With nothing focused, a new unattached View is used; its window token is null, so no
        // keyboard gets hidden in that case.
        imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
    }

    @JvmOverloads
    fun showAlertDialog(title: String?, message: String?, callback: CompleteListener? = null) {
        MessageDialog.show(supportFragmentManager, title, message, callback)
    }

    @JvmOverloads
    fun showAlertDialog(
        title: String?,
        message: String?,
        cancelable: Boolean,
        callback: CompleteListener? = null
    ) {
        MessageDialog.show(supportFragmentManager, title, message, cancelable, callback)
    }

    fun showToast(message: String?) {
        Toast.makeText(contextBase, message, Toast.LENGTH_LONG).show()
    }

    fun showMessage(title: String?, message: String?) {
        DialogUtil.showProgress(contextBase, title, message)
    }

    fun showDialogMessage(title: String?, message: String?) {
        DialogUtil.ensureProgressDialog(contextBase, title, message)
    }

    fun showShortToast(message: String?) {
        Toast.makeText(contextBase, message, Toast.LENGTH_SHORT).show()
    }

    fun showSnackbar(view: View, message: String?) {
        DialogUtil.showSnackbar(contextBase, view, message)
    }

    /**
     * Without a toolbar in the layout, no support action bar is set here, and the home-button
     * helpers act only if the theme provides one.
     */
    protected fun setupToolbarTypeface() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            for (i in 0 until toolbar.childCount) {
                val view = toolbar.getChildAt(i)
                // Only the first TextView child is styled; the font file is loaded from assets on
                // every call.
                if (view is TextView) {
                    val textView = view
                    textView.typeface = Typeface.createFromAsset(assets, "SancoaleSoftenedMedium.otf")
                    textView.textSize = 24f
                    break
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onOTBannerEvent(event: BannerController) {
        // Returning early leaves the event sticky, so the next activity that registers still
        // receives it.
        if (isFinishing || isDestroyed) return
        event.showBanner(this)
        // Consume the sticky event so it is not delivered again
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onUpdateAvailableEvent(event: EventHelper?) {
        if (isFinishing || isDestroyed) return
        // The event is removed before the dialog is shown, so later registrations do not show the
        // dialog again.
        EventBus.getDefault().removeStickyEvent(event)
        UpdateDialogFragment.showUpdateDialog(supportFragmentManager)
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop so each start registers exactly once; EventBus rejects a second
        // registration of the same subscriber.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }
}
