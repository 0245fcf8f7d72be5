/*
 * Binds the online payment bank item layout, with a FrameLayout root, to four children: the hot
 * tag and pay name TextViews and two ImageViews. The inflate overloads inflate
 * R.layout.item_payonline_bank and delegate to bind. bind finds the children by ID in the order
 * hot_tag, imageSelect, imageView, txtPayName and builds the binding only when all are present.
 * Otherwise it throws, naming the first missing ID.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * 在线支付银行条目，根元素是 FrameLayout。
 */
public final class ItemPayonlineBankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView hotTag;

  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtPayName;

  private ItemPayonlineBankBinding(
      @NonNull FrameLayout rootView,
      @NonNull TextView hotTag,
      @NonNull ImageView imageSelect,
      @NonNull ImageView imageView,
      @NonNull TextView txtPayName) {
    this.rootView = rootView;
    this.hotTag = hotTag;
    this.imageSelect = imageSelect;
    this.imageView = imageView;
    this.txtPayName = txtPayName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayonlineBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayonlineBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is a separate step, so the
    // view is never added twice.
    View root = inflater.inflate(R.layout.item_payonline_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayonlineBankBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below sets id first; a null result breaks out of this block, leaving id on the
    // missing view for the error message.
    missingId: {
      id = R.id.hot_tag;
      TextView hotTag = ViewBindings.findChildViewById(rootView, id);
      if (hotTag == null) {
        break missingId;
      }

      id = R.id.imageSelect;
      ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txtPayName;
      TextView txtPayName = ViewBindings.findChildViewById(rootView, id);
      if (txtPayName == null) {
        break missingId;
      }

      // All four lookups succeeded at this point; casting the root to FrameLayout throws
      // ClassCastException if the layout's root is another type.
      return new ItemPayonlineBankBinding((FrameLayout) rootView, hotTag, imageSelect, imageView,
          txtPayName);
    }
    // For example, if txtPayName is missing, the first three lookups pass, id holds
    // R.id.txtPayName, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
