/*
 * Holds typed references to the views of the login screen layout, so callers reach each one
 * without doing their own id lookups. A caller can inflate the layout through one of the two
 * inflate methods, or hand an already inflated root to bind. Both routes end in bind, which
 * resolves every required child by id and passes them all to the private constructor. Once built,
 * the object only stores these references and keeps no other state. A layout missing any one of
 * the listed ids never yields an instance, because bind throws instead.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvino.view.SkinEditText;
import com.norvino.view.SkinLeftTextView;
import com.lansanex.yiboapp.R;

/**
 * Every public field is final and set once in the constructor. A binding therefore always points
 * at the views of the one hierarchy it was built from, and seeing a freshly inflated layout needs
 * a new binding.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SkinLeftTextView autoLogin;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView cleanPsw;

  @NonNull
  public final ImageView cleanText;

  @NonNull
  public final ImageView cleanVertify;

  @NonNull
  public final TextView guestLogin;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout llCanTry;

  /**
   * Typed as a plain View rather than a widget subclass, as is the next field, so only View
   * methods are reachable through them.
   */
  @NonNull
  public final View llCanTryView1;

  @NonNull
  public final View llCanTryView2;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView onlineCustom;

  @NonNull
  public final TextView registerNow;

  @NonNull
  public final SkinLeftTextView rememberPwd;

  @NonNull
  public final LinearLayout rlChooseRoute;

  @NonNull
  public final ImageView showPwd;

  @NonNull
  public final TextView tvChooseRoute;

  @NonNull
  public final TextView tvVersioName;

  @NonNull
  public final TextView txtPc;

  @NonNull
  public final SkinEditText userName;

  @NonNull
  public final SkinEditText userPwd;

  @NonNull
  public final SkinEditText vertifyCode;

  @NonNull
  public final LinearLayout vertifyCodeLayout;

  @NonNull
  public final ImageView vertifyImg;

  /**
   * Private, so instances come only from bind, which has already checked that no view argument is
   * null before calling here.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull SkinLeftTextView autoLogin,
      @NonNull TextView backTv, @NonNull TextView btnConfirm, @NonNull ImageView cleanPsw,
      @NonNull ImageView cleanText, @NonNull ImageView cleanVertify, @NonNull TextView guestLogin,
      @NonNull ImageView imageLogo, @NonNull LinearLayout llCanTry, @NonNull View llCanTryView1,
      @NonNull View llCanTryView2, @NonNull LinearLayout llMore, @NonNull TextView onlineCustom,
      @NonNull TextView registerNow, @NonNull SkinLeftTextView rememberPwd,
      @NonNull LinearLayout rlChooseRoute, @NonNull ImageView showPwd,
      @NonNull TextView tvChooseRoute, @NonNull TextView tvVersioName, @NonNull TextView txtPc,
      @NonNull SkinEditText userName, @NonNull SkinEditText userPwd,
      @NonNull SkinEditText vertifyCode, @NonNull LinearLayout vertifyCodeLayout,
      @NonNull ImageView vertifyImg) {
    this.rootView = rootView;
    this.autoLogin = autoLogin;
    this.backTv = backTv;
    this.btnConfirm = btnConfirm;
    this.cleanPsw = cleanPsw;
    this.cleanText = cleanText;
    this.cleanVertify = cleanVertify;
    this.guestLogin = guestLogin;
    this.imageLogo = imageLogo;
    this.llCanTry = llCanTry;
    this.llCanTryView1 = llCanTryView1;
    this.llCanTryView2 = llCanTryView2;
    this.llMore = llMore;
    this.onlineCustom = onlineCustom;
    this.registerNow = registerNow;
    this.rememberPwd = rememberPwd;
    this.rlChooseRoute = rlChooseRoute;
    this.showPwd = showPwd;
    this.tvChooseRoute = tvChooseRoute;
    this.tvVersioName = tvVersioName;
    this.txtPc = txtPc;
    this.userName = userName;
    this.userPwd = userPwd;
    this.vertifyCode = vertifyCode;
    this.vertifyCodeLayout = vertifyCodeLayout;
    this.vertifyImg = vertifyImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds the root's layout params for that
    // container; false stops the inflater from attaching it. With true, inflate would return the
    // parent instead of the layout's root, and bind would search the wrong view, so the attach is
    // done explicitly below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each step sets id first, then looks the view up under rootView; a null result breaks out to
    // the error path. The lookups run in a fixed order, so when several views are absent only the
    // first in this order is reported. For example, if both back_tv and user_name are absent, the
    // message names back_tv.
    missingId: {
      id = R.id.auto_login;
      SkinLeftTextView autoLogin = ViewBindings.findChildViewById(rootView, id);
      if (autoLogin == null) {
        break missingId;
      }

      id = R.id.back_tv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clean_psw;
      ImageView cleanPsw = ViewBindings.findChildViewById(rootView, id);
      if (cleanPsw == null) {
        break missingId;
      }

      id = R.id.clean_text;
      ImageView cleanText = ViewBindings.findChildViewById(rootView, id);
      if (cleanText == null) {
        break missingId;
      }

      id = R.id.clean_vertify;
      ImageView cleanVertify = ViewBindings.findChildViewById(rootView, id);
      if (cleanVertify == null) {
        break missingId;
      }

      id = R.id.guest_login;
      TextView guestLogin = ViewBindings.findChildViewById(rootView, id);
      if (guestLogin == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.llCanTry;
      LinearLayout llCanTry = ViewBindings.findChildViewById(rootView, id);
      if (llCanTry == null) {
        break missingId;
      }

      id = R.id.llCanTryView1;
      // Looked up as a plain View to match its field type, so any view class carrying this id
      // satisfies the check.
      View llCanTryView1 = ViewBindings.findChildViewById(rootView, id);
      if (llCanTryView1 == null) {
        break missingId;
      }

      id = R.id.llCanTryView2;
      View llCanTryView2 = ViewBindings.findChildViewById(rootView, id);
      if (llCanTryView2 == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.online_custom;
      TextView onlineCustom = ViewBindings.findChildViewById(rootView, id);
      if (onlineCustom == null) {
        break missingId;
      }

      id = R.id.register_now;
      TextView registerNow = ViewBindings.findChildViewById(rootView, id);
      if (registerNow == null) {
        break missingId;
      }

      id = R.id.remember_pwd;
      SkinLeftTextView rememberPwd = ViewBindings.findChildViewById(rootView, id);
      if (rememberPwd == null) {
        break missingId;
      }

      id = R.id.rl_choose_route;
      LinearLayout rlChooseRoute = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseRoute == null) {
        break missingId;
      }

      id = R.id.show_pwd;
      ImageView showPwd = ViewBindings.findChildViewById(rootView, id);
      if (showPwd == null) {
        break missingId;
      }

      id = R.id.tv_choose_route;
      TextView tvChooseRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseRoute == null) {
        break missingId;
      }

      id = R.id.tv_versio_name;
      TextView tvVersioName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersioName == null) {
        break missingId;
      }

      id = R.id.txtPc;
      TextView txtPc = ViewBindings.findChildViewById(rootView, id);
      if (txtPc == null) {
        break missingId;
      }

      id = R.id.user_name;
      SkinEditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_pwd;
      SkinEditText userPwd = ViewBindings.findChildViewById(rootView, id);
      if (userPwd == null) {
        break missingId;
      }

      id = R.id.vertify_code;
      SkinEditText vertifyCode = ViewBindings.findChildViewById(rootView, id);
      if (vertifyCode == null) {
        break missingId;
      }

      id = R.id.vertify_code_layout;
      LinearLayout vertifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (vertifyCodeLayout == null) {
        break missingId;
      }

      id = R.id.vertify_img;
      ImageView vertifyImg = ViewBindings.findChildViewById(rootView, id);
      if (vertifyImg == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null views. The cast throws
      // ClassCastException if the given root is not a FrameLayout, even though every child was
      // found.
      return new ActivityLoginBinding((FrameLayout) rootView, autoLogin, backTv, btnConfirm,
          cleanPsw, cleanText, cleanVertify, guestLogin, imageLogo, llCanTry, llCanTryView1,
          llCanTryView2, llMore, onlineCustom, registerNow, rememberPwd, rlChooseRoute, showPwd,
          tvChooseRoute, tvVersioName, txtPc, userName, userPwd, vertifyCode, vertifyCodeLayout,
          vertifyImg);
    }
    // Turns the numeric id into its full resource name, so the message names the view rather than
    // a raw integer. getResourceName itself throws Resources.NotFoundException if the id cannot be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
