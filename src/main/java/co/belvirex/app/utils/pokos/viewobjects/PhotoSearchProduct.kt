package co.belvirex.app.utils.pokos.viewobjects

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * An item found in a searched photo: its name, the center of its box (fractions of the photo's
 * width and height, from the top-left corner) where its marker goes, and where its offers are.
 */
@Parcelize
data class PhotoSearchProduct(
    val title: String?,
    val centerX: Float,
    val centerY: Float,
    val offersUrl: String
) : Parcelable
