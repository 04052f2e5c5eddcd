/*
 * Lets the user get a photo either by taking one with the camera app or by choosing an image. It
 * then sends the photo's bytes to PhotoSearchRepository and opens the results screen with the
 * photo's URI and the products found. A taken photo arrives as a Bitmap, so it is first written to
 * the cache as a PNG to give it a URI like a chosen image, and both paths then meet in search.
 * While the request runs, the progress view takes the place of the buttons. Either callback swaps
 * them back on the UI thread.
 */
package co.belvirex.app.search.modules.photosearch

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import co.belvirex.app.R as BaseR
import co.belvirex.app.search.databinding.ActivityPhotoSearchBinding
import co.belvirex.app.search.utils.repositories.photosearch.PhotoSearchRepository
import co.belvirex.app.search.utils.repositories.photosearch.PhotoSearchRepositoryInterface
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setUrlWithOwner
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.navigation.SearchNavigator
import co.belvirex.app.utils.pokos.viewobjects.PhotoSearchResult
import co.belvirex.app.utils.sealeds.PhotoSearchData

import com.bumptech.glide.Glide

import java.io.File

/**
 * Search by photo: one taken with the camera app or chosen from the pictures, whose items the
 * results screen then shows with the shop's similar products.
 */
class PhotoSearchActivity : AppCompatActivity() {

    private val photoSearchRepository: PhotoSearchRepositoryInterface = PhotoSearchRepository
    private lateinit var binding: ActivityPhotoSearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoSearchBinding.inflate(layoutInflater).also { setContentView(it.root) }

        // The landing image comes from the repository and is loaded with a Glide request tied to
        // this activity.
        binding.photoImageView.setUrlWithOwner(Glide.with(this), photoSearchRepository.getLandingImageUrl())
        binding.closeImageView.setSafeOnClickListener { finish() }
        binding.takePhotoButton.setSafeOnClickListener {
            // No output URI is given, so the camera app returns only a thumbnail Bitmap in the
            // "data" extra.
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO)
        }
        binding.selectPhotoButton.setSafeOnClickListener {
            // Any image type can be chosen, and the result's data is the URI that search reads.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_SELECT_PHOTO)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled capture or choice does nothing and leaves the buttons shown.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            REQUEST_TAKE_PHOTO -> (data?.extras?.get("data") as? Bitmap)?.let { photo ->
                // Kept as a file for the results screen to show, in PNG so its colours stay as taken.
                val file = File(cacheDir, "photo_search.png")
                // PNG is lossless, so the quality value of 100 has no effect. The same file name
                // is overwritten on each capture.
                file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
                search(Uri.fromFile(file))
            }
            // A chosen image is searched straight from its URI, with no copy made.
            REQUEST_SELECT_PHOTO -> data?.data?.let(::search)
        }
    }

    private fun search(photo: Uri) {
        // The whole image is read into memory. If openInputStream returns null, nothing happens
        // and no progress is shown.
        val bytes = contentResolver.openInputStream(photo)?.use { it.readBytes() } ?: return
        showProgress(true)
        // The answer may come on the network's thread.
        photoSearchRepository.getProductsWithImageByteArray(bytes, { photoSearchProducts ->
            runOnUiThread {
                showProgress(false)
                // The results screen gets the URI as a string, so it loads the same photo that was
                // searched.
                val photoSearchResult = PhotoSearchResult(photo.toString(), photoSearchProducts)
                SearchNavigator.openPhotoSearchResults(this, PhotoSearchData.PhotoResults(photoSearchResult))
            }
        }, {
            runOnUiThread {
                showProgress(false)
                Toast.makeText(this, BaseR.string.photo_search_failed, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Progress and buttons swap together, so they are never both visible.
     */
    private fun showProgress(show: Boolean) {
        binding.progress.setVisible(show)
        binding.buttonLayout.setVisible(!show)
    }

    companion object {
        private const val REQUEST_TAKE_PHOTO = 73
        private const val REQUEST_SELECT_PHOTO = 74
    }
}
