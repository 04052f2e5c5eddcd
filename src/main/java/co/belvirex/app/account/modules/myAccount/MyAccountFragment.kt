/*
 * Runs the account screen, which shows a greeting, a progress indicator, a menu of account
 * options, and lists of favorite and recently viewed products. In onViewCreated the fragment gets
 * an AccountViewModel scoped to the host activity, subscribes to the LiveData of its own
 * MyAccountViewModel, asks for user info, and then builds the adapters and click handlers. Values
 * from the view model go to observer methods, which fill the adapters, toggle views or start
 * activities. Menu taps and product taps go back to the view models or open product details.
 */
package co.belvirex.app.account.modules.myAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import co.belvirex.app.R
import co.belvirex.app.account.databinding.FragmentMyAccountBinding
import co.belvirex.app.account.modules.AccountViewModel
import co.belvirex.app.account.modules.referfriend.ReferFriendActivity
import co.belvirex.app.account.utils.adapters.AccountFavoriteAdapter
import co.belvirex.app.account.utils.adapters.AccountMenuAdapter
import co.belvirex.app.account.utils.enums.AccountMenuOption
import co.belvirex.app.account.utils.listeners.AccountMenuListener
import co.belvirex.app.modules.base.BaseFragmentBinding
import co.belvirex.app.modules.quickopenproduct.REQUEST_CODE_PRODUCT_DETAILS
import co.belvirex.app.utils.adapters.ProductWithVariantAdapter
import co.belvirex.app.utils.enums.AddressableActivities
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.setupSingleEventObserver
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.startActivity
import co.belvirex.app.utils.extensions.visible
import co.belvirex.app.utils.listeners.ProductWithVariantIdListener
import co.belvirex.app.utils.navigation.ProductDetailsNavigator
import co.belvirex.app.utils.pokos.ProductWithVariantId
import com.bumptech.glide.Glide
import com.shopify.buy3.Storefront

class MyAccountFragment : BaseFragmentBinding<FragmentMyAccountBinding>(), AccountMenuListener {

    /**
     * Scoped to this fragment and created lazily on first access, which is inside setupObservers.
     */
    private val viewModel: MyAccountViewModel by lazy {
        ViewModelProvider(this).get(MyAccountViewModel::class.java)
    }

    /**
     * Scoped to the host activity. It stays null if the host is not an AppCompatActivity, and then
     * taps on View All do nothing.
     */
    private var accountViewModel: AccountViewModel? = null

    /**
     * The adapters are assigned in setupRecyclerViews and are null before then. The observers
     * reach them through safe calls, so an update that arrives while an adapter is still null is
     * dropped.
     */
    private var accountMenuAdapter: AccountMenuAdapter? = null
    private var favoritesAdapter: AccountFavoriteAdapter? = null
    private var recentlyViewedAdapter: ProductWithVariantAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with attachToRoot false because the fragment manager attaches the
        // returned root itself.
        _binding = FragmentMyAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast yields null instead of throwing when the activity is missing or of another
        // type.
        accountViewModel = (activity as? AppCompatActivity)?.run {
            ViewModelProvider(this).get(AccountViewModel::class.java)
        }

        setupObservers()

        // This runs after the observers are registered, so the customer and progress updates it
        // triggers reach customerObserver and progressObserver.
        viewModel.getUserInfo()

        setupView()

