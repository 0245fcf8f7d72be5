/*
 * Binds the drawer container layout, whose root is itself the DrawerLayout, and nests a separate
 * binding for the main content include. inflate builds the tree and hands it to bind. bind
 * resolves each required child by id and delegates the included main layout to
 * ActivityMainBinding.bind. It returns an instance only when every lookup succeeds; otherwise it
 * throws with the resource name of the first missing id.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.view.MenuHeader;
import com.lansanex.yiboapp.view.V11SlideDrawerLayout;

public final class ContainerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout layoutContent;

  /**
   * This is the same object as the private root: the drawer is the layout's root view, not a child
   * of it.
   */
  @NonNull
  public final DrawerLayout layoutDrawer;

  /**
   * This is a binding rather than a view, giving typed access to the views inside the included
   * main layout.
   */
  @NonNull
  public final ActivityMainBinding mainLayout;

  @NonNull
  public final V11SlideDrawerLayout v11SlideDrawerLayout;

  @NonNull
  public final MenuHeader viewNav;

  private ContainerBinding(@NonNull DrawerLayout rootView, @NonNull CoordinatorLayout layoutContent,
      @NonNull DrawerLayout layoutDrawer, @NonNull ActivityMainBinding mainLayout,
      @NonNull V11SlideDrawerLayout v11SlideDrawerLayout, @NonNull MenuHeader viewNav) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutDrawer = layoutDrawer;
    this.mainLayout = mainLayout;
    this.v11SlideDrawerLayout = v11SlideDrawerLayout;
    this.viewNav = viewNav;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent only shapes the root's layout parameters. The attach
    // happens below when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_content;
      CoordinatorLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because findChildViewById skips the root itself and
      // would not find it by id.
      DrawerLayout layoutDrawer = (DrawerLayout) rootView;

      id = R.id.main_layout;
      View mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }
      // Binding the included layout here means that a view missing inside it throws from
      // ActivityMainBinding.bind before the remaining ids below are checked.
      ActivityMainBinding binding_mainLayout = ActivityMainBinding.bind(mainLayout);

      id = R.id.v11_slide_drawer_layout;
      V11SlideDrawerLayout v11SlideDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (v11SlideDrawerLayout == null) {
        break missingId;
      }

      id = R.id.view_nav;
      MenuHeader viewNav = ViewBindings.findChildViewById(rootView, id);
      if (viewNav == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as layoutDrawer, through the same cast.
      return new ContainerBinding((DrawerLayout) rootView, layoutContent, layoutDrawer,
          binding_mainLayout, v11SlideDrawerLayout, viewNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
