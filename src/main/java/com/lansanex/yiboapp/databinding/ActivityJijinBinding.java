/*
 * Gives typed access to the fifteen views of the activity_jijin layout, whose root is a
 * SwipeRefreshLayout. inflate builds the layout and passes its root to bind. bind looks up each
 * required child in a fixed order, takes the refresh layout from the root itself rather than by
 * lookup, and returns a complete binding. If any child is absent it throws, naming that child.
 * rootView and refresh end up as the same object, so callers may use either to reach the swipe
 * layout.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.view.RiseNumberTextView;

public final class ActivityJijinBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView icon;

  @NonNull
  public final LinearLayout llShouyi;

  /**
   * Always the same instance as rootView, since bind fills it by casting the root instead of
   * searching for it.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlLianxikefu;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final ImageView tvDayi;

  @NonNull
  public final TextView tvLeijishouyi;

  @NonNull
  public final TextView tvQirinianhua;

  /**
   * Declared with its own view type, so bind's lookup for tv_shouyi returns this type directly
   * without a separate cast in the code.
   */
  @NonNull
  public final RiseNumberTextView tvShouyi;

  @NonNull
  public final TextView tvWanfenshouyi;

  @NonNull
  public final ImageView tvYincang;

  @NonNull
  public final TextView tvYujinian;

  @NonNull
  public final TextView tvYujiyue;

  @NonNull
  public final ImageView tvZhangdan;

  @NonNull
  public final TextView tvZongjine;

  /**
   * The root and refresh arguments are always given the same view by bind. The remaining fourteen
   * are children that were each found non-null.
   */
  private ActivityJijinBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView icon,
      @NonNull LinearLayout llShouyi, @NonNull SwipeRefreshLayout refresh,
      @NonNull RelativeLayout rlLianxikefu, @NonNull ImageView tvBack, @NonNull ImageView tvDayi,
      @NonNull TextView tvLeijishouyi, @NonNull TextView tvQirinianhua,
      @NonNull RiseNumberTextView tvShouyi, @NonNull TextView tvWanfenshouyi,
      @NonNull ImageView tvYincang, @NonNull TextView tvYujinian, @NonNull TextView tvYujiyue,
      @NonNull ImageView tvZhangdan, @NonNull TextView tvZongjine) {
    this.rootView = rootView;
    this.icon = icon;
    this.llShouyi = llShouyi;
    this.refresh = refresh;
    this.rlLianxikefu = rlLianxikefu;
    this.tvBack = tvBack;
    this.tvDayi = tvDayi;
    this.tvLeijishouyi = tvLeijishouyi;
    this.tvQirinianhua = tvQirinianhua;
    this.tvShouyi = tvShouyi;
    this.tvWanfenshouyi = tvWanfenshouyi;
    this.tvYincang = tvYincang;
    this.tvYujinian = tvYujinian;
    this.tvYujiyue = tvYujiyue;
    this.tvZhangdan = tvZhangdan;
    this.tvZongjine = tvZongjine;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJijinBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree, because no parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJijinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; attachToParent only controls the addView call below, which fails
    // if parent is null while the flag is true.
    View root = inflater.inflate(R.layout.activity_jijin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJijinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each required child is resolved in field order. The first null breaks out to the throw with
    // id still set, so the lookups after it are never attempted.
    missingId: {
      id = R.id.icon;
      // findChildViewById searches beneath rootView, excluding rootView itself, and returns null
      // on no match or when rootView is not a ViewGroup.
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_shouyi;
      LinearLayout llShouyi = ViewBindings.findChildViewById(rootView, id);
      if (llShouyi == null) {
        break missingId;
      }

      // The refresh layout is the root itself, which a child search would never return, so it is
      // taken by a cast instead. There is no null check because rootView is required non-null, and
      // id is not updated here since this step cannot break out.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.rl_lianxikefu;
      RelativeLayout rlLianxikefu = ViewBindings.findChildViewById(rootView, id);
      if (rlLianxikefu == null) {
        break missingId;
      }

      id = R.id.tv_back;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_dayi;
      ImageView tvDayi = ViewBindings.findChildViewById(rootView, id);
      if (tvDayi == null) {
        break missingId;
      }

      id = R.id.tv_leijishouyi;
      TextView tvLeijishouyi = ViewBindings.findChildViewById(rootView, id);
      if (tvLeijishouyi == null) {
        break missingId;
      }

      id = R.id.tv_qirinianhua;
      TextView tvQirinianhua = ViewBindings.findChildViewById(rootView, id);
      if (tvQirinianhua == null) {
        break missingId;
      }

      id = R.id.tv_shouyi;
      // Found like the plain text views; a view under tv_shouyi that is not a RiseNumberTextView
      // would fail with ClassCastException rather than being reported as missing.
      RiseNumberTextView tvShouyi = ViewBindings.findChildViewById(rootView, id);
      if (tvShouyi == null) {
        break missingId;
      }

      id = R.id.tv_wanfenshouyi;
      TextView tvWanfenshouyi = ViewBindings.findChildViewById(rootView, id);
      if (tvWanfenshouyi == null) {
        break missingId;
      }

      id = R.id.tv_yincang;
      ImageView tvYincang = ViewBindings.findChildViewById(rootView, id);
      if (tvYincang == null) {
        break missingId;
      }

      id = R.id.tv_yujinian;
      TextView tvYujinian = ViewBindings.findChildViewById(rootView, id);
      if (tvYujinian == null) {
        break missingId;
      }

      id = R.id.tv_yujiyue;
      TextView tvYujiyue = ViewBindings.findChildViewById(rootView, id);
      if (tvYujiyue == null) {
        break missingId;
      }

      id = R.id.tv_zhangdan;
      ImageView tvZhangdan = ViewBindings.findChildViewById(rootView, id);
      if (tvZhangdan == null) {
        break missingId;
      }

      id = R.id.tv_zongjine;
      TextView tvZongjine = ViewBindings.findChildViewById(rootView, id);
      if (tvZongjine == null) {
        break missingId;
      }

      // The cast of rootView repeats the one already made for refresh. A root of any other type
      // would have thrown earlier, at the refresh step.
      return new ActivityJijinBinding((SwipeRefreshLayout) rootView, icon, llShouyi, refresh,
          rlLianxikefu, tvBack, tvDayi, tvLeijishouyi, tvQirinianhua, tvShouyi, tvWanfenshouyi,
          tvYincang, tvYujinian, tvYujiyue, tvZhangdan, tvZongjine);
    }
    // Reports by name the first id that was missing. For example, if tv_dayi is absent, tv_back
    // and everything before it succeeded, id holds R.id.tv_dayi, and its full resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
