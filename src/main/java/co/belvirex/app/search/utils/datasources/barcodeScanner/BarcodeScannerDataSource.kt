package co.belvirex.app.search.utils.datasources.barcodeScanner

import android.graphics.Bitmap

import co.belvirex.app.utils.BelvirexConfiguration

import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.journeyapps.barcodescanner.DefaultDecoderFactory

/**
 * Barcodes are scanned when a search bar of the app's dashboard offers the scanner; a picture is
 * read with the scanner's own decoder (every format it knows), which finds none in a picture
 * without a barcode.
 */
object BarcodeScannerDataSource : BarcodeScannerDataSourceInterface {

    private const val SEARCH_BAR = "search_bar"

    override fun isEnabled(): Boolean =
        BelvirexConfiguration.multiBlocks.orEmpty().flatMap { it.blocks }
            .any { it.type == SEARCH_BAR && it.showBarcodeScanner }

    override fun decode(picture: Bitmap): String? {
        val pixels = IntArray(picture.width * picture.height)
        picture.getPixels(pixels, 0, picture.width, 0, 0, picture.width, picture.height)
        return DefaultDecoderFactory().createDecoder(emptyMap<DecodeHintType, Any>())
            .decode(RGBLuminanceSource(picture.width, picture.height, pixels))?.text
    }
}
