/*
 * Applies the beauty-product shipping rule of its superclass to this store, unchanged.
 */
package co.belvirex.app.utils.dataSources.store

import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface

class UberChicDataSource(cartRepository: CartRepositoryInterface) : BeautyShippingStoreDataSource(cartRepository)
