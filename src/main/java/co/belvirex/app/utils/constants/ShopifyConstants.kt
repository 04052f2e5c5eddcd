/*
 * Gathers shared values in one singleton object: tag and option-name strings, numeric caps, store
 * identifiers and a few string collections. The const val entries are String or Int literals that
 * are inlined at each use site. const cannot hold a List or an Array, so those entries are plain
 * val properties, created when the object is first accessed. Several caps share the same number
 * but are separate constants, so changing one leaves the others as they are.
 */
package co.belvirex.app.utils.constants

object ShopifyConstants {
    const val BEAUTY_TAG = "Beauty"
    /**
     * Holds only the spelling "color". COLOR_PRODUCT_OPTION_NAME below also holds "colour".
     */
    const val COLOR_VARIANT_OPTION_NAME = "color"
    /**
     * The trailing colon is part of the value.
     */
    const val CANONICAL_TAG = "canonical:"
    const val PLUS_SIZE = "plus"
    /**
     * QUERY_LIMIT, MAX_IMAGES, MAX_VARIANTS, MAX_WISH_LIST_ITEMS, MAX_DISCOUNT_APPLICATIONS and
     * MAX_LINE_ITEMS are all 250. Each can be changed on its own.
     */
    const val QUERY_LIMIT = 250
    const val MAX_ADDRESSES = 2
    const val MAX_COLLECTIONS = 100
    const val MAX_NUMBER_OF_COLLECTIONS_FOR_LIST = 50
    const val TEDDY_BLAKE_STORE_SHOPIFY_STORE = "teddyblakestore"
    const val KAPPA_USA_SHOPIFY_STORE = "kappa-us"
    const val JLUXLABEL_SHOPIFY_STORE = "jluxlabel"
    const val UBER_CHIC_STORE = "uberchicbeauty"
    const val DOSE_OF_COLORS_SHOPIFY_STORE = "dose-of-colors"
    const val FASHION_NOVA_DEV_SHOPIFY_STORE = "fnovadev2"
    const val FASHION_NOVA_SHOPIFY_STORE = "fnova"
    val fashionNovaEmployeeDiscounts = listOf("2801NOVA", "12589NOVA")
    /**
     * SHORT_DEFAULT_TITLE is a prefix of this value, so a prefix test against "Default" also
     * matches "Default Title".
     */
    const val DEFAULT_TITLE = "Default Title"
    const val SHORT_DEFAULT_TITLE = "Default"
    const val MAX_IMAGES = 250
    const val MAX_MEDIA = 100
    const val MAX_VARIANTS = 250
    const val CLEARANCE_TAG = "Clearance"
    const val MAX_COLLECTION_PRODUCTS = 3
    const val MAX_COLLECTION_PRODUCTS_IN_BLOCK = 12
    /**
     * Both spellings are kept here in lower case. An exact, case-sensitive comparison would miss
     * "Color".
     */
    val COLOR_PRODUCT_OPTION_NAME = arrayOf("color", "colour")
    const val SIZE_DESIGNATION_METAFIELD_KEY = "size_designation"
    const val FINAL_SALE_TAG = "final sale"
    /**
     * This value is spelled differently from FINAL_SALE_TAG: it is upper case and has no space. An
     * exact comparison therefore never treats the two as equal.
     */
    const val JLUXLABEL_FINAL_SALE_TAG = "FINALSALE"
    const val FILTERED_SHIPPING_RATE = "FREE Employee HQ Pickup"
    const val MAX_WISH_LIST_ITEMS = 250
    const val MAX_COLLECTION_IDS = 100
    const val MAX_RECENTLY_REVIEWED_ITEMS = 20
    const val CHARLOTTE_RUSSE = "shopcharlotterusse"
    const val URBAN_PLANET_SHOPIFY_STORE = "urbanplanet"
    const val MAX_METAFIELDS = 30
    const val SERENEDE_SHOPIFY_STORE = "serenede"
    const val DRESS_BARN_SHOPIFY_STORE = "dressbarnonline-dev"
    const val IDEAL_VIDEO_RESOLUTION = 720
    const val CHUBBIES_SHOPIFY_STORE = "chubbies"
    const val KIRILL_SHOPIFY_STORE = "assholesliveforever-com"
    const val THE_AYURVEDA_EXPERIENCE = "theayurveda-experience"
    const val I_SAW_IT_FIRST_LONDON_SHOPIFY_STORE = "isawitfirst-london"
    const val THRIFT_TEST_SHOPIFY_STORE = "thrift-test"
    const val JOURNELLE_SHOPIFY_STORE = "shopjournelle"
    const val FIGS_SHOPIFY_STORE = "figsscrubs"
    /**
     * Only "embroidery:" ends with a colon. The other three entries are bare words.
     */
    val figsFilteredAltTags = arrayOf("ghost", "embroidery:", "wwlt", "video")
    /**
     * Entries repeat; "1X" appears four times. A contains check is unaffected, but size counts the
     * repeats. Letter sizes, cup sizes and plain numbers are mixed as strings.
     */
    val plusSizes = listOf("XXXL", "2X/3X", "Plus", "38", "4X", "42", "1X/2X", "3X/4X", "XL/1X", "XXL", "3X", "XXXXL", "2X", "44", "1X", "40", "1X",
        "1X", "38F", "20", "1X", "2X/3X", "38D", "44C", "22", "XXL", "38B", "44D", "3X", "38DD", "19", "18", "2X", "40B", "3X/4X", "XL/1X", "36D", "38DDD",
        "40C", "2X", "XXXL", "38A", "40DD", "2X", "14", "1X/2X", "40A", "17", "21", "4X", "40D", "16", "38C", "42D", "15", "3X", "3X", "XXXXL", "42C", "DD")
    const val MAX_DISCOUNT_APPLICATIONS = 250
    const val MAX_LINE_ITEMS = 250
    const val MAX_ORDER_LINE_ITEMS = 10
    const val MAX_ORDERS = 10

    /**
     * Several store identifiers are grouped under one name here, unlike the single const strings
     * above.
     */
    val YOUR_SUPER_SHOPIFY_STORES = listOf("your-superfoods", "your-superfoods-us", "your-superfoods-eu")
    val PETAL_AND_PUP_SHOPIFY_STORES = listOf("petal-and-pup-usa", "petal-and-pup")
    const val MAX_PRESENTMENT_CURRENCIES = 1
}
