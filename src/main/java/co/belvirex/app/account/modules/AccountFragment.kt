/*
 * Container fragment that shows MyAccountFragment or UserAuthenticationFragment in its child
 * container according to login state. That state comes from an AccountViewModel scoped to the host
 * activity, so other screens on that activity share it. Each emission of isLoggedLiveData replaces
 * the child fragment. When a logged-in swap commits, the host is told through onShowAccount,
 * provided it implements AccountListener.
 */
package co.belvirex.app.account.modules

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import co.belvirex.app.account.R
import co.belvirex.app.account.databinding.FragmentAccountBinding
import co.belvirex.app.account.modules.myAccount.MyAccountFragment
import co.belvirex.app.account.modules.userauthentication.UserAuthenticationFragment
import co.belvirex.app.account.utils.listeners.AccountListener
import co.belvirex.app.modules.base.BaseFragmentBinding
import co.belvirex.app.utils.extensions.setupObserver

class AccountFragment : BaseFragmentBinding<FragmentAccountBinding>() {

    //region Variables

    private var viewModel: AccountViewModel? = null

    private var listener: AccountListener? = null

    //endregion

    //region Life cycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflate layout
        _binding = FragmentAccountBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get view model
        viewModel = activity.let {
            if (it is AppCompatActivity) {
                ViewModelProvider(it).get(AccountViewModel::class.java)
            } else null
        }

        // Called on every view creation, before observers are attached.
        viewModel?.onCreated()

        // Setup observers
        setupObservers()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Get listener
        listener = context as? AccountListener
    }

    //endregion

    //region setup

    private fun setupObservers() {
        viewModel?.run {
            // Bound to viewLifecycleOwner rather than the fragment, because the view can be
            // recreated while the fragment lives on.
            viewLifecycleOwner.setupObserver(
                isLoggedLiveData to ::isLoggedObserver
            )
        } ?: return
    }

    //endregion

    //region Observers

    private fun isLoggedObserver(isLogged: Boolean) {
        val fragment: BaseFragmentBinding<*> = if (isLogged) {
            MyAccountFragment()
        } else {
            UserAuthenticationFragment.newInstance()
        }
        // runOnCommit fires only after the transaction is applied, so the listener hears about the
        // account once MyAccountFragment is in place. Switching to the logged-out fragment sends
        // no notification.
        childFragmentManager.beginTransaction().replace(R.id.containerView, fragment).runOnCommit {
            if (isLogged) {
                listener?.onShowAccount()
            }
        }.commit()
    }

    //endregion

}
