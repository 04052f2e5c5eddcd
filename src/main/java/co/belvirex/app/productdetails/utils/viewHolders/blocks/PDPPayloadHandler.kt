package co.belvirex.app.productdetails.utils.viewHolders.blocks

import co.belvirex.app.productdetails.utils.sealeds.PDPPayload

/**
 * A block holder that updates its views from a payload instead of binding its item anew.
 */
interface PDPPayloadHandler {
    fun handlePayload(payload: PDPPayload)
}
