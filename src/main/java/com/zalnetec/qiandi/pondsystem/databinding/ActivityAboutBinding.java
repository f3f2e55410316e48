/*
 * Binds the activity_about layout: a ConstraintLayout root with one button and one text view,
 * found by id and kept in final fields. Both inflate overloads build the root and pass it to bind.
 * The constructor is private, so every instance comes from bind, which returns a complete binding
 * or throws an exception naming the first missing id.
 */
package com.zalnetec.qiandi.pondsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnetec.qiandi.pondsystem.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpdateSn;

  @NonNull
  public final TextView textView4;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUpdateSn,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.btnUpdateSn = btnUpdateSn;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout parameters and attachToRoot false, because attaching
   * there would make it return parent rather than the new root that bind needs. If attachToParent
   * is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break out of this labelled block skips the return and reaches the exception, with id still
    // holding the failed lookup.
    missingId: {
      id = R.id.btn_update_sn;
      Button btnUpdateSn = rootView.findViewById(id);
      if (btnUpdateSn == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, btnUpdateSn, textView4);
    }
    // getResourceName gives the package:type/entry form, so a missing textView4 yields a message
    // ending in :id/textView4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
