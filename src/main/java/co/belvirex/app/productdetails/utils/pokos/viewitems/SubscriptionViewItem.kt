/*
 * Holds one text string, tagged with the SUBSCRIPTION view type.
 */
package co.belvirex.app.productdetails.utils.pokos.viewitems

import co.belvirex.app.productdetails.utils.enums.PDPViewType

data class SubscriptionViewItem(val text: String) : PDPBlockViewItem(PDPViewType.SUBSCRIPTION.value)