        setupClicks()
    }

    override fun onResume() {
        super.onResume()
        // Hands every return to the foreground to the view model.
        viewModel.onResume()
    }

    private fun setupView(){
        setupClicks()
        setupRecyclerViews()
    }

    private fun setupClicks() {
        binding.viewAll.setSafeOnClickListener {
            accountViewModel?.viewAllFavoritesClicked()
        }
    }

    private fun setupRecyclerViews() {
        // This fragment is the menu listener, so taps on menu rows arrive at
        // onAccountMenuOptionClicked.
        accountMenuAdapter = AccountMenuAdapter(this@MyAccountFragment)
        binding.accountMenuRecyclerView.adapter = accountMenuAdapter
        binding.accountMenuRecyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        // Both product lists share this one listener, so a tap in either list opens product
        // details with the tapped item's variant.
        val productListener = object : ProductWithVariantIdListener {
            override fun onProductClicked(productWithVariantId: ProductWithVariantId) {
                showProductWithVariantId(productWithVariantId)
            }
        }

        // Glide.with(this) ties image loading to this fragment's lifecycle.
        favoritesAdapter = AccountFavoriteAdapter(Glide.with(this), productListener)
        binding.favoritesRecyclerView.adapter = favoritesAdapter

        recentlyViewedAdapter = ProductWithVariantAdapter(
            Glide.with(this),
            productListener
        )
        binding.recentlyViewedRecyclerView.adapter = recentlyViewedAdapter
    }

    /**
     * this will show the product given the cell did click props
     */
    private fun showProductWithVariantId(productWithVariantId: ProductWithVariantId) {
        showProductScreen(productWithVariantId.product, productWithVariantId.variantId)
    }

    /**
     * method to show product screen.
     */
    private fun showProductScreen(product: Storefront.Product, variantId: String? = null) {
        // Opens details through the activity with REQUEST_CODE_PRODUCT_DETAILS. The variantId is
        // null when the request comes from showProductDetailsObserver, which passes only the
        // product.
        ProductDetailsNavigator.openProductDetailsForResult(activity, REQUEST_CODE_PRODUCT_DETAILS, product, variantId)
    }

    private fun setupObservers() {
        setupObserver(viewModel.customerLiveData to ::customerObserver)
        setupObserver(viewModel.progressLiveData to ::progressObserver)
        setupObserver(viewModel.favoriteItemsLiveData to ::favoritesObserver)
        setupObserver(viewModel.recentlyViewedItemsLiveData to ::recentlyViewedObserver)
        setupObserver(viewModel.showEmptyFavoritesView to ::showEmptyFavoritesViewObserver)
        setupObserver(viewModel.showEmptyRecentlyViewedView to ::showEmptyRecentlyViewedViewObserver)
        setupObserver(viewModel.accountMenuOptionsLiveData to ::accountMenuOptionsObserver)
        // The handlers registered through setupSingleEventObserver take no argument, while those
        // registered through setupObserver each receive the emitted value.
        setupSingleEventObserver(viewModel.showMyLoyaltyRewards to ::showMyLoyaltyRewardObserver)
        setupObserver(viewModel.showProductDetailsLiveEvent to ::showProductDetailsObserver)
        setupObserver(viewModel.isFavoritesVisibleLiveData to ::isFavoritesVisibleObserver)
        setupObserver(viewModel.showSubscriptionsOnWebLiveEvent to ::showSubscriptionsOnWeObserver)
        setupSingleEventObserver(viewModel.showMyOrdersLiveEvent to ::showMyOrdersObserver)
        setupSingleEventObserver(viewModel.showReferFriendViewLiveEvent to ::showReferFriendObserver)
        setupSingleEventObserver(viewModel.showMySubscriptionsLiveEvent to ::showMySubscriptionsObserver)
    }

    private fun progressObserver(isLoading: Boolean) {
        binding.progressIndicator.setVisible(isLoading)
    }

    private fun customerObserver(customer: Storefront.Customer) {
        // The display name is inserted into the hi_user format string.
        binding.hiUserLabel.text = getString(R.string.hi_user, customer.displayName)
    }

    private fun favoritesObserver(items: List<ProductWithVariantId>) {
        favoritesAdapter?.products = items
    }

    private fun recentlyViewedObserver(items: List<ProductWithVariantId>) {
        // The recently viewed section is made visible here and in the empty-state observer, and
        // nothing in this class hides it again.
        binding.recentlyViewedSection.visible()
        recentlyViewedAdapter?.bind(items)
    }

    private fun showEmptyFavoritesViewObserver(isEmpty: Boolean) {
        // Takes three views from one flag. For isEmpty = true, the list and View All are hidden
        // and the empty-state view is shown; for false, the reverse.
        binding.favoritesRecyclerView.setVisible(!isEmpty)
        binding.viewAll.setVisible(!isEmpty)
        binding.favoriteEmptyStateView.setVisible(isEmpty)
    }

    private fun showEmptyRecentlyViewedViewObserver(isEmpty: Boolean) {
        binding.recentlyViewedSection.visible()
        binding.recentlyViewedRecyclerView.setVisible(!isEmpty)
        binding.recentlyViewedEmptyStateView.setVisible(isEmpty)
    }

    private fun accountMenuOptionsObserver(accountMenuOptions: List<AccountMenuOption>){
        accountMenuAdapter?.accountMenuOptions = accountMenuOptions
    }

    private fun showMyOrdersObserver(){
        startActivity(AddressableActivities.MY_ORDERS_ACTIVITY)
    }

    private fun showReferFriendObserver(){
        startActivity(ReferFriendActivity::class.java)
    }

    private fun showMySubscriptionsObserver(){
        startActivity(AddressableActivities.SUBSCRIPTIONS_ACTIVITY)
    }

    private fun showMyLoyaltyRewardObserver() {
        startActivity(AddressableActivities.MY_LOYALTY_REWARDS_ACTIVITY)
    }

    private fun showSubscriptionsOnWeObserver(url: String) {
        // Builds an intent for the web view activity inside this app's package and passes the URL
        // under the "url" extra.
        val intent = AddressableActivities.WEBVIEW_ACTIVITY.getIntentFor(requireContext().packageName)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    private fun showProductDetailsObserver(product: Storefront.Product) {
        showProductScreen(product)
    }

    private fun isFavoritesVisibleObserver(isVisible: Boolean) {
        // This toggles the whole favorites section, separately from the empty-state flag, so a
        // hidden section also hides the list or empty view inside it.
        binding.favoritesSectionLayout.setVisible(isVisible)
    }

    /**
     * Listener override.
     */
    override fun onAccountMenuOptionClicked(accountMenuOption: AccountMenuOption) {
        // The view model decides what a tapped option does and answers through events such as
        // showMyOrdersLiveEvent, which come back to the matching observer above.
        viewModel.onAccountMenuOptionClicked(accountMenuOption)
    }
}
