/*
 * Holds typed references to the five child views of the edittext_register layout, whose root is a
 * RegFieldView. Both inflate overloads end in bind. bind looks up each child by id in a fixed
 * order and builds the binding only when every one is found. Otherwise it throws, naming the first
 * id it could not find.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.view.RegFieldView;

public final class EdittextRegisterBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as RegFieldView through the
   * cast made in bind.
   */
  @NonNull
  private final RegFieldView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView txtSymbol;

  @NonNull
  public final EditText value;

  @NonNull
  public final ImageView vertifyCodeImg;

  /**
   * Private, so instances come only from bind, after every view has been checked to be non-null.
   */
  private EdittextRegisterBinding(@NonNull RegFieldView rootView, @NonNull ImageView icon,
      @NonNull TextView tvGetVerifyCode, @NonNull TextView txtSymbol, @NonNull EditText value,
      @NonNull ImageView vertifyCodeImg) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.txtSymbol = txtSymbol;
    this.value = value;
    this.vertifyCodeImg = vertifyCodeImg;
  }

  @Override
  @NonNull
  public RegFieldView getRoot() {
    return rootView;
  }

  @NonNull
  public static EdittextRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdittextRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so layout params come from it while adding is
    // done below by addView; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.edittext_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdittextRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves id holding the lookup that failed; for example, if icon is found but
    // tv_get_verifyCode is not, the message names tv_get_verifyCode and the later views are never
    // searched.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_get_verifyCode;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.txtSymbol;
      TextView txtSymbol = ViewBindings.findChildViewById(rootView, id);
      if (txtSymbol == null) {
        break missingId;
      }

      id = R.id.value;
      EditText value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.vertify_code_img;
      ImageView vertifyCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (vertifyCodeImg == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RegFieldView; any other root type raises
      // ClassCastException here.
      return new EdittextRegisterBinding((RegFieldView) rootView, icon, tvGetVerifyCode, txtSymbol,
          value, vertifyCodeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
