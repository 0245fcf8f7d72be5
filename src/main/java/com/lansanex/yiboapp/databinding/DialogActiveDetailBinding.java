/*
 * Gives typed access to the views of the active detail dialog layout: a title, two text inputs, an
 * info container, a list and a confirm control. Instances come from inflate, which inflates the
 * layout and passes its root to bind, or from bind on an already inflated tree. bind checks the
 * six required views in declaration order. It either returns an instance holding all of them or
 * throws, naming the first id it could not find.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class DialogActiveDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Held with its declared RecyclerView type. The lookup result is cast to it, so a different
   * widget under this id fails with ClassCastException rather than producing null.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only come from bind after every lookup has succeeded.
   */
  private DialogActiveDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull EditText etContent, @NonNull EditText etPhone, @NonNull LinearLayout infoLayout,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.infoLayout = infoLayout;
    this.mRecyclerView = mRecyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added manually below, which
    // requires parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.dialog_active_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActiveDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched, so after a break it names the missing view. For
    // example, if et_phone is absent, confirm and et_content are found first and the message names
    // et_phone.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type this layout's root must have or a
      // ClassCastException follows.
      return new DialogActiveDetailBinding((LinearLayout) rootView, confirm, etContent, etPhone,
          infoLayout, mRecyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
