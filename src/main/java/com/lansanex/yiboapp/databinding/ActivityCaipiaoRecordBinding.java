/*
 * Wraps the record screen's inflated layout, whose root is a FrameLayout, and exposes its
 * twenty-two child views as typed public fields. Callers either use inflate, which inflates
 * R.layout.activity_caipiao_record and hands the root to bind, or call bind on a view they
 * inflated themselves. bind resolves every view before it constructs the object, so an instance
 * exists only when all lookups succeeded. Otherwise it throws, naming the first ID that could not
 * be found.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvino.view.RecycleEmptyView;
import com.norvino.view.SwipeRefreshLayoutExtend;
import com.lansanex.yiboapp.R;

public final class ActivityCaipiaoRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout rather
   * than plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is final and assigned once in the private constructor. None can be null,
   * because bind throws before construction when a view is absent.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox checkboxSub;

  @NonNull
  public final TextView dateEnd;

  @NonNull
  public final TextView dateStart;

  @NonNull
  public final EditText edtOrderNum;

  @NonNull
  public final EditText edtUserName;

  @NonNull
  public final ConstraintLayout layoutFilter;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llOrderNum;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final TextView ptTypeFilter;

  @NonNull
  public final LinearLayout ptTypeLayout;

  @NonNull
  public final RecycleEmptyView recyclerView;

  @NonNull
  public final SwipeRefreshLayoutExtend swipeRefreshLayout;

  @NonNull
  public final TextView txtAllInCome;

  @NonNull
  public final TextView txtAllPay;

  @NonNull
  public final TextView txtAllWin;

  @NonNull
  public final TextView txtPlatform;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private, so instances come only from bind or inflate, which pass in views that have already
   * been checked. It only stores references and performs no checks of its own.
   */
  private ActivityCaipiaoRecordBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull CheckBox checkboxSub, @NonNull TextView dateEnd,
      @NonNull TextView dateStart, @NonNull EditText edtOrderNum, @NonNull EditText edtUserName,
      @NonNull ConstraintLayout layoutFilter, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llOrderNum, @NonNull LinearLayout llType,
      @NonNull LinearLayout llUserName, @NonNull TextView ptTypeFilter,
      @NonNull LinearLayout ptTypeLayout, @NonNull RecycleEmptyView recyclerView,
      @NonNull SwipeRefreshLayoutExtend swipeRefreshLayout, @NonNull TextView txtAllInCome,
      @NonNull TextView txtAllPay, @NonNull TextView txtAllWin, @NonNull TextView txtPlatform,
      @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.checkboxSub = checkboxSub;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.edtOrderNum = edtOrderNum;
    this.edtUserName = edtUserName;
    this.layoutFilter = layoutFilter;
    this.llContent = llContent;
    this.llDate = llDate;
    this.llOrderNum = llOrderNum;
    this.llType = llType;
    this.llUserName = llUserName;
    this.ptTypeFilter = ptTypeFilter;
    this.ptTypeLayout = ptTypeLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtAllInCome = txtAllInCome;
    this.txtAllPay = txtAllPay;
    this.txtAllWin = txtAllWin;
    this.txtPlatform = txtPlatform;
    this.txtTotal = txtTotal;
  }

  /**
   * Returns the exact view that was passed to bind, so this is the view to attach or to set as
   * content. The FrameLayout return type narrows the View declared by ViewBinding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to resolve the root's layout attributes against, so
   * the root gets no parent-specific layout params and is attached to nothing.
   */
  @NonNull
  public static ActivityCaipiaoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so the root receives layout params that match it.
   * Attaching is passed as false and done by hand below, so the value handed to bind is the
   * inflated root itself and never the parent.
   */
  @NonNull
  public static ActivityCaipiaoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_caipiao_record, parent, false);
    // This is the only path that calls addView. Passing attachToParent as true with a null parent
    // ends in a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in field order, and the first lookup that returns null decides which ID is
   * reported. For example, if both txtAllPay and txtTotal are missing, the error names txtAllPay,
   * because its check runs first.
   */
  @NonNull
  public static ActivityCaipiaoRecordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to a single error path that names the missing view ID.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.checkboxSub;
      CheckBox checkboxSub = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSub == null) {
        break missingId;
      }

      id = R.id.dateEnd;
      TextView dateEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateEnd == null) {
        break missingId;
      }

      id = R.id.dateStart;
      TextView dateStart = ViewBindings.findChildViewById(rootView, id);
      if (dateStart == null) {
        break missingId;
      }

      id = R.id.edtOrderNum;
      EditText edtOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (edtOrderNum == null) {
        break missingId;
      }

      id = R.id.edtUserName;
      EditText edtUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      ConstraintLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llOrderNum;
      LinearLayout llOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNum == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.llUserName;
      LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      // These two views use snake_case IDs in the layout. The fields are their camelCase forms.
      id = R.id.pt_type_filter;
      TextView ptTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (ptTypeFilter == null) {
        break missingId;
      }

      id = R.id.pt_type_layout;
      LinearLayout ptTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptTypeLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecycleEmptyView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayoutExtend swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txtAllInCome;
      TextView txtAllInCome = ViewBindings.findChildViewById(rootView, id);
      if (txtAllInCome == null) {
        break missingId;
      }

      id = R.id.txtAllPay;
      TextView txtAllPay = ViewBindings.findChildViewById(rootView, id);
      if (txtAllPay == null) {
        break missingId;
      }

      id = R.id.txtAllWin;
      TextView txtAllWin = ViewBindings.findChildViewById(rootView, id);
      if (txtAllWin == null) {
        break missingId;
      }

      id = R.id.txtPlatform;
      TextView txtPlatform = ViewBindings.findChildViewById(rootView, id);
      if (txtPlatform == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeeded. The cast assumes the layout's root is
      // a FrameLayout; a root of another type raises ClassCastException here instead of the
      // missing-view error.
      return new ActivityCaipiaoRecordBinding((FrameLayout) rootView, btnCancel, btnConfirm,
          checkboxSub, dateEnd, dateStart, edtOrderNum, edtUserName, layoutFilter, llContent, llDate,
          llOrderNum, llType, llUserName, ptTypeFilter, ptTypeLayout, recyclerView,
          swipeRefreshLayout, txtAllInCome, txtAllPay, txtAllWin, txtPlatform, txtTotal);
    }
    // Converts the numeric ID into its full resource name, in package:type/entry form, so the
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of both bind and inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
