/*
 * Ties the shared promo banner data source to its own cloud function name.
 */
package co.belvirex.app.utils.dataSources.promobanner

object CharlotteRussePromoBannerDataSource : BasePromoBannerDataSource() {
    override val cloudFunctionName = "mobile_charlotteRussePromoBannerCart"
}
