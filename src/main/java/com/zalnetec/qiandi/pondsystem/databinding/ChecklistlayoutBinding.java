/*
 * Gives typed access to the checklistlayout rows: one CheckBox and eight TextViews under a root
 * LinearLayout. inflate creates the tree from the layout resource and, only when asked, adds it to
 * a parent before handing it to bind. bind walks the nine IDs in a fixed order and builds the
 * object only if all are found. Otherwise it throws, naming the first missing one.
 */
package com.zalnetec.qiandi.pondsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnetec.qiandi.pondsystem.R;

public final class ChecklistlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field here, this is set once in the constructor and never reassigned, and bind
   * guarantees it is non-null.
   */
  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final TextView current;

  @NonNull
  public final TextView frequency;

  @NonNull
  public final TextView port;

  @NonNull
  public final TextView pumpname;

  @NonNull
  public final TextView rpm;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView voltage;

  /**
   * Private, so instances come only from bind, which is the step that checks every view exists.
   */
  private ChecklistlayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox1,
      @NonNull TextView current, @NonNull TextView frequency, @NonNull TextView port,
      @NonNull TextView pumpname, @NonNull TextView rpm, @NonNull TextView status,
      @NonNull TextView temp, @NonNull TextView voltage) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.current = current;
    this.frequency = frequency;
    this.port = port;
    this.pumpname = pumpname;
    this.rpm = rpm;
    this.status = status;
    this.temp = temp;
    this.voltage = voltage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout params are not taken from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChecklistlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checklistlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistlayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With nine lookups, a tree missing both rpm and voltage fails at rpm, the sixth check.
    // voltage is never searched, and the message names only rpm.
    missingId: {
      id = R.id.checkBox1;
      CheckBox checkBox1 = rootView.findViewById(id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.frequency;
      TextView frequency = rootView.findViewById(id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.port;
      TextView port = rootView.findViewById(id);
      if (port == null) {
        break missingId;
      }

      id = R.id.pumpname;
      TextView pumpname = rootView.findViewById(id);
      if (pumpname == null) {
        break missingId;
      }

      id = R.id.rpm;
      TextView rpm = rootView.findViewById(id);
      if (rpm == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.temp;
      TextView temp = rootView.findViewById(id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.voltage;
      TextView voltage = rootView.findViewById(id);
      if (voltage == null) {
        break missingId;
      }

      // All nine lookups succeeded. The root is cast to LinearLayout, which throws
      // ClassCastException if the tree passed in has another root type.
      return new ChecklistlayoutBinding((LinearLayout) rootView, checkBox1, current, frequency,
          port, pumpname, rpm, status, temp, voltage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
