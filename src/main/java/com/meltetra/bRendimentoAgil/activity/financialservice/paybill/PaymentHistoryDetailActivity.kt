/*
 * Shows the details of one Bill received as an intent extra and lets the user download its PDF
 * receipt. onCreate inflates the binding, reads the Bill, fills the views and registers observers
 * on the view model before any request can start. The download button opens a wait dialog and,
 * when a network is available, asks the view model for the receipt. A success value holds Base64
 * PDF text, which savePdfAndOpen decodes, saves under Downloads and opens in an external viewer;
 * an error value, or a missing connection, closes the dialog and shows an alert.
 */
package com.meltetra.bRendimentoAgil.activity.financialservice.paybill

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Base64
import android.view.MenuItem
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import br.com.solvezo.sdkandroid.model.Bill
import com.github.barteksc.pdfviewer.PDFView
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.databinding.PaymentHistoryDetailBinding
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.util.DialogUtil
import com.meltetra.bRendimentoAgil.viewmodel.ReceiptViewModel
import java.io.File
import java.io.IOException

class PaymentHistoryDetailActivity : BaseActivity() {

    private lateinit var binding: PaymentHistoryDetailBinding

    /**
     * Built on first access with a factory that receives this activity; observeViewModel in
     * onCreate is that first access.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ReceiptViewModelFactory(this)).get(
            ReceiptViewModel::class.java
        )
    }
    companion object {
        const val ITEM_BILL_KEY = "ItemBill"
    }
    /**
     * Set once in onCreate and then read by bindItemDetails and onDownloadClicked.
     */
    private var itemBill: Bill? = null

    private var overlayView: View? = null

    /**
     * Makes the PDF view visible, then loads the document starting at page 0, with swipe and
     * double-tap enabled and a spacing of 2 between pages.
     */
    private fun configurePdfView(configurator: PDFView.Configurator) {
        binding?.pdfView?.visibility = View.VISIBLE
        configurator
            .enableSwipe(true)
            .defaultPage(0)
            .enableDoubletap(true)
            .spacing(2)
            .load()
    }

    /**
     * With no connection, no request is sent and the alert closes the wait dialog. Otherwise the
     * result comes back later through the success or error observer.
     */
    private fun requestBillPdf(code: String) {
        if (DeviceUtil.isNetworkConnected(contextBase)) {
            viewModel.requestReceipt(code)
        } else {
            showAlert(getString(R.string.error_conn))
        }
    }

    private fun bindItemDetails() {

        // If itemBill is null, every view keeps its layout value.
        itemBill?.let { item ->
            if (item.discount == "R\$0,00") {
                binding.taxBillLayout.visibility = View.GONE
            }

            binding.apply {
                descPaymentText.text = item.subject
                typePaymentText.text = item.company
                dueDateText.text = item.observation
                paymentDateText.text = item.reference
                billValueText.text = item.amount
                lateFeeText.text = item.payer

                // The bank row is shown only when bank is non-null.
                paymentDueDateLayout.visibility = if (item.bank != null) View.VISIBLE else View.GONE
                paymentDueDateText.text = item.bank

                interestText.text = item.expiration
                taxText.text = item.discount
                discountText.text = item.issuer
                amountText.text = item.title
                paymentCodeText.text = item.customer
                authCodeText.text = item.category
            }
        }
    }

    /**
     * LiveData delivers values only while this activity is at least started.
     */
    private fun observeViewModel() {
        viewModel.success.observe(this) { receivedPdf ->
            onPdfDataReceived(receivedPdf)
        }
        viewModel.error.observe(this) { receivedMessage ->
            onErrorReceived(receivedMessage)
        }
    }

    private fun onPdfDataReceived(pdfData: String?) {
        savePdfAndOpen(pdfData)
    }

    private fun onErrorReceived(message: String?) {
        showAlert(message)
    }
    /**
     * Shows the wait dialog before the request; showAlert or savePdfAndOpen closes it later.
     */
    private fun onDownloadClicked(view: View) {
        showMessage("", getString(R.string.wait))
        requestBillPdf(itemBill?.customer.toString())
    }

    override fun dismissLoading() = DialogUtil.dismissProgressDialog()

    /**
     * Closes the progress dialog first so the alert is not left behind it.
     */
    fun showAlert(msg: String?) {
        dismissLoading()
        showAlertDialog(
            getString(R.string.alert),
            msg
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentHistoryDetailBinding.inflate(layoutInflater)
        binding.downloadPdfButton.setOnClickListener { onDownloadClicked(it) }

        setContentView(binding.root)

        setupToolbarTypeface()
        enableHomeButton()

        // A missing extra makes the cast throw, because the cast is to a non-null Bill.
        itemBill = intent.getSerializableExtra(ITEM_BILL_KEY) as Bill

        bindItemDetails()
        observeViewModel()
    }

    /**
     * The Up button finishes the activity, and super still handles every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * The Base64 text is decoded to raw bytes before either storage path runs.
     */
    fun savePdfAndOpen(pdfData: String?) {
        try {
            val uri: Uri
            val decodedPdfData = Base64.decode(pdfData, Base64.DEFAULT)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Lógica para versões do Android Q ou superior
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, "demonstrativo")
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                    // IS_PENDING = 1 keeps the new Downloads entry hidden from other apps until
                    // its bytes have been written.
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }

                val contentResolver = contextBase.contentResolver
                val collection = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

                // Each call inserts a new MediaStore row.
                val itemUri: Uri? = contentResolver.insert(collection, contentValues)

                if (itemUri != null) {
                    // use closes the descriptor when the block ends, even if the write throws.
                    contentResolver.openFileDescriptor(itemUri, "w").use { parcelFileDescriptor ->
                        ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor).write(decodedPdfData)
                    }

                    // The values are cleared so that the update only sets IS_PENDING back to 0,
                    // which publishes the file.
                    contentValues.clear()
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    contentResolver.update(itemUri, contentValues, null, null)
                }


                uri = Uri.parse(itemUri.toString())
                Uri.parse(decodedPdfData.toString())
            } else {
                // Lógica para versões mais antigas do Android
                val directory = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ).path
                // The file name is fixed, so writeBytes overwrites an earlier download. Write
                // errors are only printed, and the URI is still built.
                val file = File(directory, "demonstrativo.pdf")
                try {
                    file.writeBytes(decodedPdfData)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Obter URI do arquivo usando FileProvider
                uri = FileProvider.getUriForFile(contextBase, "com.meltetra.bRendimentoAgil.fileProvider", file)
            }

            dismissLoading()

            // Create an intent to view the PDF
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/pdf")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Lets the viewer app read the content URI without holding storage permission itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            try {
                contextBase.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                showAlert(getString(R.string.default_error_msg))
            }
        } catch (e: IOException) {
            dismissLoading()

            showAlert(getString(R.string.default_error_msg))
        }
    }
}
