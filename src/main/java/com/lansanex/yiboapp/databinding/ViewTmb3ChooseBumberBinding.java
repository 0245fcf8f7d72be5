/*
 * Binds the view_tmb3_choose_bumber layout: a ConstraintLayout root holding two TextViews and
 * three WheelViews, all required. Both inflate overloads end in bind, which returns an instance
 * with every field set or throws a NullPointerException with the name of the first id it could not
 * find.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvino.widget.datapickdialog.view.WheelView;
import com.lansanex.yiboapp.R;

public final class ViewTmb3ChooseBumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * One of three WheelView fields. Each is found under its own id, and the view there must be a
   * WheelView or a subclass of it.
   */
  @NonNull
  public final WheelView tmb3NumberOne;

  @NonNull
  public final WheelView tmb3NumberThree;

  @NonNull
  public final WheelView tmb3NumberTwo;

  /**
   * Private: only bind creates instances. The parameter order (one, three, two) follows the lookup
   * order, not numeric order.
   */
  private ViewTmb3ChooseBumberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull WheelView tmb3NumberOne,
      @NonNull WheelView tmb3NumberThree, @NonNull WheelView tmb3NumberTwo) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.tmb3NumberOne = tmb3NumberOne;
    this.tmb3NumberThree = tmb3NumberThree;
    this.tmb3NumberTwo = tmb3NumberTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTmb3ChooseBumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTmb3ChooseBumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. Attaching is done afterwards by addView
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_tmb3_choose_bumber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTmb3ChooseBumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in alphabetical id order: cancel, confirm, tmb3_number_one, tmb3_number_three,
    // tmb3_number_two. So if tmb3_number_two and tmb3_number_three are both missing, the message
    // names tmb3_number_three.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tmb3_number_one;
      WheelView tmb3NumberOne = ViewBindings.findChildViewById(rootView, id);
      if (tmb3NumberOne == null) {
        break missingId;
      }

      id = R.id.tmb3_number_three;
      WheelView tmb3NumberThree = ViewBindings.findChildViewById(rootView, id);
      if (tmb3NumberThree == null) {
        break missingId;
      }

      id = R.id.tmb3_number_two;
      WheelView tmb3NumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (tmb3NumberTwo == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ViewTmb3ChooseBumberBinding((ConstraintLayout) rootView, cancel, confirm,
          tmb3NumberOne, tmb3NumberThree, tmb3NumberTwo);
    }
    // Converts the id left by the failing step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
