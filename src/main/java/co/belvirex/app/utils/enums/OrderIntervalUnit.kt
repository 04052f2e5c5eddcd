package co.belvirex.app.utils.enums

import androidx.annotation.PluralsRes
import co.belvirex.app.R

/**
 * The unit of a subscription's delivery interval, with the plural text that counts it ("every 2
 * weeks").
 */
enum class OrderIntervalUnit(@PluralsRes val quantityStringRes: Int) {
    DAY(R.plurals.order_interval_days),
    WEEK(R.plurals.order_interval_weeks),
    MONTH(R.plurals.order_interval_months)
}
