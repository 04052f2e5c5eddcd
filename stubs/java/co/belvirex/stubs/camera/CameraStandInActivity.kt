// Stands in for the device's camera app and picture picker, which a Robolectric run has not: asked
// to take a picture (IMAGE_CAPTURE) or to pick one (GET_CONTENT image/*), it hands back the scene
// it is pointed at, set by the system property camera.picture: "barcode:DIGITS" shows an EAN-13
// barcode, anything else is the address of a photo (by default one of the stand-in shop's).
package co.belvirex.stubs.camera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore

import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

import java.io.File
import java.net.URL

/**
 * A taken picture comes back as the "data" bitmap, a picked one as the address of its file.
 */
class CameraStandInActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val scene = System.getProperty("camera.picture") ?: DEFAULT_SCENE
        Thread {
            val picture = if (scene.startsWith(BARCODE)) {
                BarcodeEncoder().encodeBitmap(scene.removePrefix(BARCODE), BarcodeFormat.EAN_13, 600, 300)
            } else {
                URL(scene).openStream().use { BitmapFactory.decodeStream(it) }
            }
            val result = if (intent.action == MediaStore.ACTION_IMAGE_CAPTURE) {
                Intent().putExtra("data", picture)
            } else {
                val file = File(cacheDir, "picked.png")
                file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
                Intent().setData(Uri.fromFile(file))
            }
            runOnUiThread {
                setResult(RESULT_OK, result)
                finish()
            }
        }.start()
    }

    private companion object {
        const val BARCODE = "barcode:"
        const val DEFAULT_SCENE = "http://127.0.0.1:8580/cdn/shop/products/floral-midi-dress-1.jpg"
    }
}
