/*
 * Converts raw product-detail-page block settings into typed PDPBlock values, one output per
 * input, in the same order. map hands each raw block to convert, which picks a builder by the
 * block's type. Blocks such as Gallery or Share are returned as fixed objects with no settings.
 * The rest read named keys from the raw block's features, metadata or vendor sections, and turn
 * string values into enums through each enum's fromString. The object holds no state, so calls
 * need no particular order.
 */
package co.belvirex.app.productdetails.utils.helpers

import co.belvirex.app.models.settings.RawPDPBlock
import co.belvirex.app.models.settings.RawPDPBlockType
import co.belvirex.app.productdetails.models.blocks.CustomTag
import co.belvirex.app.productdetails.models.blocks.DisplayMethod
import co.belvirex.app.productdetails.models.blocks.ImageBannerDestination
import co.belvirex.app.productdetails.models.blocks.InstallmentProviderVendor
import co.belvirex.app.productdetails.models.blocks.LinkSourceType
import co.belvirex.app.productdetails.models.blocks.NostoRelationship
import co.belvirex.app.productdetails.models.blocks.PDPBlock
import co.belvirex.app.productdetails.models.blocks.RelatedProductsVendor
import co.belvirex.app.productdetails.models.blocks.SubscriptionVendor
import co.belvirex.app.utils.extensions.asColor

object PDPRawBlockMapper {
    /**
     * An empty input list gives an empty result; there is no filtering, so Unknown blocks stay in
     * place.
     */
    fun map(rawPDPBlocks: List<RawPDPBlock>): List<PDPBlock> = rawPDPBlocks.map(::convert)

    private fun convert(rawPDPBlock: RawPDPBlock): PDPBlock {
        // Any type without its own branch falls to the else branch and becomes PDPBlock.Unknown,
        // so the mapping does not fail on it.
        return when (rawPDPBlock.type) {
            RawPDPBlockType.GALLERY -> PDPBlock.Gallery
            RawPDPBlockType.PRODUCT_INFORMATION -> productInfo(rawPDPBlock)
            RawPDPBlockType.PRODUCT_DESCRIPTION -> productDescription(rawPDPBlock)
            RawPDPBlockType.PAYMENT_BUTTONS -> paymentButtons(rawPDPBlock)
            RawPDPBlockType.IMAGE_BANNER -> imageBanner(rawPDPBlock)
            RawPDPBlockType.VIDEO_BANNER -> videoBanner(rawPDPBlock)
            RawPDPBlockType.PRODUCT_VIDEO -> PDPBlock.ProductVideo
            RawPDPBlockType.LINK -> link(rawPDPBlock)
            RawPDPBlockType.SHARE -> PDPBlock.Share
            RawPDPBlockType.VARIANT_SELECTION_DROPDOWN -> variantSelectionDropdown(rawPDPBlock)
            RawPDPBlockType.VARIANT_SELECTION_INLINE -> PDPBlock.VariantSelectionInline
            RawPDPBlockType.INSTALLMENT_PROVIDER -> installmentProvider(rawPDPBlock)
            RawPDPBlockType.PRODUCT_TAGS -> tags(rawPDPBlock)
            RawPDPBlockType.SHOPPABLE_INSTAGRAM -> shoppableInstagram(rawPDPBlock)
            RawPDPBlockType.SUBSCRIPTION -> subscription(rawPDPBlock)
            RawPDPBlockType.REVIEWS -> PDPBlock.Reviews
            RawPDPBlockType.RECENTLY_VIEWED -> PDPBlock.RecentlyViewed
            RawPDPBlockType.PRODUCT_RECOMMENDATIONS -> productRecommendations(rawPDPBlock)
            RawPDPBlockType.SISTER_PRODUCTS -> PDPBlock.SisterProducts
            else -> PDPBlock.Unknown
        }
    }

    /**
     * The call-to-action text comes from metadata, not features.
     */
    private fun paymentButtons(rawPDPBlock: RawPDPBlock): PDPBlock.PaymentButtons {
        return PDPBlock.PaymentButtons(
            ctaCopy = rawPDPBlock.getFromMetadata("ctaCopy")
        )
    }

    /**
     * Both display flags pass false as their fallback.
     */
    private fun productInfo(rawPDPBlock: RawPDPBlock): PDPBlock.ProductInfo {
        return PDPBlock.ProductInfo(
            displayVendor = rawPDPBlock.getFromFeaturesAsBoolean("displayVendor", false),
            displayCustomPriceRange = rawPDPBlock.getFromFeaturesAsBoolean("displayCustomPriceRange", false),
        )
    }

    /**
     * The display method is read from features and parsed as an enum, while the title is raw
     * metadata text; link uses the same split.
     */
    private fun productDescription(rawPDPBlock: RawPDPBlock): PDPBlock.ProductDescription {
        return PDPBlock.ProductDescription(
            displayMethod = DisplayMethod.fromString(rawPDPBlock.getFromFeatures("displayMethod")),
            title = rawPDPBlock.getFromMetadata("title")
        )
    }

