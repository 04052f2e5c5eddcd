/*
 * Ties the shared promo banner data source to its own cloud function name.
 */
package co.belvirex.app.utils.dataSources.promobanner

object UrbanPlanetPromoBannerDataSource : BasePromoBannerDataSource() {
    override val cloudFunctionName = "mobile_urbanPlanetPromoBannerCart"
}
