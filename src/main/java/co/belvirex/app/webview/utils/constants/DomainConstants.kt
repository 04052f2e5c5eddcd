package co.belvirex.app.webview.utils.constants

object DomainConstants {

    /**
     * Hosts whose checkout pages need third-party cookies (payment frames embedded from other
     * sites); a host matches when it contains one of these.
     */
    val THIRD_PARTY_COOKIES_DOMAINS_ALLOWED = listOf(
        "shopify.com",
        "shop.app",
        "paypal.com"
    )
}