    /**
     * A null tag list on the raw block becomes an empty list, so the built banner never holds null
     * tags; videoBanner and link do the same.
     */
    private fun imageBanner(rawPDPBlock: RawPDPBlock): PDPBlock.ImageBanner {
        return PDPBlock.ImageBanner(
            destination = ImageBannerDestination.fromString(rawPDPBlock.getFromFeatures("destination")),
            destinationSource = rawPDPBlock.getFromMetadata("destinationSource"),
            source = rawPDPBlock.getFromMetadata("source"),
            multiplier = rawPDPBlock.getFromMetadataAsFloat("multiplier"),
            tags = rawPDPBlock.tags ?: emptyList()
        )
    }

    /**
     * Unlike imageBanner, this block has no destination settings, only the video and thumbnail
     * sources, a multiplier and tags.
     */
    private fun videoBanner(rawPDPBlock: RawPDPBlock): PDPBlock.VideoBanner {
        return PDPBlock.VideoBanner(
            source = rawPDPBlock.getFromMetadata("source"),
            thumbnailSource = rawPDPBlock.getFromMetadata("thumbnailSource"),
            multiplier = rawPDPBlock.getFromMetadataAsFloat("multiplier"),
            tags = rawPDPBlock.tags ?: emptyList()
        )
    }

    /**
     * Two enums come from features (sourceType, displayMethod) and the title, source and
     * multiplier come from metadata.
     */
    private fun link(rawPDPBlock: RawPDPBlock): PDPBlock.Link {
        return PDPBlock.Link(
            linkSourceType = LinkSourceType.fromString(rawPDPBlock.getFromFeatures("sourceType")),
            displayMethod = DisplayMethod.fromString(rawPDPBlock.getFromFeatures("displayMethod")),
            title = rawPDPBlock.getFromMetadata("title"),
            source = rawPDPBlock.getFromMetadata("source"),
            multiplier = rawPDPBlock.getFromMetadataAsFloat("multiplier"),
            tags = rawPDPBlock.tags ?: emptyList()
        )
    }

    /**
     * The string list is read from metadata under a key with the same name as the field.
     */
    private fun variantSelectionDropdown(rawPDPBlock: RawPDPBlock): PDPBlock.VariantSelectionDropdown {
        return PDPBlock.VariantSelectionDropdown(
            optionsToDisplayImagesInDropdown = rawPDPBlock.getFromMetadataAsListOfStrings("optionsToDisplayImagesInDropdown")
        )
    }

    private fun shoppableInstagram(rawPDPBlock: RawPDPBlock): PDPBlock.ShoppableInstagram {
        return PDPBlock.ShoppableInstagram(
            title = rawPDPBlock.getFromMetadata("title")
        )
    }

    /**
     * Both the vendor and the relationship come from the vendor section, under "name" and
     * "relationshipType". The relationship is always parsed as a NostoRelationship, whatever the
     * vendor resolves to.
     */
    private fun productRecommendations(
        rawPDPBlock: RawPDPBlock,
    ): PDPBlock.RelatedProducts {
        return PDPBlock.RelatedProducts(
            title = rawPDPBlock.getFromMetadata("title"),
            vendor = RelatedProductsVendor.fromString(rawPDPBlock.getFromVendor("name")),
            relationship = NostoRelationship.fromString(rawPDPBlock.getFromVendor("relationshipType")),
        )
    }

    /**
     * Only the vendor's "name" is read for subscriptions.
     */
    private fun subscription(rawPDPBlock: RawPDPBlock): PDPBlock.Subscription {
        return PDPBlock.Subscription(
            vendor = SubscriptionVendor.fromString(rawPDPBlock.getFromVendor("name")),
        )
    }

    /**
     * The flag is read from metadata under a key that differs from the field name, and it passes
     * true as its fallback rather than false.
     */
    private fun installmentProvider(rawPDPBlock: RawPDPBlock): PDPBlock.InstallmentProvider {
        return PDPBlock.InstallmentProvider(
            vendor = InstallmentProviderVendor.fromString(rawPDPBlock.getFromVendor("name")),
            displayInCurrentCurrency = rawPDPBlock.getFromMetadataAsBoolean("showInstallmentPayWhenDefaultCurrencySelected", true),
        )
    }

    private fun tags(rawPDPBlock: RawPDPBlock): PDPBlock.ProductTags {
        val productTags = rawPDPBlock.getFromMetadataAsListOfStrings("productTags")

        // Each custom tag JSON object is read key by key. An absent "tags" key gives an empty
        // list, and an absent display name or colour gives null. Colour strings go through asColor
        // before being stored.
        val customTags = rawPDPBlock.getFromMetadataAsListOfObjects("customTags").map { customTag ->
            CustomTag(
                tags = customTag.get("tags")?.asJsonArray?.map { it.asString } ?: emptyList(),
                displayName = customTag.get("displayName")?.asString,
                textColor = customTag.get("textColor")?.asString?.asColor,
                backgroundColor = customTag.get("backgroundColor")?.asString?.asColor
            )
        }

        return PDPBlock.ProductTags(
            productTags = productTags,
            customTags = customTags
        )
    }
}
