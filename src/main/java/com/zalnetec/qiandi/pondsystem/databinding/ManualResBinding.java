/*
 * Wraps the manual_res layout with typed fields for two Buttons and an inner LinearLayout under a
 * root LinearLayout. Both inflate overloads build the tree and hand it to bind. bind finds the
 * three views by ID and throws, naming the first absent one, so a constructed instance is always
 * complete.
 */
package com.zalnetec.qiandi.pondsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnetec.qiandi.pondsystem.R;

public final class ManualResBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnManualCancel;

  @NonNull
  public final Button btnManualOk;

  /**
   * A LinearLayout inside the root, separate from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout manualLinerLayout;

  private ManualResBinding(@NonNull LinearLayout rootView, @NonNull Button btnManualCancel,
      @NonNull Button btnManualOk, @NonNull LinearLayout manualLinerLayout) {
    this.rootView = rootView;
    this.btnManualCancel = btnManualCancel;
    this.btnManualOk = btnManualOk;
    this.manualLinerLayout = manualLinerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching waits for the check below.
    View root = inflater.inflate(R.layout.manual_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualResBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_manual_cancel;
      Button btnManualCancel = rootView.findViewById(id);
      if (btnManualCancel == null) {
        break missingId;
      }

      id = R.id.btn_manual_ok;
      Button btnManualOk = rootView.findViewById(id);
      if (btnManualOk == null) {
        break missingId;
      }

      // Checked last: if both buttons exist but this layout is missing, the error names
      // manual_linerLayout.
      id = R.id.manual_linerLayout;
      LinearLayout manualLinerLayout = rootView.findViewById(id);
      if (manualLinerLayout == null) {
        break missingId;
      }

      // Casts the tree root to LinearLayout, throwing ClassCastException if it is another type.
      return new ManualResBinding((LinearLayout) rootView, btnManualCancel, btnManualOk,
          manualLinerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
