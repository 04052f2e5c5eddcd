package co.belvirex.app.foursixty.modules.foursixty

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.R
import co.belvirex.app.foursixty.databinding.ActivityFourSixtyBinding
import co.belvirex.app.foursixty.utils.adapters.FourSixtyAdapter
import co.belvirex.app.foursixty.utils.listeners.FourSixtyListener
import co.belvirex.app.models.foursixty.FourSixtyProduct
import co.belvirex.app.modules.base.BaseToolbarActivity
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.setupToolbar
import co.belvirex.app.utils.helpers.RawIdHelper
import co.belvirex.app.utils.navigation.ProductDetailsNavigator
import com.bumptech.glide.Glide

/**
 * The shoppable Instagram feed, opened from "view all" of the dashboard (the whole feed) or of a
 * product page (its posts, "product_id" holding the product's raw id). Scrolling to the end loads
 * the next page; a tagged product's popup opens the product.
 */
class FourSixtyActivity : BaseToolbarActivity(), FourSixtyListener {

    private val viewModel by lazy { ViewModelProvider(this).get(FourSixtyViewModel::class.java) }

    private lateinit var binding: ActivityFourSixtyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFourSixtyBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setupToolbar(binding.toolbar, R.string.instagram)

        val adapter = FourSixtyAdapter(Glide.with(this), this)
        val layoutManager = LinearLayoutManager(this)
        binding.fourSixtyRecyclerView.layoutManager = layoutManager
        binding.fourSixtyRecyclerView.adapter = adapter
        binding.fourSixtyRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (adapter.itemCount > 0 && layoutManager.findLastVisibleItemPosition() == adapter.itemCount - 1) {
                    viewModel.onBottomReached()
                }
            }
        })

        setupObserver(viewModel.loadingLiveData to { binding.progressBar.setVisible(it) })
        setupObserver(viewModel.itemsLiveData to adapter::setFourSixtyItems)

        if (savedInstanceState == null) {
            viewModel.onCreate(intent.getStringExtra("product_id"))
        }
    }

    /**
     * Posts tagging a product the store does not sell cannot be opened, so taps on them are ignored.
     */
    override fun onProductClicked(product: FourSixtyProduct) {
        product.remoteId?.let { ProductDetailsNavigator.openProductDetails(this, productId = RawIdHelper.toProductId(it)) }
    }
}
