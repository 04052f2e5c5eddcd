/*
 * Lists a product's reviews, passed as a serializable extra, in a RecyclerView and asks the view
 * model for more when a downward scroll reaches the end. The adapter's write review action opens
 * WriteReviewActivity. onCreate first hands the intent data to the view model, then registers
 * LiveData observers, then inflates the layout and builds the adapter. The observers push the
 * product with its reviews into the adapter and toggle the progress bar.
 */
package co.belvirex.app.productdetails.modules.reviews

import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.models.app.ProductWithReview
import co.belvirex.app.modules.base.BaseToolbarActivity
import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.modules.writereview.WriteReviewActivity
import co.belvirex.app.productdetails.utils.adapters.AllReviewsAdapter
import co.belvirex.app.productdetails.utils.listeners.WriteReviewListener
import co.belvirex.app.utils.extensions.getViewModel
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.onScrolled
import co.belvirex.app.utils.extensions.orZero
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.setupToolbar
import co.belvirex.app.utils.extensions.visible
import com.shopify.buy3.Storefront

class ReviewsActivity: BaseToolbarActivity() {

    private val viewModel by lazy {
        getViewModel<ReviewsViewModel>()
    }

    /**
     * Nullable because it is built in setupRecyclerView, after the observers that use it are
     * registered.
     */
    private var adapter: AllReviewsAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        processIntent()
        registerObservers()
        setupView()
    }

    private fun processIntent() {
        // A missing extra, or one of another type, yields null, and init is then skipped.
        val productWithReview = intent.getSerializableExtra("product_with_reviews") as? ProductWithReview
        productWithReview?.let {
            viewModel.init(it)
        }
    }

    private fun setupView() {
        setContentView(R.layout.activity_reviews)
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), co.belvirex.app.R.string.reviews)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // Callers may pass another item layout under "reviewsItemLayout"; the legacy review item
        // is the default.
        val itemLayoutId = intent.getIntExtra("reviewsItemLayout", R.layout.legacy_item_review)
        adapter = AllReviewsAdapter(
            object : WriteReviewListener {
                override fun onWriteReviewClicked(productWithReview: ProductWithReview) {
                    showWriteReview(productWithReview.product)
                }
            },
            itemLayoutId
        )

        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Load more reviews when scrolling down reaches the end of the list
        findViewById<RecyclerView>(R.id.recyclerView).onScrolled { _, _, dy ->
            if (dy <= 0) return@onScrolled
            findViewById<RecyclerView>(R.id.recyclerView).apply {
                // Only a LinearLayoutManager is handled; with any other manager, scrolling never
                // loads more.
                val lm = (this.layoutManager as? LinearLayoutManager)
                lm?.let {
                    // Fires when the visible window reaches the last item: first visible 10 plus 5
                    // children gives 15, which meets an item count of 15.
                    if ((it.findFirstVisibleItemPosition() + it.childCount.orZero()) >= it.itemCount) {
                        viewModel.loadMoreReviews()
                    }
                }
            }
        }
    }

    private fun registerObservers() {
        setupObserver(viewModel.productWithReviewLiveData to ::productWithReviewObserver)
        setupObserver(viewModel.progressLiveData to ::progressObserver)
    }

    private fun productWithReviewObserver(productWithReview: ProductWithReview) {
        adapter?.setProductWithReview(productWithReview)
    }

    private fun progressObserver(isLoading: Boolean) {
        // Shown while the view model reports loading, and removed from the layout otherwise.
        if (isLoading) findViewById<ProgressBar>(R.id.progressIndicator).visible() else findViewById<ProgressBar>(R.id.progressIndicator).gone()
    }

    private fun showWriteReview(product: Storefront.Product) {
        val intent = Intent(this, WriteReviewActivity::class.java)
        intent.putExtra("product", product)
        startActivity(intent)
    }
}
