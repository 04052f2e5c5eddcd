/*
 * Sets up the list once the view exists and binds view-model state to the spinner, the adapter,
 * the placeholder and an error dialog. Then it asks the view model to load.
 */
package co.belvirex.app.order.modules.myorders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.belvirex.app.modules.base.BaseFragmentBinding
import co.belvirex.app.order.databinding.FragmentMyOrdersBinding
import co.belvirex.app.order.utils.adapters.OrdersAdapter
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.helpers.DialogHelper

/**
 * The customer's orders (date, items, total), shown by the orders screen and by the side menu's
 * Orders; a placeholder when there are none.
 */
class MyOrdersFragment : BaseFragmentBinding<FragmentMyOrdersBinding>() {

    /**
     * Scoped to this fragment, so the view model and its last values outlive a recreated view.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(MyOrdersViewModel::class.java) }

    /**
     * Created with the fragment, not the view, so it keeps its orders across views and is
     * reattached to each new RecyclerView.
     */
    private val adapter = OrdersAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached here, because the fragment manager adds the returned root to container.
        _binding = FragmentMyOrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        setupObserver(viewModel.loadingLiveData to { binding.progressIndicator.setVisible(it) })
        setupObserver(viewModel.ordersLiveData to { adapter.orders = it })
        setupObserver(viewModel.showPlaceholderLiveData to { binding.placeholder.setVisible(it) })
        setupObserver(viewModel.errorLiveEvent to { DialogHelper.showErrorDialog(requireContext(), it) })

        // Runs on every new view, so each time the fragment's view is rebuilt the orders are
        // fetched again.
        viewModel.onCreated()
    }
}
