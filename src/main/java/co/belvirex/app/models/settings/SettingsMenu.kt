package co.belvirex.app.models.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One side-menu entry. type says how it opens (a view, a collection, the install page, or a web
 * page for any other type); destination is the view name, collection id or URL.
 */
class SettingsMenu {
    @SerializedName("title") @Expose var title: String? = null
    /** The name of a drawable of the app, e.g. "ic_get_app". */
    @SerializedName("image") @Expose var image: String? = null
    @SerializedName("type") @Expose var type: String? = null
    @SerializedName("destination") @Expose var destination: String? = null
}
