package co.belvirex.app.utils.repositories.soldout

interface SoldOutRepositoryInterface {
    /**
     * Whether searches list products that are sold out.
     */
    val displaySoldOutProducts: Boolean
}
