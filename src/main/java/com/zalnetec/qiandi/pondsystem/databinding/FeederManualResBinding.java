/*
 * Binds the feeder_manual_res layout: two Buttons, two RadioButtons and three EditTexts under a
 * root LinearLayout. A caller inflates the layout or passes an existing tree, and both routes end
 * in bind, which resolves the seven views in a fixed order. An instance exists only when all seven
 * are present, so code using the fields need not check them for null.
 */
package com.zalnetec.qiandi.pondsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnetec.qiandi.pondsystem.R;

public final class FeederManualResBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFeederManual;

  @NonNull
  public final Button btnFeederManualCancel;

  /**
   * The two RadioButtons are separate fields, and this class does not tie their checked states
   * together.
   */
  @NonNull
  public final RadioButton feederManualStop;

  @NonNull
  public final RadioButton feederManualWork;

  @NonNull
  public final EditText textDuration;

  @NonNull
  public final EditText textQuantity;

  @NonNull
  public final EditText textRadius;

  /**
   * Takes the views in the same order bind finds them. Swapping two arguments of one type, such as
   * the three EditTexts, would still compile yet bind the wrong views.
   */
  private FeederManualResBinding(@NonNull LinearLayout rootView, @NonNull Button btnFeederManual,
      @NonNull Button btnFeederManualCancel, @NonNull RadioButton feederManualStop,
      @NonNull RadioButton feederManualWork, @NonNull EditText textDuration,
      @NonNull EditText textQuantity, @NonNull EditText textRadius) {
    this.rootView = rootView;
    this.btnFeederManual = btnFeederManual;
    this.btnFeederManualCancel = btnFeederManualCancel;
    this.feederManualStop = feederManualStop;
    this.feederManualWork = feederManualWork;
    this.textDuration = textDuration;
    this.textQuantity = textQuantity;
    this.textRadius = textRadius;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeederManualResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeederManualResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params at this step; the root is added to it below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.feeder_manual_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeederManualResBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the error: with text_duration and text_radius both absent, the break
    // happens at text_duration, the fifth lookup, and the message names it.
    missingId: {
      id = R.id.btn_feeder_manual;
      Button btnFeederManual = rootView.findViewById(id);
      if (btnFeederManual == null) {
        break missingId;
      }

      id = R.id.btn_feeder_manual_cancel;
      Button btnFeederManualCancel = rootView.findViewById(id);
      if (btnFeederManualCancel == null) {
        break missingId;
      }

      id = R.id.feederManualStop;
      RadioButton feederManualStop = rootView.findViewById(id);
      if (feederManualStop == null) {
        break missingId;
      }

      id = R.id.feederManualWork;
      RadioButton feederManualWork = rootView.findViewById(id);
      if (feederManualWork == null) {
        break missingId;
      }

      id = R.id.text_duration;
      EditText textDuration = rootView.findViewById(id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_quantity;
      EditText textQuantity = rootView.findViewById(id);
      if (textQuantity == null) {
        break missingId;
      }

      id = R.id.text_radius;
      EditText textRadius = rootView.findViewById(id);
      if (textRadius == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise the cast fails with ClassCastException.
      return new FeederManualResBinding((LinearLayout) rootView, btnFeederManual,
          btnFeederManualCancel, feederManualStop, feederManualWork, textDuration, textQuantity,
          textRadius);
    }
    // A missing view surfaces as NullPointerException, so a caller catching that type also catches
    // this case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
