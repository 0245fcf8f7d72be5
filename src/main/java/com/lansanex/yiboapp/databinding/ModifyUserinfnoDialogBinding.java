/*
 * Binds the modify_userinfno_dialog layout to three EditText fields (old, newInfo and
 * againNewInfo) plus a hint text view. The inflate overloads build the tree and delegate to bind,
 * which confirms every view exists before creating the instance. Code using it can therefore read
 * all three inputs without null checks.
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

public final class ModifyUserinfnoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText old;

  @NonNull
  public final EditText newInfo;

  @NonNull
  public final EditText againNewInfo;

  @NonNull
  public final TextView modifyUserinfoBindPhoneHint;

  private ModifyUserinfnoDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText old, @NonNull EditText newInfo, @NonNull EditText againNewInfo, @NonNull TextView modifyUserinfoBindPhoneHint) {
    this.rootView = rootView;
    this.old = old;
    this.newInfo = newInfo;
    this.againNewInfo = againNewInfo;
    this.modifyUserinfoBindPhoneHint = modifyUserinfoBindPhoneHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so layout attributes on the root are not applied at inflation.
   */
  @NonNull
  public static ModifyUserinfnoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyUserinfnoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modify_userinfno_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyUserinfnoDialogBinding bind(@NonNull View rootView) {
    // Lookups go old, new_info, again_new_info, then the hint. If new_info is absent, id holds
    // R.id.new_info at the break, the exception names that entry, and the later views are not
    // checked.
    int id;
    missingId: {
      id = R.id.old;
      EditText old = ViewBindings.findChildViewById(rootView, id);
      if (old == null) {
        break missingId;
      }

      id = R.id.new_info;
      EditText newInfo = ViewBindings.findChildViewById(rootView, id);
      if (newInfo == null) {
        break missingId;
      }

      id = R.id.again_new_info;
      EditText againNewInfo = ViewBindings.findChildViewById(rootView, id);
      if (againNewInfo == null) {
        break missingId;
      }

      id = R.id.modify_userinfo_bind_phone_hint;
      TextView modifyUserinfoBindPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (modifyUserinfoBindPhoneHint == null) {
        break missingId;
      }

      // Reached only after all four lookups pass; the root must be a LinearLayout for the cast.
      return new ModifyUserinfnoDialogBinding((LinearLayout) rootView, old, newInfo, againNewInfo, modifyUserinfoBindPhoneHint);
    }
    // The exception text joins the fixed prefix with the resource name, for example one ending in
    // ":id/again_new_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
