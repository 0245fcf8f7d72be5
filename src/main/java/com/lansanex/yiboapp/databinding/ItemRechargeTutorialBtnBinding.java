/*
 * Binds the item_recharge_tutorial_btn layout to its single required text view, btnTutorialText.
 * inflate creates the tree, and bind checks for that view before the instance is made.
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

public final class ItemRechargeTutorialBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnTutorialText;

  private ItemRechargeTutorialBtnBinding(@NonNull LinearLayout rootView, @NonNull TextView btnTutorialText) {
    this.rootView = rootView;
    this.btnTutorialText = btnTutorialText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeTutorialBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls inflate with attachToParent false even when attaching. Otherwise LayoutInflater would
   * return the parent, and bind would search the parent instead of this layout's root.
   */
  @NonNull
  public static ItemRechargeTutorialBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recharge_tutorial_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeTutorialBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_tutorial_text;
      TextView btnTutorialText = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorialText == null) {
        break missingId;
      }

      return new ItemRechargeTutorialBtnBinding((LinearLayout) rootView, btnTutorialText);
    }
    // Reached only when the text view lookup returned null. getResourceName turns the ID into a
    // readable name, one ending in ":id/btn_tutorial_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
