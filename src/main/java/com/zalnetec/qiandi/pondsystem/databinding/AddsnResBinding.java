/*
 * Holds typed references to the addsn_res layout: a root LinearLayout, three Buttons and two
 * EditTexts. The inflate overloads build the view tree and pass it to bind. bind looks up each
 * child by ID and fails at once if any is absent, so every public field is non-null once an
 * instance exists.
 */
package com.zalnetec.qiandi.pondsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnetec.qiandi.pondsystem.R;

public final class AddsnResBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddsn;

  @NonNull
  public final Button btnAddsnCancel;

  @NonNull
  public final Button btnScaningSn;

  @NonNull
  public final EditText textSn;

  @NonNull
  public final EditText textSnnick;

  private AddsnResBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddsn,
      @NonNull Button btnAddsnCancel, @NonNull Button btnScaningSn, @NonNull EditText textSn,
      @NonNull EditText textSnnick) {
    this.rootView = rootView;
    this.btnAddsn = btnAddsn;
    this.btnAddsnCancel = btnAddsnCancel;
    this.btnScaningSn = btnScaningSn;
    this.textSn = textSn;
    this.textSnnick = textSnnick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddsnResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddsnResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, and attaching happens below only when attachToParent is set.
    // This keeps the layout params from parent without adding the view twice.
    View root = inflater.inflate(R.layout.addsn_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddsnResBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so when a lookup returns null and breaks out of
    // this labeled block, id still names the missing view. Lookups run in this fixed order, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.btn_addsn;
      Button btnAddsn = rootView.findViewById(id);
      if (btnAddsn == null) {
        break missingId;
      }

      id = R.id.btn_addsn_cancel;
      Button btnAddsnCancel = rootView.findViewById(id);
      if (btnAddsnCancel == null) {
        break missingId;
      }

      id = R.id.btn_scaning_sn;
      Button btnScaningSn = rootView.findViewById(id);
      if (btnScaningSn == null) {
        break missingId;
      }

      id = R.id.text_sn;
      EditText textSn = rootView.findViewById(id);
      if (textSn == null) {
        break missingId;
      }

      id = R.id.text_snnick;
      EditText textSnnick = rootView.findViewById(id);
      if (textSnnick == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type would throw
      // ClassCastException here.
      return new AddsnResBinding((LinearLayout) rootView, btnAddsn, btnAddsnCancel, btnScaningSn,
          textSn, textSnnick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
