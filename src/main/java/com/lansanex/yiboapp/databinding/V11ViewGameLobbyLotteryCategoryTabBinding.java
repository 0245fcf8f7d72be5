/*
 * Binds the lottery category tab, whose FrameLayout root doubles as the label and contains one
 * TextView for the name. Each inflate overload builds the tree and passes it to bind, which checks
 * that single child and returns an instance, or throws NullPointerException naming the missing ID.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class V11ViewGameLobbyLotteryCategoryTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout label;

  @NonNull
  public final TextView name;

  private V11ViewGameLobbyLotteryCategoryTabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout label, @NonNull TextView name) {
    this.rootView = rootView;
    this.label = label;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V11ViewGameLobbyLotteryCategoryTabBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V11ViewGameLobbyLotteryCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; attaching happens in the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.v11_view_game_lobby_lottery_category_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V11ViewGameLobbyLotteryCategoryTabBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID to report it.
    int id;
    missingId: {
      // label is taken from the root itself rather than looked up, so it can never be the missing
      // view; label and rootView end up holding the same object, and the cast fails with
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout label = (FrameLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new V11ViewGameLobbyLotteryCategoryTabBinding((FrameLayout) rootView, label, name);
    }
    // Only the name lookup can reach this point, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
