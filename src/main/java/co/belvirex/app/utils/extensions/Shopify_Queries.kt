/*
 * Builds Shopify Storefront GraphQL selection sets as extension functions on the buy3 query
 * builders. Each function picks fields on its receiver and usually returns it for chaining. Large
 * fragments (checkout, payment, product, collection, customer, order) nest small shared ones such
 * as money, image, address and discount. Product fields depend on global settings read when the
 * fragment is built: the promo-banner flag adds collections, a store check adds metafields, and a
 * theme option adds a single metafield. Variant prices are requested in the currency selected in
 * MultiCurrencyRepository at build time.
 */
package co.belvirex.app.utils.extensions

import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.constants.ShopifyConstants
import co.belvirex.app.utils.repositories.multicurrency.MultiCurrencyRepository
import co.belvirex.app.utils.repositories.shopifystore.ShopifyStoreRepository

import com.shopify.buy3.Storefront.*

// - MARK: Constants
private val presentmentCurrencies: List<CurrencyCode> get() = kotlin.collections.listOf(CurrencyCode.valueOf(MultiCurrencyRepository.currentSelectedCurrency))

// - MARK: - Checkout
fun CheckoutQuery.fragmentForCheckout(): CheckoutQuery {
    // Both the line-item and discount connections are limited by ShopifyConstants, so any entries
    // past those limits are not fetched.
    return ready().requiresShipping().taxesIncluded().email()
        .discountApplications({ it.first(ShopifyConstants.MAX_DISCOUNT_APPLICATIONS) }) {
            it.edges { edge -> edge.node { node -> node.fragmentForDiscountApplication() } }
        }
        .shippingDiscountAllocations { it.fragmentForDiscountAllocation() }
        .appliedGiftCards {
            // Gift cards expose only money amounts and their last characters.
            it.amountUsedV2 { money -> money.fragmentForMoney() }
                .balanceV2 { money -> money.fragmentForMoney() }
                .lastCharacters()
        }
        .shippingAddress { it.fragmentForAddress() }
        .shippingLine { it.fragmentForShippingRate() }
        .note()
        .lineItems({ it.first(ShopifyConstants.MAX_LINE_ITEMS) }) {
            it.edges { edge -> edge.node { node -> node.fragmentForLineItem() } }
        }
        .webUrl().currencyCode()
        .subtotalPriceV2 { it.fragmentForMoney() }
        .totalTaxV2 { it.fragmentForMoney() }
        .totalPriceV2 { it.fragmentForMoney() }
        .paymentDueV2 { it.fragmentForMoney() }
        .availableShippingRates {
            // The nested ready() tells the caller whether the rate list is final, separately from
            // the checkout's own ready flag.
            it.ready().shippingRates { rate -> rate.fragmentForShippingRate() }
        }
        .ready()
}

/**
 * Shared by shippingLine and availableShippingRates, so the chosen line and the offered rates
 * carry the same fields and can be matched by handle.
 */
fun ShippingRateQuery.fragmentForShippingRate(): ShippingRateQuery {
    return handle().title()
        .priceV2 { it.fragmentForMoney() }
}

/**
 * Uses the standard variant fragment, which adds a product summary and presentment prices to each
 * line item.
 */
fun CheckoutLineItemQuery.fragmentForLineItem(): CheckoutLineItemQuery {
    return variant { it.fragmentForStandardProductVariant() }
        .title()
        .quantity()
        .discountAllocations { it.fragmentForDiscountAllocation() }
        .customAttributes { it.key().value() }
}

fun DiscountApplicationQuery.fragmentForDiscountApplication(): DiscountApplicationQuery {
    // DiscountApplication is selected through one inline fragment per concrete type, and only the
    // fields of the matching type are returned. Code is requested only for code-based discounts.
    return onDiscountCodeApplication { it.code().applicable().allocationMethod() }
        .onManualDiscountApplication { it.title().description().allocationMethod() }
        .onScriptDiscountApplication { it.title().allocationMethod() }
}

/**
 * Allocation nests the application fragment, but the application does not nest allocations back,
 * so the selection does not recurse.
 */
fun DiscountAllocationQuery.fragmentForDiscountAllocation(): DiscountAllocationQuery {
    return allocatedAmount { it.fragmentForMoney() }
        .discountApplication { it.fragmentForDiscountApplication() }
}

/**
 * The payment embeds the full checkout fragment, so one payment response also returns the updated
 * checkout totals.
 */
fun PaymentQuery.fragmentForPayment(): PaymentQuery {
    return idempotencyKey()
        .ready()
        .test()
        .nextActionUrl()
        .amountV2 { it.fragmentForMoney() }
        .transaction { it.kind().statusV2().test() }
        .checkout { it.fragmentForCheckout() }
        .creditCard { it.fragmentForCreditCard() }
        .errorMessage()
}

