/*
 * Gives typed access to the views of the dialog_route_url_choose layout: a connect-type text, an
 * IP text, a RecyclerView of route URLs and a connect text under a LinearLayout root. inflate
 * creates the tree, and bind checks that each view is present before constructing the binding.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class DialogRouteUrlChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConnectType;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final RecyclerView rcyRouteUrls;

  @NonNull
  public final TextView tvConnect;

  private DialogRouteUrlChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConnectType, @NonNull TextView tvIp, @NonNull RecyclerView rcyRouteUrls, @NonNull TextView tvConnect) {
    this.rootView = rootView;
    this.tvConnectType = tvConnectType;
    this.tvIp = tvIp;
    this.rcyRouteUrls = rcyRouteUrls;
    this.tvConnect = tvConnect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRouteUrlChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRouteUrlChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_route_url_choose, parent, false);
    // parent is @Nullable, so passing attachToParent true with a null parent fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRouteUrlChooseBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was missing rather
    // than the last one found.
    int id;
    missingId: {
      id = R.id.tv_connect_type;
      TextView tvConnectType = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectType == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.rcy_route_urls;
      RecyclerView rcyRouteUrls = ViewBindings.findChildViewById(rootView, id);
      if (rcyRouteUrls == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new DialogRouteUrlChooseBinding((LinearLayout) rootView, tvConnectType, tvIp, rcyRouteUrls, tvConnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
