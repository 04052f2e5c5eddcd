/*
 * Runs a single-scan camera preview and closes the screen as soon as a code is read, returning its
 * text with RESULT_OK. If the preview reports a camera error, the screen falls back once to the
 * system camera app and decodes the returned thumbnail through BarcodeScannerDataSource. A failed
 * decode shows a toast and closes the screen without setting a result. The preview is resumed and
 * paused with the activity's lifecycle.
 */
package co.belvirex.app.search.modules.barcodescanner

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Toast

import co.belvirex.app.R as BaseR
import co.belvirex.app.modules.base.BaseToolbarActivity
import co.belvirex.app.search.databinding.ActivityBarcodeScannerBinding
import co.belvirex.app.search.utils.datasources.barcodeScanner.BarcodeScannerDataSource
import co.belvirex.app.search.utils.datasources.barcodeScanner.BarcodeScannerDataSourceInterface
import co.belvirex.app.utils.extensions.setupToolbar

import com.journeyapps.barcodescanner.CameraPreview

/**
 * Scans one barcode with the camera and hands its text back in the "barcode" extra. When the
 * camera cannot be opened here, a picture of the barcode is taken with the camera app instead.
 */
class BarcodeScannerActivity : BaseToolbarActivity() {

    private val barcodeScannerDataSource: BarcodeScannerDataSourceInterface = BarcodeScannerDataSource
    private lateinit var binding: ActivityBarcodeScannerBinding
    /**
     * Set on the first camera error so that later errors do not start the camera app again.
     */
    private var pictureRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBarcodeScannerBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setupToolbar(binding.toolbar, BaseR.string.barcode_scanner_title)

        // decodeSingle stops after the first code it reads, so the preview calls onBarcodeCaptured
        // at most once.
        binding.barcodeView.decodeSingle { onBarcodeCaptured(it.text) }
        binding.barcodeView.barcodeView.addStateListener(object : CameraPreview.StateListener {
            override fun previewSized() = Unit
            override fun previewStarted() = Unit
            override fun previewStopped() = Unit
            override fun cameraClosed() = Unit
            // Of all the state callbacks, only a camera error acts, and it switches to the camera
            // app.
            override fun cameraError(error: Exception) = takePicture()
        })
    }

    override fun onResume() {
        super.onResume()
        binding.barcodeView.resume()
    }

    override fun onPause() {
        // The preview is paused before the base class pauses, the reverse of the order in
        // onResume.
        binding.barcodeView.pause()
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so a cancelled capture with no data also leads to the toast
        // and finish.
        if (requestCode != REQUEST_PICTURE) return
        // The capture intent has no output URI, so the camera app returns only a small Bitmap in
        // the "data" extra, and that thumbnail is what gets decoded.
        val barcode = (data?.extras?.get("data") as? Bitmap)?.let(barcodeScannerDataSource::decode)
        if (barcode != null) {
            onBarcodeCaptured(barcode)
        } else {
            Toast.makeText(this, BaseR.string.barcode_scanner_not_found, Toast.LENGTH_LONG).show()
            finish()
        }
    }

    private fun takePicture() {
        if (pictureRequested) return
        pictureRequested = true
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PICTURE)
    }

    private fun onBarcodeCaptured(barcode: String) {
        // Both the preview path and the picture path end here, and callers read the text under
        // BARCODE.
        setResult(RESULT_OK, Intent().putExtra(BARCODE, barcode))
        finish()
    }

    companion object {
        const val BARCODE = "barcode"
        private const val REQUEST_PICTURE = 72
    }
}
