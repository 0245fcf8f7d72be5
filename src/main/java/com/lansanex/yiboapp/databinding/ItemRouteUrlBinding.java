/*
 * Binds the item_route_url layout to typed fields for a signal image, name and delay text views,
 * and a RadioButton. The inflate overloads build the tree and delegate to bind. bind checks all
 * four children and only then constructs the instance, so callers can rely on every field being
 * non-null.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemRouteUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRouteSignal;

  @NonNull
  public final TextView tvRouteName;

  @NonNull
  public final TextView tvRouteDelay;

  /**
   * Each row keeps its own RadioButton. Nothing here groups these buttons, so any single choice
   * across rows is left to the code using the bindings.
   */
  @NonNull
  public final RadioButton rbRouteChoose;

  private ItemRouteUrlBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRouteSignal, @NonNull TextView tvRouteName, @NonNull TextView tvRouteDelay, @NonNull RadioButton rbRouteChoose) {
    this.rootView = rootView;
    this.ivRouteSignal = ivRouteSignal;
    this.tvRouteName = tvRouteName;
    this.tvRouteDelay = tvRouteDelay;
    this.rbRouteChoose = rbRouteChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent: the root's XML layout params are dropped, and the view gets default
   * params when it is later added somewhere.
   */
  @NonNull
  public static ItemRouteUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_route_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteUrlBinding bind(@NonNull View rootView) {
    // The lookups run in signal, name, delay, radio order and stop at the first null. If both the
    // delay and radio views were missing, id would hold R.id.tv_route_delay and only that name
    // would be reported.
    int id;
    missingId: {
      id = R.id.iv_route_signal;
      ImageView ivRouteSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivRouteSignal == null) {
        break missingId;
      }

      id = R.id.tv_route_name;
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
        break missingId;
      }

      id = R.id.tv_route_delay;
      TextView tvRouteDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteDelay == null) {
        break missingId;
      }

      id = R.id.rb_route_choose;
      RadioButton rbRouteChoose = ViewBindings.findChildViewById(rootView, id);
      if (rbRouteChoose == null) {
        break missingId;
      }

      return new ItemRouteUrlBinding((LinearLayout) rootView, ivRouteSignal, tvRouteName, tvRouteDelay, rbRouteChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
