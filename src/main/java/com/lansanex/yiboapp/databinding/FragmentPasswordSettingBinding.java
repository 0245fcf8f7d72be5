/*
 * Binds the password-setting fragment layout to typed view references: the old-password field, the
 * new-password hint, the new-password and repeat fields, and the confirm text. Both inflate
 * overloads build the tree from R.layout.fragment_password_setting and pass it to bind, which is
 * also the entry point for a tree the caller already holds. Because every path ends in bind, a
 * layout missing any of these IDs fails the same way, with an exception naming the first absent
 * ID.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class FragmentPasswordSettingBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns it as its concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText passwordSettingOldPwd;

  @NonNull
  public final TextView passwordSettingNewPwdHint;

  @NonNull
  public final EditText passwordSettingNewPwd;

  @NonNull
  public final EditText passwordSettingNewPwdCheck;

  @NonNull
  public final TextView passwordSettingConfirm;

  /**
   * Private, so every instance comes from bind, which has already found each view in the layout
   * before calling here.
   */
  private FragmentPasswordSettingBinding(@NonNull LinearLayout rootView, @NonNull EditText passwordSettingOldPwd, @NonNull TextView passwordSettingNewPwdHint, @NonNull EditText passwordSettingNewPwd, @NonNull EditText passwordSettingNewPwdCheck, @NonNull TextView passwordSettingConfirm) {
    this.rootView = rootView;
    this.passwordSettingOldPwd = passwordSettingOldPwd;
    this.passwordSettingNewPwdHint = passwordSettingNewPwdHint;
    this.passwordSettingNewPwd = passwordSettingNewPwd;
    this.passwordSettingNewPwdCheck = passwordSettingNewPwdCheck;
    this.passwordSettingConfirm = passwordSettingConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the root by hand, so bind sees the
    // inflated root itself rather than the parent. A true attachToParent needs a non-null parent
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_password_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id naming the view that
    // was not found. For example, if password_setting_new_pwd is absent, the first two lookups
    // pass, the third breaks, and that name is reported.
    missingId: {
      id = R.id.password_setting_old_pwd;
      EditText passwordSettingOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (passwordSettingOldPwd == null) {
        break missingId;
      }

      id = R.id.password_setting_new_pwd_hint;
      TextView passwordSettingNewPwdHint = ViewBindings.findChildViewById(rootView, id);
      if (passwordSettingNewPwdHint == null) {
        break missingId;
      }

      id = R.id.password_setting_new_pwd;
      EditText passwordSettingNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (passwordSettingNewPwd == null) {
        break missingId;
      }

      id = R.id.password_setting_new_pwd_check;
      EditText passwordSettingNewPwdCheck = ViewBindings.findChildViewById(rootView, id);
      if (passwordSettingNewPwdCheck == null) {
        break missingId;
      }

      id = R.id.password_setting_confirm;
      TextView passwordSettingConfirm = ViewBindings.findChildViewById(rootView, id);
      if (passwordSettingConfirm == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new FragmentPasswordSettingBinding((LinearLayout) rootView, passwordSettingOldPwd, passwordSettingNewPwdHint, passwordSettingNewPwd, passwordSettingNewPwdCheck, passwordSettingConfirm);
    }
    // Reached only through a break; getResourceName turns the int ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