/**
 * Only partial and masked digits are requested, never the full card number.
 */
fun CreditCardQuery.fragmentForCreditCard(): CreditCardQuery {
    return firstDigits()
        .lastDigits()
        .maskedNumber()
        .brand()
        .firstName()
        .lastName()
        .expiryMonth()
        .expiryYear()
}

// - MARK: - Product
fun ProductConnectionQuery.fragmentForProductConnection(): ProductConnectionQuery {
    // The per-edge cursor and hasNextPage let callers request the next page.
    return pageInfo { it.hasNextPage() }
        .edges { edge -> edge.cursor().node { node -> node.fragmentForProduct() } }
}

fun ProductQuery.fragmentForProduct(): ProductQuery {
    // The flag is read each time a query is built, so changing it affects only later requests.
    return if (BelvirexConfiguration.isPromoBannerEnabled) {
        this.fragmentForStandardProductWithCollections()
    } else {
        this.fragmentForStandardProduct()
    }
}

fun ProductQuery.fragmentForStandardProduct(): ProductQuery {
    // Media is limited to 250 items, while images use the ShopifyConstants limit.
    val query = title().handle().tags().vendor().productType()
        .availableForSale()
        .options { it.fragmentForProductOption() }
        .descriptionHtml()
        .variants({ it.first(ShopifyConstants.MAX_VARIANTS) }) { it.fragmentForStandardVariant() }
        .media(
            { it.first(250) }
        ) { it.fragmentForMedia() }
        .images(
            { it.first(ShopifyConstants.MAX_IMAGES) }
        ) { it.fragmentForStandardProductImage() }

    // The return value is ignored, so this relies on the call adding metafields to query in place.
    if (ShopifyStoreRepository.isDressBarn()) {
        query.fragmentForProductMetafields("r1_product")
    }

    // The custom title metafield is added only when the theme, key and namespace are all non-null.
    // Otherwise it is skipped without any error.
    BelvirexConfiguration.themeOptions?.customProductTitle?.let { customTitle ->
        customTitle.metafieldKey?.let { key ->
            customTitle.metafieldNamespace?.let { namespace ->
                query.fragmentForProductMetafield(namespace, key)
            }
        }
    }

    return query
}

fun ProductQuery.fragmentForStandardProductWithCollections(): ProductQuery {
    // Adds up to 250 collections, with only title and handle for each.
    return fragmentForStandardProduct()
        .collections({ it.first(250) }) {
            it.edges { edge -> edge.node { node -> node.title().handle() } }
        }
}

fun ProductOptionQuery.fragmentForProductOption(): ProductOptionQuery {
    return name().values()
}

/**
 * A null namespace leaves out the namespace filter, so any namespace matches, up to MAX_METAFIELDS
 * entries.
 */
fun ProductQuery.fragmentForProductMetafields(namespace: String? = null): ProductQuery {
    return metafields({ metafieldsArgs ->
        metafieldsArgs.first(ShopifyConstants.MAX_METAFIELDS)

        namespace?.let {
            metafieldsArgs.namespace(namespace)
        }
    }) {
        it.edges { edge -> edge.node { node -> node.namespace().key().value().valueType() } }
    }
}

fun ProductQuery.fragmentForProductMetafield(namespace: String, key: String): ProductQuery {
    // Selects the single metafield with this namespace and key instead of a connection.
    return metafield(namespace, key) { it.namespace().key().value().valueType() }
}

fun ImageConnectionQuery.fragmentForStandardProductImage(): ImageConnectionQuery {
    return pageInfo { it.hasNextPage() }
        .edges { edge -> edge.cursor().node { node -> node.fragmentForImage() } }
}

fun ImageQuery.fragmentForImage(): ImageQuery {
    // Both the original and transformed URLs are requested so callers can choose between them.
    return originalSrc().transformedSrc().altText()
}

fun ProductVariantConnectionQuery.fragmentForStandardVariant(): ProductVariantConnectionQuery {
    // Connection edges use fragmentForProductVariant, not the standard variant fragment used for
    // line items.
    return pageInfo { it.hasNextPage() }
        .edges { edge -> edge.cursor().node { node -> node.fragmentForProductVariant() } }
}

/**
 * The presentment currency list has one entry: a selected currency of "EUR" gives [EUR]. A string
 * that is not a CurrencyCode name makes valueOf throw while the fragment is being built.
 */
fun ProductVariantQuery.fragmentForStandardProductVariant(): ProductVariantQuery {
    return selectedOptions { it.fragmentForSelectedOption() }
        .product { it.title().handle().vendor() }
        .title()
        .availableForSale()
        .image { it.fragmentForImage() }
        .presentmentPrices({ it.first(250).presentmentCurrencies(presentmentCurrencies) }) { it.fragmentForPrices() }
        .sku()
}

