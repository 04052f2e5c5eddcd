package co.belvirex.app.utils.pokos.viewobjects

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * The outcome of a photo search, handed to the results screen in PhotoSearchData.PhotoResults:
 * the searched photo (its URI) and the items found in it.
 */
@Parcelize
class PhotoSearchResult(
    val imageUri: String,
    val photoSearchProducts: List<PhotoSearchProduct>
) : Parcelable
