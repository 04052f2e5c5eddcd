/*
 * Ties each empty-state kind to its attribute value, image and texts.
 */
package co.belvirex.app.utils.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import co.belvirex.app.R

/**
 * What an empty list shows. value is the one of the EmptyStateView "type" attribute; 0 means no
 * type.
 */
enum class EmptyStateType(
    val value: Int,
    @DrawableRes val imgRes: Int,
    @StringRes val titleRes: Int?,
    @StringRes val messageRes: Int?
) {
    SEARCH(1, R.drawable.ic_empty_state_search, R.string.empty_state_search_title, R.string.empty_state_search_message),
    NOTIFICATIONS(2, R.drawable.ic_empty_state_notifications, R.string.empty_state_notifications_title, R.string.empty_state_notifications_message),
    /**
     * The last two kinds have a title but a null message.
     */
    FAVORITES(3, R.drawable.ic_empty_state_favorites, R.string.empty_state_favorites_title, null),
    RECENTLY_VIEWED(4, R.drawable.ic_empty_state_recently_viewed, R.string.empty_state_recently_viewed_title, null);

    companion object {
        /**
         * Scans the entries for a matching value: from(3) gives FAVORITES, while 0 or any unknown
         * value gives null.
         */
        fun from(value: Int): EmptyStateType? = values().firstOrNull { it.value == value }
    }
}
