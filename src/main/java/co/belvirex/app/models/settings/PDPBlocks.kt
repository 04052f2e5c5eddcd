package co.belvirex.app.models.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One product-page layout: its raw blocks in display order.
 */
data class PDPBlocks(
    @SerializedName("blocks") @Expose val blocks: List<RawPDPBlock>? = null
)
