/*
 * Binds the activity_scaning layout, whose root is a CoordinatorLayout, to its single required
 * TextView. The inflate overloads produce the tree and hand it to bind. bind builds the instance
 * only if txt_bdtxt is found and otherwise throws, naming that id.
 */
package com.zalnetec.qiandi.pondsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnetec.qiandi.pondsystem.R;

public final class ActivityScaningBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout, so this depends on the layout's root element type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView txtBdtxt;

  private ActivityScaningBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView txtBdtxt) {
    this.rootView = rootView;
    this.txtBdtxt = txtBdtxt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScaningBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.txt_bdtxt;
      TextView txtBdtxt = rootView.findViewById(id);
      if (txtBdtxt == null) {
        break missingId;
      }

      return new ActivityScaningBinding((CoordinatorLayout) rootView, txtBdtxt);
    }
    // With a single lookup, id here is always R.id.txt_bdtxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
