/*
 * Stands in for a Shopify shop's stored data (catalogue, discount codes, gift cards, shipping rates,
 * customers) behind the Storefront API: the shape of stubs/data/shopify-catalogue.json, read by Gson.
 */
package co.belvirex.stubs.shopify;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

record Catalogue(ShopData shop, List<CollectionData> collections, List<ProductData> products,
                 List<DiscountData> discountCodes, List<GiftCardData> giftCards, List<RateData> shippingRates,
                 List<String> declinedCards, List<CustomerData> customers) {

    static Catalogue read(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Catalogue.class);
        }
    }

    record ShopData(String name, String description, String countryCode, String currencyCode,
                    Map<String, BigDecimal> presentmentCurrencies, List<String> shipsToCountries,
                    List<String> acceptedCardBrands, BigDecimal taxRate, boolean taxShipping, boolean taxesIncluded) {}

    record ImageData(long id, String src, String altText) {}

    record OptionData(String name, List<String> values) {}

    record MetafieldData(long id, String namespace, String key, String value, String valueType) {}

    record VideoSourceData(String url, String mimeType, String format, int width, int height) {}

    /** type is IMAGE, VIDEO or EXTERNAL_VIDEO; imageId names the image (or the video's preview). */
    record MediaData(long id, String type, String alt, Long imageId, List<VideoSourceData> sources, String embeddedUrl) {}

    /** options holds the values in the order of the product's options. */
    record VariantData(long id, String sku, String barcode, BigDecimal price, BigDecimal compareAtPrice, List<String> options,
                       Long imageId, Integer stock, Boolean requiresShipping) {}

    /** sales orders BEST_SELLING. */
    record ProductData(long id, String handle, String title, String vendor, String productType, List<String> tags,
                       String descriptionHtml, String createdAt, int sales, List<OptionData> options,
                       List<ImageData> images, List<MediaData> media, List<MetafieldData> metafields,
                       List<VariantData> variants) {}

    /** A manual collection lists product handles; a smart one gathers the products with its tag. */
    record CollectionData(long id, String handle, String title, String descriptionHtml, String updatedAt,
                          ImageData image, List<String> products, String tag) {}

    /** type is percentage, fixed_amount or free_shipping. */
    record DiscountData(String code, String type, BigDecimal value, BigDecimal minimumSubtotal, boolean expired) {}

    record GiftCardData(long id, String code, BigDecimal balance) {}

    /** countries the rate ships to; minimumSubtotal, when set, the subtotal it needs. */
    record RateData(String handle, String title, BigDecimal price, List<String> countries, BigDecimal minimumSubtotal) {}

    /** Also the shape of a MailingAddressInput. */
    record AddressData(long id, String firstName, String lastName, String company, String phone, String address1,
                       String address2, String city, String province, String zip, String country) {}

    record LineData(long variantId, int quantity) {}

    record OrderData(int number, String processedAt, String shippingRate, long addressId, List<LineData> lineItems) {}

    record CustomerData(long id, String email, String password, String firstName, String lastName, String phone,
                        boolean acceptsMarketing, String createdAt, List<AddressData> addresses, List<OrderData> orders) {}
}
