package co.belvirex.app.utils.pokos.viewobjects

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * The outcome of a photo search, handed to the results screen in PhotoSearchData.PhotoResults.
 * It holds only what a committed reader takes from it, and none reads it yet.
 */
@Parcelize
class PhotoSearchResult : Parcelable
