/*
 * Binds the item_simple_radio_list layout to an ImageView, named as a radio, and a text view. The
 * inflate overloads create the tree and call bind, which requires both children and then builds
 * the instance.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemSimpleRadioListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is an ImageView, not a RadioButton, so it has no checked state of its own. Any selected
   * look must be set on the image by the caller.
   */
  @NonNull
  public final ImageView itemSimpleRadioListRadio;

  @NonNull
  public final TextView itemSimpleRadioListText;

  private ItemSimpleRadioListBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemSimpleRadioListRadio, @NonNull TextView itemSimpleRadioListText) {
    this.rootView = rootView;
    this.itemSimpleRadioListRadio = itemSimpleRadioListRadio;
    this.itemSimpleRadioListText = itemSimpleRadioListText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleRadioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, so the view passed to bind is always the layout root it
   * expects.
   */
  @NonNull
  public static ItemSimpleRadioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_simple_radio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleRadioListBinding bind(@NonNull View rootView) {
    // The image is looked up before the text, so when both are missing the error names only
    // item_simple_radio_list_radio.
    int id;
    missingId: {
      id = R.id.item_simple_radio_list_radio;
      ImageView itemSimpleRadioListRadio = ViewBindings.findChildViewById(rootView, id);
      if (itemSimpleRadioListRadio == null) {
        break missingId;
      }

      id = R.id.item_simple_radio_list_text;
      TextView itemSimpleRadioListText = ViewBindings.findChildViewById(rootView, id);
      if (itemSimpleRadioListText == null) {
        break missingId;
      }

      // Both lookups have passed; the root must be a LinearLayout for this cast to succeed.
      return new ItemSimpleRadioListBinding((LinearLayout) rootView, itemSimpleRadioListRadio, itemSimpleRadioListText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
