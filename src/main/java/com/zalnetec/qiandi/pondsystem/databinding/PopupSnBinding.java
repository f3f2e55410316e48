/*
 * Binds the popup_sn layout, a LinearLayout root with six Buttons, to typed fields. Construction
 * happens only in bind, which inflate calls on the freshly inflated root, so every field is set
 * from the same tree and none is null.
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

public final class PopupSnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeme;

  @NonNull
  public final Button delSn;

  @NonNull
  public final Button investSn;

  @NonNull
  public final Button setAlarm;

  @NonNull
  public final Button showSn;

  @NonNull
  public final Button transTimeSn;

  /**
   * Takes the buttons in the order bind finds them. The fields are final, so a binding never
   * points at a different view later.
   */
  private PopupSnBinding(@NonNull LinearLayout rootView, @NonNull Button closeme,
      @NonNull Button delSn, @NonNull Button investSn, @NonNull Button setAlarm,
      @NonNull Button showSn, @NonNull Button transTimeSn) {
    this.rootView = rootView;
    this.closeme = closeme;
    this.delSn = delSn;
    this.investSn = investSn;
    this.setAlarm = setAlarm;
    this.showSn = showSn;
    this.transTimeSn = transTimeSn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which bind needs in
    // order to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.popup_sn, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSnBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The buttons are checked in the order listed. With setAlarm and showSn both absent, the
    // message names setAlarm, the earlier lookup.
    missingId: {
      id = R.id.closeme;
      Button closeme = rootView.findViewById(R.id.closeme);
      if (closeme == null) {
        break missingId;
      }

      id = R.id.delSn;
      Button delSn = rootView.findViewById(R.id.delSn);
      if (delSn == null) {
        break missingId;
      }

      id = R.id.investSn;
      Button investSn = rootView.findViewById(R.id.investSn);
      if (investSn == null) {
        break missingId;
      }

      id = R.id.setAlarm;
      Button setAlarm = rootView.findViewById(R.id.setAlarm);
      if (setAlarm == null) {
        break missingId;
      }

      id = R.id.showSn;
      Button showSn = rootView.findViewById(R.id.showSn);
      if (showSn == null) {
        break missingId;
      }

      id = R.id.transTimeSn;
      Button transTimeSn = rootView.findViewById(R.id.transTimeSn);
      if (transTimeSn == null) {
        break missingId;
      }

      return new PopupSnBinding((LinearLayout) rootView, closeme, delSn, investSn, setAlarm, showSn,
          transTimeSn);
    }
    // Runs only after a break. getResourceName gives the full name of the id recorded by the last
    // lookup attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
