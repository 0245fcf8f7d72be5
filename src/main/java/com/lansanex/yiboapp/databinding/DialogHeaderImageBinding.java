/*
 * Binds the header image dialog layout: a title bar with a back image and title text, above a
 * list. inflate creates the view tree and passes the root to bind. bind resolves the four children
 * by id, in order. It returns an instance holding them only if all are present, and otherwise
 * throws with the first missing id's resource name.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class DialogHeaderImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textTitle;

  /**
   * titleBar is a child RelativeLayout, distinct from the private root, which is also a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout titleBar;

  private DialogHeaderImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg,
      @NonNull RecyclerView recyclerView, @NonNull TextView textTitle,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.recyclerView = recyclerView;
    this.textTitle = textTitle;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeaderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeaderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout parameters because the inflater never attaches.
    // The optional attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_header_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeaderImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the break on the first null skips the rest, so only that id
    // reaches the error message.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      // R.id.recycler_view is an app-wide id constant, but the search is limited to this root's
      // descendants, so other layouts using the same id do not interfere.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new DialogHeaderImageBinding((RelativeLayout) rootView, backImg, recyclerView,
          textTitle, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
