/*
 * Binds the view_input_play_panel layout. It inflates that layout or takes an already inflated
 * tree, finds fourteen required child views by id, and keeps them in final public fields next to
 * the LinearLayout root. Both inflate overloads end in bind. bind either returns an instance with
 * every field set or throws naming the first id it could not find. Each instance only holds
 * references into one view tree and shares no state with other instances.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ViewInputPlayPanelBinding implements ViewBinding {
  /**
   * Top of the tree that every public field lives under. bind casts the given view to
   * LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of five CheckBox fields, each found under its own id. All five are required, so a tree
   * that lacks any one of them makes bind throw instead of leaving the field unset.
   */
  @NonNull
  public final CheckBox checkboxHundreds;

  @NonNull
  public final CheckBox checkboxTenThousands;

  @NonNull
  public final CheckBox checkboxTens;

  @NonNull
  public final CheckBox checkboxThousands;

  @NonNull
  public final CheckBox checkboxUnits;

  @NonNull
  public final TextView formatHint;

  @NonNull
  public final Button inputLotteryNumberClear;

  @NonNull
  public final EditText inputLotteryNumberEdit;

  @NonNull
  public final Button inputLotteryNumberFormat;

  @NonNull
  public final TextView inputLotteryNumberRule;

  @NonNull
  public final TextView inputLotteryNumberUnitHint;

  @NonNull
  public final TextView playRule;

  /**
   * Found below the root like the other children, not taken from the root. The view under this id
   * has to be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout unitCheckboxLayout;

  @NonNull
  public final TextView unitHintPrefix;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor stores the references as given and does no checks of its own.
   */
  private ViewInputPlayPanelBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxHundreds, @NonNull CheckBox checkboxTenThousands,
      @NonNull CheckBox checkboxTens, @NonNull CheckBox checkboxThousands,
      @NonNull CheckBox checkboxUnits, @NonNull TextView formatHint,
      @NonNull Button inputLotteryNumberClear, @NonNull EditText inputLotteryNumberEdit,
      @NonNull Button inputLotteryNumberFormat, @NonNull TextView inputLotteryNumberRule,
      @NonNull TextView inputLotteryNumberUnitHint, @NonNull TextView playRule,
      @NonNull LinearLayout unitCheckboxLayout, @NonNull TextView unitHintPrefix) {
    this.rootView = rootView;
    this.checkboxHundreds = checkboxHundreds;
    this.checkboxTenThousands = checkboxTenThousands;
    this.checkboxTens = checkboxTens;
    this.checkboxThousands = checkboxThousands;
    this.checkboxUnits = checkboxUnits;
    this.formatHint = formatHint;
    this.inputLotteryNumberClear = inputLotteryNumberClear;
    this.inputLotteryNumberEdit = inputLotteryNumberEdit;
    this.inputLotteryNumberFormat = inputLotteryNumberFormat;
    this.inputLotteryNumberRule = inputLotteryNumberRule;
    this.inputLotteryNumberUnitHint = inputLotteryNumberUnitHint;
    this.playRule = playRule;
    this.unitCheckboxLayout = unitCheckboxLayout;
    this.unitHintPrefix = unitHintPrefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call: the one bind cast and passed in.
    return rootView;
  }

  @NonNull
  public static ViewInputPlayPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to build params from and are
    // dropped. The result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputPlayPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asked to attach, so parent only supplies the root's layout
    // params here. Attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.view_input_play_panel, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required child is missing, the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order, alphabetical by id name, and stops at the first
   * one not found.
   */
  @NonNull
  public static ViewInputPlayPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step assigns id before its lookup, so when a break skips the return, id still holds the
    // view that failed. For example, if checkbox_tens is absent, the hundreds and ten_thousands
    // lookups succeed, id becomes checkbox_tens, that lookup returns null, and the exception names
    // checkbox_tens.
    missingId: {
      id = R.id.checkbox_hundreds;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the declared type on assignment, so a view with this id but of an
      // unrelated class fails here with ClassCastException rather than null.
      CheckBox checkboxHundreds = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHundreds == null) {
        break missingId;
      }

      id = R.id.checkbox_ten_thousands;
      CheckBox checkboxTenThousands = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTenThousands == null) {
        break missingId;
      }

      id = R.id.checkbox_tens;
      CheckBox checkboxTens = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTens == null) {
        break missingId;
      }

      id = R.id.checkbox_thousands;
      CheckBox checkboxThousands = ViewBindings.findChildViewById(rootView, id);
      if (checkboxThousands == null) {
        break missingId;
      }

      id = R.id.checkbox_units;
      CheckBox checkboxUnits = ViewBindings.findChildViewById(rootView, id);
      if (checkboxUnits == null) {
        break missingId;
      }

      id = R.id.format_hint;
      TextView formatHint = ViewBindings.findChildViewById(rootView, id);
      if (formatHint == null) {
        break missingId;
      }

      id = R.id.input_lottery_number_clear;
      Button inputLotteryNumberClear = ViewBindings.findChildViewById(rootView, id);
      if (inputLotteryNumberClear == null) {
        break missingId;
      }

      id = R.id.input_lottery_number_edit;
      EditText inputLotteryNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputLotteryNumberEdit == null) {
        break missingId;
      }

      id = R.id.input_lottery_number_format;
      Button inputLotteryNumberFormat = ViewBindings.findChildViewById(rootView, id);
      if (inputLotteryNumberFormat == null) {
        break missingId;
      }

      id = R.id.input_lottery_number_rule;
      TextView inputLotteryNumberRule = ViewBindings.findChildViewById(rootView, id);
      if (inputLotteryNumberRule == null) {
        break missingId;
      }

      id = R.id.input_lottery_number_unit_hint;
      TextView inputLotteryNumberUnitHint = ViewBindings.findChildViewById(rootView, id);
      if (inputLotteryNumberUnitHint == null) {
        break missingId;
      }

      id = R.id.play_rule;
      TextView playRule = ViewBindings.findChildViewById(rootView, id);
      if (playRule == null) {
        break missingId;
      }

      id = R.id.unit_checkbox_layout;
      LinearLayout unitCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.unit_hint_prefix;
      TextView unitHintPrefix = ViewBindings.findChildViewById(rootView, id);
      if (unitHintPrefix == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new ViewInputPlayPanelBinding((LinearLayout) rootView, checkboxHundreds,
          checkboxTenThousands, checkboxTens, checkboxThousands, checkboxUnits, formatHint,
          inputLotteryNumberClear, inputLotteryNumberEdit, inputLotteryNumberFormat,
          inputLotteryNumberRule, inputLotteryNumberUnitHint, playRule, unitCheckboxLayout,
          unitHintPrefix);
    }
    // Turns the numeric id into its resource name in package:type/entry form for the message. The
    // exception type is NullPointerException, so a handler catching that type also catches a
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
