package co.belvirex.app.models.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One dashboard page (a tab): its name, its blocks in order, and an optional tab icon name.
 */
data class MultiBlock(
    @SerializedName("name") @Expose val name: String = "",
    @SerializedName("blocks") @Expose val blocks: List<SettingsBlock> = emptyList(),
    @SerializedName("icon") @Expose val icon: String? = null
)
