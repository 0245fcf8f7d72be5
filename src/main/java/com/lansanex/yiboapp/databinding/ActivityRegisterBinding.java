/*
 * Binds the activity_register layout's root and its thirteen child views to typed final fields, so
 * callers reach them without repeated id lookups. Callers either pass an already inflated view to
 * bind, or call an inflate method, which inflates the layout and then hands it to bind. bind looks
 * up each id in a fixed order and returns an instance only when every view is present. Otherwise
 * it throws a NullPointerException that names the first missing id.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.lansanex.yiboapp.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to FrameLayout in bind and returned by getRoot; every public
   * field refers to a view found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field below, this is set once from a non-null lookup in bind and never
   * reassigned, so callers can use it without null checks.
   */
  @NonNull
  public final EditText account;

  @NonNull
  public final TextView accountExistLogin;

  @NonNull
  public final MaterialCheckBox agree;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final TextView freePlay;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout infos;

  @NonNull
  public final TextView onlineCustom;

  @NonNull
  public final EditText password;

  @NonNull
  public final ImageView showConfirmPassword;

  @NonNull
  public final ImageView showPassword;

  @NonNull
  public final TextView txtBack;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind calls it
   * only after all thirteen lookups succeed.
   */
  private ActivityRegisterBinding(@NonNull FrameLayout rootView, @NonNull EditText account,
      @NonNull TextView accountExistLogin, @NonNull MaterialCheckBox agree,
      @NonNull TextView btnConfirm, @NonNull EditText confirmPassword, @NonNull TextView freePlay,
      @NonNull ImageView imageLogo, @NonNull LinearLayout infos, @NonNull TextView onlineCustom,
      @NonNull EditText password, @NonNull ImageView showConfirmPassword,
      @NonNull ImageView showPassword, @NonNull TextView txtBack) {
    this.rootView = rootView;
    this.account = account;
    this.accountExistLogin = accountExistLogin;
    this.agree = agree;
    this.btnConfirm = btnConfirm;
    this.confirmPassword = confirmPassword;
    this.freePlay = freePlay;
    this.imageLogo = imageLogo;
    this.infos = infos;
    this.onlineCustom = onlineCustom;
    this.password = password;
    this.showConfirmPassword = showConfirmPassword;
    this.showPassword = showPassword;
    this.txtBack = txtBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and its layout_ attributes from the
   * XML are not turned into layout params.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // without adding it. Attaching happens separately below so that bind always gets the layout
    // root; with attachToRoot true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout with all thirteen ids beneath it. A root of another type fails
   * the cast in the return statement with a ClassCastException.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that was
      // not found.
      id = R.id.account;
      EditText account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_exist_login;
      TextView accountExistLogin = ViewBindings.findChildViewById(rootView, id);
      if (accountExistLogin == null) {
        break missingId;
      }

      id = R.id.agree;
      MaterialCheckBox agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      EditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.freePlay;
      TextView freePlay = ViewBindings.findChildViewById(rootView, id);
      if (freePlay == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.infos;
      LinearLayout infos = ViewBindings.findChildViewById(rootView, id);
      if (infos == null) {
        break missingId;
      }

      id = R.id.onlineCustom;
      TextView onlineCustom = ViewBindings.findChildViewById(rootView, id);
      if (onlineCustom == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.show_confirm_password;
      ImageView showConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (showConfirmPassword == null) {
        break missingId;
      }

      id = R.id.show_password;
      ImageView showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.txtBack;
      TextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      // This line is reached only when every lookup returned a view, which is why each constructor
      // argument is non-null.
      return new ActivityRegisterBinding((FrameLayout) rootView, account, accountExistLogin, agree,
          btnConfirm, confirmPassword, freePlay, imageLogo, infos, onlineCustom, password,
          showConfirmPassword, showPassword, txtBack);
    }
    // Only the first missing id is reported. For example, if agree is absent, the lookups stop
    // there and the message ends with a name of the form package:id/agree, even if later views are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
