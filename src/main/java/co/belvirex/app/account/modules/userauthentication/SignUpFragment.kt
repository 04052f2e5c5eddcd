/*
 * Inflates the sign up layout and, on each tap of the sign up button, passes the four field texts
 * to the AccountViewModel shared through its host activity.
 */
package co.belvirex.app.account.modules.userauthentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import co.belvirex.app.account.databinding.FragmentSignUpBinding
import co.belvirex.app.account.modules.AccountViewModel
import co.belvirex.app.modules.base.BaseFragmentBinding
import co.belvirex.app.utils.extensions.setSafeOnClickListener

/**
 * Account creation from name, email and password; the shared AccountViewModel validates and
 * creates the user.
 */
class SignUpFragment : BaseFragmentBinding<FragmentSignUpBinding>() {

    private var viewModel: AccountViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSignUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resolved after the view exists from the activity's ViewModelProvider, so it is the
        // instance the activity's other fragments share; a host that is not an AppCompatActivity
        // leaves it null.
        viewModel = (activity as? AppCompatActivity)?.let {
            ViewModelProvider(it)[AccountViewModel::class.java]
        }
        binding.signUpButton.setSafeOnClickListener {
            with(binding) {
                // Texts are read at tap time, so the values are whatever the fields hold then,
                // passed in the order first name, last name, email, password.
                viewModel?.signupClicked(
                    firstNameInputField.getText(),
                    lastNameInputField.getText(),
                    emailInputField.getText(),
                    passwordInputField.getText()
                )
            }
        }
    }
}
