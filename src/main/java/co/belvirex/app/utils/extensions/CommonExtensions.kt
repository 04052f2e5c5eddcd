package co.belvirex.app.utils.extensions

import android.graphics.Color
import android.text.Spanned
import androidx.annotation.ColorInt
import androidx.core.text.HtmlCompat
import java.math.BigDecimal

private const val SHOPIFY_PRODUCT_ID_PREFIX = "gid://shopify/Product/"
private val genderPrefixRegex = "^(women'?s|men'?s|unisex)\\s+".toRegex(RegexOption.IGNORE_CASE)

fun Boolean?.orFalse(): Boolean = this ?: false

fun Boolean?.orTrue(): Boolean = this ?: true

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Float?.orZero(): Float = this ?: 0f

fun Double?.orZero(): Double = this ?: 0.0

fun BigDecimal?.orZero(): BigDecimal = this ?: BigDecimal.ZERO

fun CharSequence?.orBlank(): CharSequence = this ?: ""

fun Any?.isNotNull(): Boolean = this != null

fun BigDecimal.isLessThanOrEqualTo(other: BigDecimal): Boolean = compareTo(other) <= 0

/**
 * Whether the text contains any of the values.
 */
fun String?.containsAny(vararg values: String, ignoreCase: Boolean = false): Boolean =
    this != null && values.any { contains(it, ignoreCase) }

/**
 * Whether any of the values is an element of this collection.
 */
fun <T> Iterable<T>.containsAny(vararg values: T): Boolean = values.any { contains(it) }

fun String?.equalsToAny(vararg values: String, ignoreCase: Boolean = false): Boolean =
    values.any { it.equals(this, ignoreCase) }

fun <T> T.equalsToAny(vararg values: T): Boolean = values.any { it == this }

/**
 * Runs ifNotNull with the text when it has something besides blanks, ifNull otherwise.
 */
fun String?.doIfNotNullOrBlank(ifNotNull: (String) -> Unit, ifNull: () -> Unit = {}) {
    if (isNullOrBlank()) ifNull() else ifNotNull(this)
}

fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * The colour written as text ("#RRGGBB", "#AARRGGBB" or a colour name), or null when it cannot be
 * read.
 */
@get:ColorInt
val String.asColor: Int?
    get() = try {
        Color.parseColor(trim())
    } catch (e: IllegalArgumentException) {
        null
    }

/**
 * The global id of a product given by its numeric id; an id that already is global is kept.
 */
val String.asFullProductId: String
    get() = if (startsWith(SHOPIFY_PRODUCT_ID_PREFIX)) this else SHOPIFY_PRODUCT_ID_PREFIX + this

/**
 * The style code of a SKU: its part before the first dash ("ABC123-NVY-M" gives "ABC123").
 */
val String.styleCodeFromSku: String
    get() = substringBefore("-").trim()

/**
 * The first part of a title split at " - " ("Scrub Top - Navy" gives "Scrub Top"), or null when
 * that part is blank.
 */
fun String.getFirstItemFromSplittedString(delimiter: String = " - "): String? =
    split(delimiter).firstOrNull()?.trim()?.takeIf { it.isNotEmpty() }

fun String.getTextBeforeDash(): String = substringBefore("-").trim()

/**
 * A title as the Kirill store shows it: the product name before " - ", without the details after.
 */
fun String.kirillCustomTitle(): String = getFirstItemFromSplittedString() ?: this

/**
 * The title without a leading "Women's", "Men's" or "Unisex".
 */
fun String.removeGenderPrefix(): String = replace(genderPrefixRegex, "")
