/*
 * Builds the screen once in onCreate: it inflates the view binding, sets the toolbar title from
 * the description string, then loads the intent's HTML into the web view.
 */
package co.belvirex.app.productdetails.modules.description

import android.os.Bundle

import co.belvirex.app.R
import co.belvirex.app.modules.base.BaseToolbarActivity
import co.belvirex.app.productdetails.databinding.ActivityProductDescriptionBinding
import co.belvirex.app.utils.extensions.setupToolbar

/**
 * Shows a product's description, the HTML given in the "productDescription" extra.
 */
class ProductDescriptionActivity : BaseToolbarActivity() {

    /**
     * Assigned in onCreate; reading it any earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityProductDescriptionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductDescriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbar, R.string.description)

        // Without the extra the page stays blank.
        intent?.getStringExtra("productDescription")?.let { description ->
            binding.descriptionWebView.loadDataWithBaseURL(null, description, "text/html", "UTF-8", null)
        }
    }
}
