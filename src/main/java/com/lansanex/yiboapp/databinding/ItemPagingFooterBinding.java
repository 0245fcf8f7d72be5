/*
 * Binds the paging footer layout, a LinearLayout root that holds one TextView with the ID hint.
 * Both inflate overloads inflate R.layout.item_paging_footer and pass the result to bind. bind
 * looks up the hint child and throws if it is absent, so any binding it returns has a non-null
 * hint.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * 底部 LinearLayout + 唯一 TextView 提示。
 */
public final class ItemPagingFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hint;

  private ItemPagingFooterBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView hint) {
    this.rootView = rootView;
    this.hint = hint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout
    // parameters; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.item_paging_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagingFooterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break to the shared error path below, with id still
    // holding the ID that was being searched.
    missingId: {
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // The root is cast only after the child is found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemPagingFooterBinding((LinearLayout) rootView, hint);
    }
    // getResourceName turns the numeric ID into a readable name such as package:id/hint, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
