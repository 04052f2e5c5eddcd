/*
 * Inflates the login layout and, when the login button is tapped, passes the email and password
 * field texts to the AccountViewModel held by the host activity.
 */
package co.belvirex.app.account.modules.userauthentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import co.belvirex.app.account.databinding.FragmentLoginBinding
import co.belvirex.app.account.modules.AccountViewModel
import co.belvirex.app.modules.base.BaseFragmentBinding
import co.belvirex.app.utils.extensions.setSafeOnClickListener

/**
 * Email and password sign in; the shared AccountViewModel validates and signs the user in.
 */
class LoginFragment : BaseFragmentBinding<FragmentLoginBinding>() {

    private var viewModel: AccountViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping the provider to the activity returns the same AccountViewModel that other
        // fragments of that activity get; if the host is not an AppCompatActivity the view model
        // stays null and taps do nothing.
        viewModel = (activity as? AppCompatActivity)?.let {
            ViewModelProvider(it)[AccountViewModel::class.java]
        }
        binding.loginButton.setSafeOnClickListener {
            viewModel?.onLoginClicked(binding.emailInputField.getText(), binding.passwordInputField.getText())
        }
    }
}
