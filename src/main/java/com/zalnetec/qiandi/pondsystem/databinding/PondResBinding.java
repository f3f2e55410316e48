/*
 * Binds the pond_res layout, a LinearLayout root holding two Buttons, a Spinner and two EditTexts,
 * to typed fields. inflate creates the tree and delegates to bind. bind looks up each child by id
 * in a fixed order and only then calls the private constructor, so a returned binding has every
 * field set.
 */
package com.zalnetec.qiandi.pondsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnetec.qiandi.pondsystem.R;

public final class PondResBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddpondPop;

  @NonNull
  public final Button btnPondCancel;

  @NonNull
  public final Spinner textGprssn;

  @NonNull
  public final EditText textPondname;

  @NonNull
  public final EditText textPondnum;

  /**
   * Private, and bind is the only caller, which guarantees each argument was found in the same
   * view tree as rootView.
   */
  private PondResBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddpondPop,
      @NonNull Button btnPondCancel, @NonNull Spinner textGprssn,
      @NonNull EditText textPondname, @NonNull EditText textPondnum) {
    this.rootView = rootView;
    this.btnAddpondPop = btnAddpondPop;
    this.btnPondCancel = btnPondCancel;
    this.textGprssn = textGprssn;
    this.textPondname = textPondname;
    this.textPondnum = textPondnum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PondResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PondResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root. When a parent
    // is given, it only supplies its layout params.
    View root = inflater.inflate(R.layout.pond_res, parent, false);
    // Attaching is done by hand. A true flag with a null parent fails in addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PondResBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup stores its id first, so a break leaves id pointing at the missing view. For
    // example, a layout without text_gprssn passes the two button checks and breaks with id set to
    // R.id.text_gprssn.
    missingId: {
      id = R.id.btn_addpond_pop;
      Button btnAddpondPop = rootView.findViewById(R.id.btn_addpond_pop);
      if (btnAddpondPop == null) {
        break missingId;
      }

      id = R.id.btn_pond_cancel;
      Button btnPondCancel = rootView.findViewById(R.id.btn_pond_cancel);
      if (btnPondCancel == null) {
        break missingId;
      }

      id = R.id.text_gprssn;
      Spinner textGprssn = rootView.findViewById(R.id.text_gprssn);
      if (textGprssn == null) {
        break missingId;
      }

      id = R.id.text_pondname;
      EditText textPondname = rootView.findViewById(R.id.text_pondname);
      if (textPondname == null) {
        break missingId;
      }

      id = R.id.text_pondnum;
      EditText textPondnum = rootView.findViewById(R.id.text_pondnum);
      if (textPondnum == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new PondResBinding((LinearLayout) rootView, btnAddpondPop, btnPondCancel, textGprssn,
          textPondname, textPondnum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
