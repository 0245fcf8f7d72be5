/*
 * Holds typed references to the views of the user info screen layout, so callers can reach them
 * without doing their own lookups. Callers get an instance from inflate, which builds the view
 * tree and passes its root to bind, or by calling bind directly on a tree already inflated from
 * the same layout. bind looks up each required child by id. It either returns a fully populated
 * instance or throws, so no field is ever left null. The instance only keeps these references and
 * changes none of the views.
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

public final class ActivityUserinfoBinding implements ViewBinding {
  /**
   * The layout's outermost view is kept private and exposed through getRoot. bind casts it to
   * LinearLayout, so a root of any other type fails with ClassCastException after every child
   * lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field below, this is assigned once in the constructor from bind's lookup, and it is
   * non-null because bind throws instead of passing null.
   */
  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtNickName;

  /**
   * The line* entries are requested as plain View, so any widget type under these ids is accepted.
   * The typed fields instead depend on the layout declaring a matching class.
   */
  @NonNull
  public final View lineEmail;

  @NonNull
  public final View linePhone;

  @NonNull
  public final View lineQQ;

  @NonNull
  public final View lineWechat;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llQQ;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView modifyEmail;

  @NonNull
  public final TextView modifyNickName;

  @NonNull
  public final TextView modifyPhone;

  @NonNull
  public final TextView modifyQq;

  @NonNull
  public final TextView modifyUsername;

  @NonNull
  public final TextView modifyWechat;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtQQ;

  @NonNull
  public final TextView txtWechat;

  @NonNull
  public final EditText userAccount;

  @NonNull
  public final LinearLayout userInfoExtensionLayout;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument. Arguments map one to one, in order, onto the fields.
   */
  private ActivityUserinfoBinding(@NonNull LinearLayout rootView, @NonNull EditText edtName,
      @NonNull EditText edtNickName, @NonNull View lineEmail, @NonNull View linePhone,
      @NonNull View lineQQ, @NonNull View lineWechat, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llQQ, @NonNull LinearLayout llWechat,
      @NonNull TextView modifyEmail, @NonNull TextView modifyNickName,
      @NonNull TextView modifyPhone, @NonNull TextView modifyQq, @NonNull TextView modifyUsername,
      @NonNull TextView modifyWechat, @NonNull TextView txtEmail, @NonNull TextView txtPhone,
      @NonNull TextView txtQQ, @NonNull TextView txtWechat, @NonNull EditText userAccount,
      @NonNull LinearLayout userInfoExtensionLayout) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.edtNickName = edtNickName;
    this.lineEmail = lineEmail;
    this.linePhone = linePhone;
    this.lineQQ = lineQQ;
    this.lineWechat = lineWechat;
    this.llEmail = llEmail;
    this.llPhone = llPhone;
    this.llQQ = llQQ;
    this.llWechat = llWechat;
    this.modifyEmail = modifyEmail;
    this.modifyNickName = modifyNickName;
    this.modifyPhone = modifyPhone;
    this.modifyQq = modifyQq;
    this.modifyUsername = modifyUsername;
    this.modifyWechat = modifyWechat;
    this.txtEmail = txtEmail;
    this.txtPhone = txtPhone;
    this.txtQQ = txtQQ;
    this.txtWechat = txtWechat;
    this.userAccount = userAccount;
    this.userInfoExtensionLayout = userInfoExtensionLayout;
  }

  /**
   * Returns the same LinearLayout that bind received, so the caller can place the bound tree, for
   * example as an activity's content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent only lets the root's layout
    // parameters be built for that parent's type, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_userinfo, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the exception is thrown while the
    // root may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a lookup returns null, the break
    // leaves the block with id naming exactly that view. The first missing view in this order is
    // the one reported: if both edtName and txtQQ are absent, the message names edtName.
    missingId: {
      id = R.id.edtName;
      // findChildViewById searches the root's descendants but not the root itself, and it returns
      // null when no view has the id.
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtNickName;
      EditText edtNickName = ViewBindings.findChildViewById(rootView, id);
      if (edtNickName == null) {
        break missingId;
      }

      id = R.id.lineEmail;
      View lineEmail = ViewBindings.findChildViewById(rootView, id);
      if (lineEmail == null) {
        break missingId;
      }

      id = R.id.linePhone;
      View linePhone = ViewBindings.findChildViewById(rootView, id);
      if (linePhone == null) {
        break missingId;
      }

      id = R.id.lineQQ;
      View lineQQ = ViewBindings.findChildViewById(rootView, id);
      if (lineQQ == null) {
        break missingId;
      }

      id = R.id.lineWechat;
      View lineWechat = ViewBindings.findChildViewById(rootView, id);
      if (lineWechat == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.llQQ;
      LinearLayout llQQ = ViewBindings.findChildViewById(rootView, id);
      if (llQQ == null) {
        break missingId;
      }

      id = R.id.llWechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.modify_email;
      TextView modifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (modifyEmail == null) {
        break missingId;
      }

      id = R.id.modify_nick_name;
      TextView modifyNickName = ViewBindings.findChildViewById(rootView, id);
      if (modifyNickName == null) {
        break missingId;
      }

      id = R.id.modify_phone;
      TextView modifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (modifyPhone == null) {
        break missingId;
      }

      id = R.id.modify_qq;
      TextView modifyQq = ViewBindings.findChildViewById(rootView, id);
      if (modifyQq == null) {
        break missingId;
      }

      id = R.id.modify_username;
      TextView modifyUsername = ViewBindings.findChildViewById(rootView, id);
      if (modifyUsername == null) {
        break missingId;
      }

      id = R.id.modify_wechat;
      TextView modifyWechat = ViewBindings.findChildViewById(rootView, id);
      if (modifyWechat == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtQQ;
      TextView txtQQ = ViewBindings.findChildViewById(rootView, id);
      if (txtQQ == null) {
        break missingId;
      }

      id = R.id.txtWechat;
      TextView txtWechat = ViewBindings.findChildViewById(rootView, id);
      if (txtWechat == null) {
        break missingId;
      }

      id = R.id.user_account;
      EditText userAccount = ViewBindings.findChildViewById(rootView, id);
      if (userAccount == null) {
        break missingId;
      }

      id = R.id.user_info_extension_layout;
      LinearLayout userInfoExtensionLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoExtensionLayout == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed; the cast assumes the layout's root is a
      // LinearLayout.
      return new ActivityUserinfoBinding((LinearLayout) rootView, edtName, edtNickName, lineEmail,
          linePhone, lineQQ, lineWechat, llEmail, llPhone, llQQ, llWechat, modifyEmail,
          modifyNickName, modifyPhone, modifyQq, modifyUsername, modifyWechat, txtEmail, txtPhone,
          txtQQ, txtWechat, userAccount, userInfoExtensionLayout);
    }
    // The message carries the name in package:type/entry form, e.g. "Missing required view with
    // ID: com.lansanex.yiboapp:id/edtName", which is clearer than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind need no try block, and a
    // mismatch between the layout and this class fails at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
