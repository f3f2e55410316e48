/*
 * Wraps the feeder_add_res layout, giving typed fields for two Buttons and two EditTexts under a
 * root LinearLayout. Both inflate overloads funnel into bind, which locates the four views by ID
 * and refuses to build the object if any is missing.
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

public final class FeederAddResBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddFeeder;

  @NonNull
  public final Button btnFeederCancel;

  @NonNull
  public final EditText textFeedername;

  @NonNull
  public final EditText textFeederport;

  /**
   * Only reached from bind after all four lookups succeed, so no field here is ever null.
   */
  private FeederAddResBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddFeeder,
      @NonNull Button btnFeederCancel, @NonNull EditText textFeedername,
      @NonNull EditText textFeederport) {
    this.rootView = rootView;
    this.btnAddFeeder = btnAddFeeder;
    this.btnFeederCancel = btnFeederCancel;
    this.textFeedername = textFeedername;
    this.textFeederport = textFeederport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeederAddResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeederAddResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same tree as letting the
    // inflater attach, but keeps the returned view as this root rather than the parent.
    View root = inflater.inflate(R.layout.feeder_add_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeederAddResBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves id at that view's ID. For example, if only text_feederport is
    // absent, the first three checks pass and the message names text_feederport.
    missingId: {
      id = R.id.btn_add_feeder;
      Button btnAddFeeder = rootView.findViewById(id);
      if (btnAddFeeder == null) {
        break missingId;
      }

      id = R.id.btn_feeder_cancel;
      Button btnFeederCancel = rootView.findViewById(id);
      if (btnFeederCancel == null) {
        break missingId;
      }

      id = R.id.text_feedername;
      EditText textFeedername = rootView.findViewById(id);
      if (textFeedername == null) {
        break missingId;
      }

      id = R.id.text_feederport;
      EditText textFeederport = rootView.findViewById(id);
      if (textFeederport == null) {
        break missingId;
      }

      return new FeederAddResBinding((LinearLayout) rootView, btnAddFeeder, btnFeederCancel,
          textFeedername, textFeederport);
    }
    // Reached only through a break, never after the successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
