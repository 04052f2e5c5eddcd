package co.belvirex.app.models.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The installment provider of the app. name is the provider's payment name; metadata holds the
 * banner text first, then the texts of the provider's dialog.
 */
data class InstallmentPayment(
    @SerializedName("name") @Expose val name: String? = null,
    @SerializedName("metadata") @Expose val metadata: List<String>? = null
)
