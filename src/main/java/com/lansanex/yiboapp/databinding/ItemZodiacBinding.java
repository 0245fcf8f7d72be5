/*
 * Binds the zodiac list item layout, a LinearLayout root holding a divider view and a text view,
 * through the same path as the other bindings: inflate delegates to bind, which resolves both
 * children or throws.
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

public final class ItemZodiacBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView zodiacText;

  private ItemZodiacBinding(@NonNull LinearLayout rootView, @NonNull View dividerLine,
      @NonNull TextView zodiacText) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.zodiacText = zodiacText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZodiacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZodiacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards lets the method return the item root itself, and
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_zodiac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZodiacBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // divider_line is checked before zodiac_text, so if both are missing the message names
    // divider_line.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.zodiac_text;
      TextView zodiacText = ViewBindings.findChildViewById(rootView, id);
      if (zodiacText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemZodiacBinding((LinearLayout) rootView, dividerLine, zodiacText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
