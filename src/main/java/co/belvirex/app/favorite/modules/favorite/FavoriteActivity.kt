package co.belvirex.app.favorite.modules.favorite

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import co.belvirex.app.R as BaseR
import co.belvirex.app.favorite.R
import co.belvirex.app.modules.base.BaseToolbarActivity
import co.belvirex.app.utils.extensions.setupToolbar

/**
 * The favourites screen, for apps whose side menu has no Wish List: the toolbar over the wish list
 * fragment (fragment_container_view of the layout).
 */
class FavoriteActivity : BaseToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorite)
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), BaseR.string.favorites)
    }
}
