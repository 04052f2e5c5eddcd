package co.belvirex.app.order.modules.myorders

import android.os.Bundle
import co.belvirex.app.R
import co.belvirex.app.modules.base.BaseToolbarActivity
import co.belvirex.app.order.databinding.ActivityMyOrdersBinding
import co.belvirex.app.utils.extensions.setupToolbar

/**
 * My Account's orders screen: the toolbar over the orders fragment of the layout.
 */
class MyOrdersActivity : BaseToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMyOrdersBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setupToolbar(binding.toolbar, R.string.my_orders)
    }
}
