/*
 * Camera barcode reader that hands one decoded code back to its caller. onCreate asks for the
 * camera permission when it is missing and sets up a DecoratedBarcodeView that decodes a single
 * scan in ITF or Code 39 only. onResume and onPause start and stop that view with the activity
 * lifecycle. The decoded text goes through BarcodeFormatter and is returned under EXTRA_CODE with
 * RESULT_OK, then the activity finishes; a failed read shows a toast and keeps the screen open.
 */
package com.meltetra.bRendimentoAgil.activity.financialservice.paybill

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.util.BarcodeFormatter

class PayBillBarcodeActivity : BaseActivity() {

    private val permissions = arrayOf<String>(Manifest.permission.CAMERA)
    
    private var barcodeView: DecoratedBarcodeView? = null
    
    companion object {
        /**
         * Request code that onRequestPermissionsResult matches to recognise the camera request.
         */
        private const val REQUEST_CAMERA = 17
        
        /**
         * Key under which the caller finds the formatted code in the result Intent.
         */
        const val EXTRA_CODE = "code"
    }

    private val callback = BarcodeCallback { result -> handleScanResult(result) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode)

        setupToolbarTypeface()

        when {
            // When the permission is already granted nothing is asked. Either way, the scanner is
            // set up below without waiting for the user's answer.
            checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED -> {}

            else -> {
                ActivityCompat.requestPermissions(this, permissions, REQUEST_CAMERA)
            }
        }

        initBarcodeScanner()
        setupListeners()
    }

    private fun setupListeners() {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_barcode, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_close -> finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        barcodeView?.pause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_CAMERA -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Running onResume again calls barcodeView.resume() now that the camera may be
                    // used.
                    onResume()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        barcodeView?.resume()
    }

    private fun initBarcodeScanner() {
        barcodeView = findViewById<View>(R.id.scnCodigoBarras) as DecoratedBarcodeView
        // Only these two formats are decoded; other symbologies in view are ignored.
        val formats = listOf(BarcodeFormat.ITF, BarcodeFormat.CODE_39)

        barcodeView?.barcodeView?.decoderFactory = DefaultDecoderFactory(formats)
        barcodeView?.initializeFromIntent(intent)

        barcodeView?.decodeSingle(callback)
        // Blanks the status text the scanner view shows.
        barcodeView?.setStatusText("")
    }

    private fun handleScanResult(result: BarcodeResult?) {

        // The run block is taken when there is no result, no text, or the formatter yields null.
        // It resumes the view, shows the read-error toast and returns before any result is set.
        val code = result?.text?.let { BarcodeFormatter.formatBarcode(it) } ?: run {
            onResume()
            return Toast.makeText(contextBase, getString(R.string.read_error), Toast.LENGTH_SHORT)
                .show()
        }

        val data = Intent()
        data.putExtra(EXTRA_CODE, code)
        setResult(RESULT_OK, data)
        finish()
    }
}
