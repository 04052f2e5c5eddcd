/*
 * Binds fragment_sign_up: four InputFieldView fields for first name, last name, email and
 * password, plus the sign up Button, under a LinearLayout root. Callers get an instance from
 * inflate, which builds the tree from the layout resource, or from bind when the tree already
 * exists. Either way bind resolves all five ids before the private constructor runs, so the
 * binding exists only when the layout is complete.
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
 * Typed handles to the name, email and password fields and the sign up button of fragment_sign_up.
 */
public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputFieldView emailInputField;

  @NonNull
  public final InputFieldView firstNameInputField;

  @NonNull
  public final InputFieldView lastNameInputField;

  @NonNull
  public final InputFieldView passwordInputField;

  @NonNull
  public final Button signUpButton;

  /**
   * Parameters follow alphabetical field order, email before firstName, and bind passes its
   * lookups in that same order; since four of them share the InputFieldView type, a reordered call
   * would swap references without any compile error.
   */
  private FragmentSignUpBinding(@NonNull LinearLayout rootView,
      @NonNull InputFieldView emailInputField,
      @NonNull InputFieldView firstNameInputField,
      @NonNull InputFieldView lastNameInputField,
      @NonNull InputFieldView passwordInputField,
      @NonNull Button signUpButton) {
    this.rootView = rootView;
    this.emailInputField = emailInputField;
    this.firstNameInputField = firstNameInputField;
    this.lastNameInputField = lastNameInputField;
    this.passwordInputField = passwordInputField;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater honour the root's layout_
    // attributes; the explicit addView then attaches only when asked.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emailInputField;
      InputFieldView emailInputField = rootView.findViewById(id);
      if (emailInputField == null) {
        break missingId;
      }

      id = R.id.firstNameInputField;
      InputFieldView firstNameInputField = rootView.findViewById(id);
      if (firstNameInputField == null) {
        break missingId;
      }

      id = R.id.lastNameInputField;
      InputFieldView lastNameInputField = rootView.findViewById(id);
      if (lastNameInputField == null) {
        break missingId;
      }

      id = R.id.passwordInputField;
      InputFieldView passwordInputField = rootView.findViewById(id);
      if (passwordInputField == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      Button signUpButton = rootView.findViewById(id);
      if (signUpButton == null) {
        break missingId;
      }

      return new FragmentSignUpBinding((LinearLayout) rootView, emailInputField, firstNameInputField, lastNameInputField, passwordInputField, signUpButton);
    }
    // With a layout lacking only lastNameInputField, execution reaches here with id set to
    // R.id.lastNameInputField: email and firstName passed, and the block was left before password
    // was looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
