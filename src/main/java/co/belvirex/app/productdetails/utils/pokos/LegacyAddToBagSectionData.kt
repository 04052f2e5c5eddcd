package co.belvirex.app.productdetails.utils.pokos

import androidx.lifecycle.MutableLiveData

import co.belvirex.app.productdetails.utils.enums.ProductAvailabilityType

/**
 * The state of the legacy add-to-bag section: the button's text, what the selected variant's
 * availability offers, and whether Google Pay is shown.
 */
class LegacyAddToBagSectionData {
    val addToCartTextRes = MutableLiveData<Int>()
    val productAvailability = MutableLiveData<ProductAvailabilityType>()
    val showGooglePay = MutableLiveData<Boolean>()
}
