package co.belvirex.app.storeLocator.modules.storelocator

import android.app.Activity
import android.os.Bundle
import co.belvirex.app.R as BaseR
import co.belvirex.app.modules.base.BaseToolbarActivity
import co.belvirex.app.storeLocator.databinding.ActivityStoreLocatorBinding
import co.belvirex.app.storeLocator.utils.listeners.StoreLocatorListener
import co.belvirex.app.utils.extensions.setupToolbar

/**
 * Picking a store for pick-up, started by the checkout for a result: Pick up keeps the store in
 * StoreLocatorRepository.selectedStore and ends with RESULT_OK; back ends without a store.
 */
class StoreLocatorActivity : BaseToolbarActivity(), StoreLocatorListener {

    private lateinit var binding: ActivityStoreLocatorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreLocatorBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setupToolbar(binding.toolbar, BaseR.string.store_locator)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.container.id, StoreLocatorFragment.newInstance(this))
                .commit()
        }
    }

    override fun onFinish(success: Boolean) {
        setResult(if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }
}
