/*
 * Binds fragment_login, a LinearLayout root with InputFieldView fields for email and password and
 * a Button for login, and exposes them as non-null fields. Both inflate overloads create the tree
 * and pass it to bind. bind resolves the three ids in alphabetical order and throws
 * NullPointerException naming the first id it cannot find, so a layout that matches only in part
 * never yields a binding.
 */
package co.belvirex.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belvirex.app.utils.customviews.InputFieldView;

import co.belvirex.app.account.R;

/**
 * Typed handles to the email and password fields and the login button of fragment_login.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputFieldView emailInputField;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final InputFieldView passwordInputField;

  private FragmentLoginBinding(@NonNull LinearLayout rootView,
      @NonNull InputFieldView emailInputField,
      @NonNull Button loginButton,
      @NonNull InputFieldView passwordInputField) {
    this.rootView = rootView;
    this.emailInputField = emailInputField;
    this.loginButton = loginButton;
    this.passwordInputField = passwordInputField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the root's layout_ attributes and leaves the view
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emailInputField;
      InputFieldView emailInputField = rootView.findViewById(id);
      if (emailInputField == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.passwordInputField;
      InputFieldView passwordInputField = rootView.findViewById(id);
      if (passwordInputField == null) {
        break missingId;
      }

      return new FragmentLoginBinding((LinearLayout) rootView, emailInputField, loginButton, passwordInputField);
    }
    // Reached only through a break, with id still holding the lookup that failed: with
    // emailInputField present and loginButton absent it holds R.id.loginButton, and the message
    // carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
