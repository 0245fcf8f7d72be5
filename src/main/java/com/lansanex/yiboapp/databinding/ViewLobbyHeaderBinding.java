/*
 * Binds the view_lobby_header layout. The root is a LinearLayout, and bind finds seven required
 * descendants under it, among them a BannerView and a MarqueTextView. One more field, header, is
 * the root itself rather than a looked-up child. Both inflate overloads end in bind, which returns
 * a full instance or throws with the name of the first id not found.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.view.BannerView;
import com.lansanex.yiboapp.view.MarqueTextView;

public final class ViewLobbyHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is cast to BannerView, so the view under the bannerView id has to be that
   * class or a subclass of it.
   */
  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final FrameLayout flAction;

  @NonNull
  public final FrameLayout funPlayContainer;

  /**
   * The same object as the root, not a separate child. bind assigns the cast root to it, so header
   * and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final MarqueTextView noticeTip;

  @NonNull
  public final LinearLayout shortcutLayout;

  @NonNull
  public final ImageView shortcutMoreArrow;

  /**
   * Private: instances come only from bind, which passes the root twice, once as rootView and once
   * as header.
   */
  private ViewLobbyHeaderBinding(@NonNull LinearLayout rootView, @NonNull BannerView bannerView,
      @NonNull FrameLayout flAction, @NonNull FrameLayout funPlayContainer,
      @NonNull LinearLayout header, @NonNull LinearLayout noticeLayout,
      @NonNull MarqueTextView noticeTip, @NonNull LinearLayout shortcutLayout,
      @NonNull ImageView shortcutMoreArrow) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.flAction = flAction;
    this.funPlayContainer = funPlayContainer;
    this.header = header;
    this.noticeLayout = noticeLayout;
    this.noticeTip = noticeTip;
    this.shortcutLayout = shortcutLayout;
    this.shortcutMoreArrow = shortcutMoreArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLobbyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLobbyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. Attaching happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_lobby_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLobbyHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the failing view. For example,
    // if notice_tip is missing, the first four steps pass, id becomes notice_tip, and the message
    // names it.
    missingId: {
      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.flAction;
      FrameLayout flAction = ViewBindings.findChildViewById(rootView, id);
      if (flAction == null) {
        break missingId;
      }

      id = R.id.fun_play_container;
      FrameLayout funPlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (funPlayContainer == null) {
        break missingId;
      }

      // No lookup and no id check, because header is the root itself. id still holds
      // fun_play_container at this point, but the next step reassigns it before any break can
      // happen.
      LinearLayout header = (LinearLayout) rootView;

      id = R.id.notice_layout;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.notice_tip;
      // Cast to the custom MarqueTextView class, so a plain TextView under this id would throw
      // ClassCastException instead of returning null.
      MarqueTextView noticeTip = ViewBindings.findChildViewById(rootView, id);
      if (noticeTip == null) {
        break missingId;
      }

      id = R.id.shortcut_layout;
      LinearLayout shortcutLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortcutLayout == null) {
        break missingId;
      }

      id = R.id.shortcut_more_arrow;
      ImageView shortcutMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (shortcutMoreArrow == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null. The cast here and the earlier one
      // for header act on the same object.
      return new ViewLobbyHeaderBinding((LinearLayout) rootView, bannerView, flAction,
          funPlayContainer, header, noticeLayout, noticeTip, shortcutLayout, shortcutMoreArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
