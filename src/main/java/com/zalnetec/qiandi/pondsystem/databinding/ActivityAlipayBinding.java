/*
 * Binds the activity_alipay layout, with a LinearLayout root and a single TextView found by id.
 * The inflate overloads create the root and hand it to bind, which is the only place an instance
 * is built.
 */
package com.zalnetec.qiandi.pondsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnetec.qiandi.pondsystem.R;

public final class ActivityAlipayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView butAlipay;

  /**
   * Private: bind calls this only after it has found butAlipay.
   */
  private ActivityAlipayBinding(@NonNull LinearLayout rootView, @NonNull TextView butAlipay) {
    this.rootView = rootView;
    this.butAlipay = butAlipay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets the new root. When attachToParent is
    // set, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_alipay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlipayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.but_alipay;
      TextView butAlipay = rootView.findViewById(id);
      if (butAlipay == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other type throws ClassCastException here.
      return new ActivityAlipayBinding((LinearLayout) rootView, butAlipay);
    }
    // Only reached through the break, so id is R.id.but_alipay, the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
