/*
 * Binds the promotion manager item layout, a FrameLayout root, to fifteen children: eleven
 * TextViews, two LinearLayouts and two ImageViews. The inflate overloads inflate
 * R.layout.item_promotion_manager and delegate to bind. bind looks up every child by ID in a fixed
 * order, storing each ID in id before its lookup. The first child that cannot be found stops the
 * search, and a NullPointerException names its resource. A returned binding therefore has every
 * public field set to a non-null view of the declared type.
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

import com.lansanex.yiboapp.R;

/**
 * 推广管理条目，布局根为 FrameLayout。
 */
public final class ItemPromotionManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView accountType;

  @NonNull
  public final TextView appUrl;

  /**
   * Held separately from its TextView children so a caller can change the whole section, for
   * example its visibility, through one reference.
   */
  @NonNull
  public final LinearLayout enLayout;

  @NonNull
  public final ImageView encode;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final TextView linkKey;

  @NonNull
  public final TextView prompEnUrl;

  @NonNull
  public final TextView prompKey;

  /**
   * A LinearLayout container, not the encode image itself; that image is bound separately as an
   * ImageView.
   */
  @NonNull
  public final LinearLayout qrcodeLayout;

  @NonNull
  public final TextView rebate;

  @NonNull
  public final TextView txtCopy;

  @NonNull
  public final TextView txtCopyCode;

  @NonNull
  public final TextView txtCopyEn;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtTitle;

  private ItemPromotionManagerBinding(
      @NonNull FrameLayout rootView,
      @NonNull TextView accountType,
      @NonNull TextView appUrl,
      @NonNull LinearLayout enLayout,
      @NonNull ImageView encode,
      @NonNull ImageView imageDelete,
      @NonNull TextView linkKey,
      @NonNull TextView prompEnUrl,
      @NonNull TextView prompKey,
      @NonNull LinearLayout qrcodeLayout,
      @NonNull TextView rebate,
      @NonNull TextView txtCopy,
      @NonNull TextView txtCopyCode,
      @NonNull TextView txtCopyEn,
      @NonNull TextView txtDetail,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.accountType = accountType;
    this.appUrl = appUrl;
    this.enLayout = enLayout;
    this.encode = encode;
    this.imageDelete = imageDelete;
    this.linkKey = linkKey;
    this.prompEnUrl = prompEnUrl;
    this.prompKey = prompKey;
    this.qrcodeLayout = qrcodeLayout;
    this.rebate = rebate;
    this.txtCopy = txtCopy;
    this.txtCopyCode = txtCopyCode;
    this.txtCopyEn = txtCopyEn;
    this.txtDetail = txtDetail;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout parameters; the addView call
    // below performs the attach when the flag is set.
    View root = inflater.inflate(R.layout.item_promotion_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionManagerBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this one labeled block, so all fifteen children share a
    // single error path after it.
    missingId: {
      // Lookups run in the order of the constructor's parameters; when a child is missing, only
      // that first missing one is reported, even if others are missing too.
      id = R.id.accountType;
      TextView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.appUrl;
      TextView appUrl = ViewBindings.findChildViewById(rootView, id);
      if (appUrl == null) {
        break missingId;
      }

      // Children are bound by type as well as ID, so this ID must name a LinearLayout; a view of
      // another type in the layout would fail the cast when assigned.
      id = R.id.en_layout;
      LinearLayout enLayout = ViewBindings.findChildViewById(rootView, id);
      if (enLayout == null) {
        break missingId;
      }

      id = R.id.encode;
      ImageView encode = ViewBindings.findChildViewById(rootView, id);
      if (encode == null) {
        break missingId;
      }

      id = R.id.imageDelete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.linkKey;
      TextView linkKey = ViewBindings.findChildViewById(rootView, id);
      if (linkKey == null) {
        break missingId;
      }

      id = R.id.promp_en_url;
      TextView prompEnUrl = ViewBindings.findChildViewById(rootView, id);
      if (prompEnUrl == null) {
        break missingId;
      }

      id = R.id.promp_key;
      TextView prompKey = ViewBindings.findChildViewById(rootView, id);
      if (prompKey == null) {
        break missingId;
      }

      // For example, if qrcode_layout is missing, the eight earlier lookups succeed, this one
      // returns null, and the exception names qrcode_layout while the six later IDs are never
      // checked.
      id = R.id.qrcode_layout;
      LinearLayout qrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLayout == null) {
        break missingId;
      }

      id = R.id.rebate;
      TextView rebate = ViewBindings.findChildViewById(rootView, id);
      if (rebate == null) {
        break missingId;
      }

      id = R.id.txtCopy;
      TextView txtCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtCopy == null) {
        break missingId;
      }

      id = R.id.txtCopyCode;
      TextView txtCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyCode == null) {
        break missingId;
      }

      id = R.id.txtCopy_en;
      TextView txtCopyEn = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyEn == null) {
        break missingId;
      }

      id = R.id.txtDetail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root must be a FrameLayout or the
      // cast throws ClassCastException.
      return new ItemPromotionManagerBinding((FrameLayout) rootView, accountType, appUrl, enLayout,
          encode, imageDelete, linkKey, prompEnUrl, prompKey, qrcodeLayout, rebate, txtCopy,
          txtCopyCode, txtCopyEn, txtDetail, txtTitle);
    }
    // Resolves the stored id to a name like package:id/txtTitle, so the message shows which view
    // the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
