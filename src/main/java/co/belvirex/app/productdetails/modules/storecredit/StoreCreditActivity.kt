/*
 * Shows a fixed store-credit text under a toolbar titled with the store_credit string. It keeps no
 * state beyond the view binding.
 */
package co.belvirex.app.productdetails.modules.storecredit

import android.os.Bundle

import co.belvirex.app.R
import co.belvirex.app.modules.base.BaseToolbarActivity
import co.belvirex.app.productdetails.databinding.ActivityStoreCreditBinding
import co.belvirex.app.utils.extensions.setupToolbar

/**
 * Explains how store credit is used, under a toolbar that goes back.
 */
class StoreCreditActivity : BaseToolbarActivity() {

    private lateinit var binding: ActivityStoreCreditBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before setupToolbar reads its toolbar.
        binding = ActivityStoreCreditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbar, R.string.store_credit)
        binding.storeCreditTextView.setText(R.string.store_credit_info)
    }
}
