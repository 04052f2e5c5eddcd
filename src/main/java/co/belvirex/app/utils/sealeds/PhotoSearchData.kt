/*
 * Wraps either a photo search result or a single image URL in one parcelable sealed type, so
 * either can be passed through a Bundle.
 */
package co.belvirex.app.utils.sealeds

import android.os.Parcelable

import co.belvirex.app.utils.pokos.viewobjects.PhotoSearchResult

import kotlinx.android.parcel.Parcelize

sealed class PhotoSearchData : Parcelable {
    @Parcelize
    class PhotoResults(val photoSearchResult: PhotoSearchResult) : PhotoSearchData()
    @Parcelize
    class ImageUrl(val imageUrl: String) : PhotoSearchData()
}
