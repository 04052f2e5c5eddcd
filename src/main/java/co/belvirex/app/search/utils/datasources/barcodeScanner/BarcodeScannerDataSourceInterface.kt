package co.belvirex.app.search.utils.datasources.barcodeScanner

import android.graphics.Bitmap

interface BarcodeScannerDataSourceInterface {
    fun isEnabled(): Boolean

    /**
     * The text of the barcode in the picture, or null when none is found there.
     */
    fun decode(picture: Bitmap): String?
}