fun ProductVariantQuery.fragmentForProductVariant(): ProductVariantQuery {
    // Unlike the line-item variant, this adds priceV2 and compareAtPriceV2 and leaves out the
    // product summary.
    return title()
        .availableForSale()
        .presentmentPrices(
            { it.first(250).presentmentCurrencies(presentmentCurrencies) }
        ) { it.fragmentForPrices() }
        .priceV2 { it.fragmentForMoney() }
        .compareAtPriceV2 { it.fragmentForMoney() }
        .selectedOptions { it.fragmentForSelectedOption() }
        .image { it.fragmentForImage() }
        .sku()
}

fun SelectedOptionQuery.fragmentForSelectedOption(): SelectedOptionQuery {
    return name()
        .value()
}

// - MARK: - Checkout Error
fun CheckoutUserErrorQuery.fragmentForError(): CheckoutUserErrorQuery {
    // Checkout and customer errors select the same three fields.
    return field().message().code()
}

// - MARK: - Customer Error
fun CustomerUserErrorQuery.fragmentForCustomerUserError(): CustomerUserErrorQuery {
    return field().message().code()
}

// - MARK: - Create Customer
fun CustomerQuery.fragmentToCreateCustomer(): CustomerQuery {
    // This minimal set is also the base of fragmentForCustomer.
    return id().email().firstName().lastName()
}

// - MARK: - Customer
fun CustomerQuery.fragmentForCustomer(): CustomerQuery {
    // Extends the creation fields with contact details and up to 250 saved addresses.
    return fragmentToCreateCustomer().displayName().phone()
        .addresses({ it.first(250) }) {
            it.edges { edge -> edge.node { node -> node.fragmentForAddress() } }
        }
}

// - MARK: - Customer Access Token
fun CustomerAccessTokenQuery.fragmentForToken(): CustomerAccessTokenQuery {
    // expiresAt lets callers decide when the token must be renewed.
    return accessToken().expiresAt()
}

// - MARK: - Collection
fun CollectionQuery.fragmentForCollection(productLimit: Int = ShopifyConstants.MAX_COLLECTION_PRODUCTS): CollectionQuery {
    // productLimit defaults to MAX_COLLECTION_PRODUCTS, and products reuse the paged product
    // connection fragment.
    return title().handle().description().descriptionHtml()
        .image { it.fragmentForImage() }
        .products({ arguments -> arguments.first(productLimit) }) { it.fragmentForProductConnection() }
}

// - MARK: - Shop
fun ShopQuery.fragmentForShop(): ShopQuery {
    // The enabled presentment currencies and ship-to countries give the values that a currency or
    // country choice can use.
    return name()
        .paymentSettings { it.countryCode().currencyCode().enabledPresentmentCurrencies() }
        .primaryDomain { it.host().url().sslEnabled() }
        .shipsToCountries()
}

// - MARK: - Order
fun OrderQuery.fragmentForOrder(): OrderQuery {
    // Order line items carry only a title and quantity, with up to 250 per order.
    return statusUrl().customerUrl().processedAt().orderNumber()
        .totalPriceV2 { it.fragmentForMoney() }
        .lineItems({ it.first(250) }) {
            it.edges { edge -> edge.node { node -> node.title().quantity() } }
        }
}

fun MailingAddressQuery.fragmentForAddress(): MailingAddressQuery {
    // Both countryCode and countryCodeV2 are selected.
    return firstName().lastName().phone()
        .address1().address2()
        .city().country().countryCode().countryCodeV2().province().provinceCode()
        .zip()
}

// - MARK: - Money
fun MoneyV2Query.fragmentForMoney(): MoneyV2Query {
    // Every price in these fragments is selected as an amount plus its currency code.
    return amount().currencyCode()
}

// - MARK: - Price Pair
fun ProductVariantPricePairConnectionQuery.fragmentForPrices() {
    // Returns Unit, so it can only be used as the body of a lambda and cannot be chained.
    edges { edge ->
        edge.node { node ->
            node.price { it.fragmentForMoney() }
                .compareAtPrice { it.fragmentForMoney() }
        }
    }
}

fun MediaConnectionQuery.fragmentForMedia() {
    // pageInfo and edges are separate statements on the same receiver, and both add to this
    // connection.
    pageInfo { it.hasNextPage() }
    // Video sources and external embed URLs are filled in only for media of those types.
    edges { edge ->
        edge.node { node ->
            node.mediaContentType()
                .previewImage { it.fragmentForImage() }
                .onVideo { video -> video.sources { source -> source.url().mimeType() } }
                .onExternalVideo { it.embeddedUrl() }
        }
    }
}
