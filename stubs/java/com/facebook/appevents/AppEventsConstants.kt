// Stand-in for the Facebook SDK's AppEventsConstants (facebook-core cannot run here).
package com.facebook.appevents

/** The standard event and parameter names. */
object AppEventsConstants {
    const val EVENT_NAME_ADDED_TO_CART = "fb_mobile_add_to_cart"
    const val EVENT_NAME_INITIATED_CHECKOUT = "fb_mobile_initiated_checkout"
    const val EVENT_NAME_ADDED_PAYMENT_INFO = "fb_mobile_add_payment_info"
    const val EVENT_NAME_VIEWED_CONTENT = "fb_mobile_content_view"
    const val EVENT_NAME_PURCHASED = "fb_mobile_purchase"
    const val EVENT_PARAM_CURRENCY = "fb_currency"
}
