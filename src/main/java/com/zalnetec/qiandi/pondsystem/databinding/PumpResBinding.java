/*
 * Binds the pump_res layout, a LinearLayout root with two Buttons and two EditTexts, to typed
 * fields. inflate builds the tree and hands its root to bind. bind resolves each child by id
 * before the private constructor runs, so a binding is only ever returned complete.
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

public final class PumpResBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddPump;

  @NonNull
  public final Button btnPumpCancel;

  @NonNull
  public final EditText textPort;

  @NonNull
  public final EditText textPumpname;

  /**
   * Only bind calls this, after each view has been found non-null.
   */
  private PumpResBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddPump,
      @NonNull Button btnPumpCancel, @NonNull EditText textPort, @NonNull EditText textPumpname) {
    this.rootView = rootView;
    this.btnAddPump = btnAddPump;
    this.btnPumpCancel = btnPumpCancel;
    this.textPort = textPort;
    this.textPumpname = textPumpname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PumpResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PumpResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's own LinearLayout and parent serves
    // only for layout params.
    View root = inflater.inflate(R.layout.pump_res, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PumpResBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If text_port is missing, the two button lookups pass and the block exits with id equal to
    // R.id.text_port. The code below turns that id into a resource name.
    missingId: {
      id = R.id.btn_add_pump;
      Button btnAddPump = rootView.findViewById(R.id.btn_add_pump);
      if (btnAddPump == null) {
        break missingId;
      }

      id = R.id.btn_pump_cancel;
      Button btnPumpCancel = rootView.findViewById(R.id.btn_pump_cancel);
      if (btnPumpCancel == null) {
        break missingId;
      }

      id = R.id.text_port;
      EditText textPort = rootView.findViewById(R.id.text_port);
      if (textPort == null) {
        break missingId;
      }

      id = R.id.text_pumpname;
      EditText textPumpname = rootView.findViewById(R.id.text_pumpname);
      if (textPumpname == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when bind is handed a root that is not a
      // LinearLayout.
      return new PumpResBinding((LinearLayout) rootView, btnAddPump, btnPumpCancel, textPort,
          textPumpname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
