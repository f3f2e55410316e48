/*
 * Holds typed references to the views of the o2set_res layout: a LinearLayout root containing
 * thirteen RadioButtons, a RadioGroup and two Buttons. Callers get an instance only through
 * inflate or bind. inflate builds the view tree and hands its root to bind, which finds every
 * required child by id and passes them all to the private constructor. Instances keep no other
 * state, so the view fields are fixed for the life of the binding and point into the inflated
 * tree.
 */
package com.zalnetec.qiandi.pondsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnetec.qiandi.pondsystem.R;

public final class O2setResBinding implements ViewBinding {
  /**
   * getRoot returns this inflated root typed as LinearLayout, because bind casts the root view to
   * that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null by construction, since bind throws before the constructor
   * is reached if any lookup fails.
   */
  @NonNull
  public final RadioButton O2setRBut1;

  @NonNull
  public final RadioButton O2setRBut10;

  @NonNull
  public final RadioButton O2setRBut11;

  @NonNull
  public final RadioButton O2setRBut12;

  @NonNull
  public final RadioButton O2setRBut13;

  @NonNull
  public final RadioButton O2setRBut2;

  @NonNull
  public final RadioButton O2setRBut3;

  @NonNull
  public final RadioButton O2setRBut4;

  @NonNull
  public final RadioButton O2setRBut5;

  @NonNull
  public final RadioButton O2setRBut6;

  @NonNull
  public final RadioButton O2setRBut7;

  @NonNull
  public final RadioButton O2setRBut8;

  @NonNull
  public final RadioButton O2setRBut9;

  @NonNull
  public final Button btnO2set;

  @NonNull
  public final Button btnO2setCancel;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Private, so that every instance passes through bind's lookups. Arguments arrive in bind's
   * order, with the radio buttons ordered as 1, 10 to 13, then 2 to 9.
   */
  private O2setResBinding(@NonNull LinearLayout rootView, @NonNull RadioButton O2setRBut1,
      @NonNull RadioButton O2setRBut10, @NonNull RadioButton O2setRBut11,
      @NonNull RadioButton O2setRBut12, @NonNull RadioButton O2setRBut13,
      @NonNull RadioButton O2setRBut2, @NonNull RadioButton O2setRBut3,
      @NonNull RadioButton O2setRBut4, @NonNull RadioButton O2setRBut5,
      @NonNull RadioButton O2setRBut6, @NonNull RadioButton O2setRBut7,
      @NonNull RadioButton O2setRBut8, @NonNull RadioButton O2setRBut9, @NonNull Button btnO2set,
      @NonNull Button btnO2setCancel, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.O2setRBut1 = O2setRBut1;
    this.O2setRBut10 = O2setRBut10;
    this.O2setRBut11 = O2setRBut11;
    this.O2setRBut12 = O2setRBut12;
    this.O2setRBut13 = O2setRBut13;
    this.O2setRBut2 = O2setRBut2;
    this.O2setRBut3 = O2setRBut3;
    this.O2setRBut4 = O2setRBut4;
    this.O2setRBut5 = O2setRBut5;
    this.O2setRBut6 = O2setRBut6;
    this.O2setRBut7 = O2setRBut7;
    this.O2setRBut8 = O2setRBut8;
    this.O2setRBut9 = O2setRBut9;
    this.btnO2set = btnO2set;
    this.btnO2setCancel = btnO2setCancel;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static O2setResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static O2setResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root. Attaching is done by hand below, so bind receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.o2set_res, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static O2setResBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it. The id
    // variable always holds the id of the lookup being tried, so the message names the view that
    // was missing.
    missingId: {
      // Lookups run in this fixed order, so only the first gap is reported. If both O2setRBut10
      // and O2setRBut2 were absent, the message would name O2setRBut10, because it is checked
      // second and O2setRBut2 is checked sixth.
      id = R.id.O2setRBut1;
      RadioButton O2setRBut1 = rootView.findViewById(R.id.O2setRBut1);
      if (O2setRBut1 == null) {
        break missingId;
      }

      id = R.id.O2setRBut10;
      RadioButton O2setRBut10 = rootView.findViewById(R.id.O2setRBut10);
      if (O2setRBut10 == null) {
        break missingId;
      }

      id = R.id.O2setRBut11;
      RadioButton O2setRBut11 = rootView.findViewById(R.id.O2setRBut11);
      if (O2setRBut11 == null) {
        break missingId;
      }

      id = R.id.O2setRBut12;
      RadioButton O2setRBut12 = rootView.findViewById(R.id.O2setRBut12);
      if (O2setRBut12 == null) {
        break missingId;
      }

      id = R.id.O2setRBut13;
      RadioButton O2setRBut13 = rootView.findViewById(R.id.O2setRBut13);
      if (O2setRBut13 == null) {
        break missingId;
      }

      id = R.id.O2setRBut2;
      RadioButton O2setRBut2 = rootView.findViewById(R.id.O2setRBut2);
      if (O2setRBut2 == null) {
        break missingId;
      }

      id = R.id.O2setRBut3;
      RadioButton O2setRBut3 = rootView.findViewById(R.id.O2setRBut3);
      if (O2setRBut3 == null) {
        break missingId;
      }

      id = R.id.O2setRBut4;
      RadioButton O2setRBut4 = rootView.findViewById(R.id.O2setRBut4);
      if (O2setRBut4 == null) {
        break missingId;
      }

      id = R.id.O2setRBut5;
      RadioButton O2setRBut5 = rootView.findViewById(R.id.O2setRBut5);
      if (O2setRBut5 == null) {
        break missingId;
      }

      id = R.id.O2setRBut6;
      RadioButton O2setRBut6 = rootView.findViewById(R.id.O2setRBut6);
      if (O2setRBut6 == null) {
        break missingId;
      }

      id = R.id.O2setRBut7;
      RadioButton O2setRBut7 = rootView.findViewById(R.id.O2setRBut7);
      if (O2setRBut7 == null) {
        break missingId;
      }

      id = R.id.O2setRBut8;
      RadioButton O2setRBut8 = rootView.findViewById(R.id.O2setRBut8);
      if (O2setRBut8 == null) {
        break missingId;
      }

      id = R.id.O2setRBut9;
      RadioButton O2setRBut9 = rootView.findViewById(R.id.O2setRBut9);
      if (O2setRBut9 == null) {
        break missingId;
      }

      id = R.id.btn_O2set;
      Button btnO2set = rootView.findViewById(R.id.btn_O2set);
      if (btnO2set == null) {
        break missingId;
      }

      id = R.id.btn_O2set_cancel;
      Button btnO2setCancel = rootView.findViewById(R.id.btn_O2set_cancel);
      if (btnO2setCancel == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(R.id.radioGroup);
      if (radioGroup == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws a ClassCastException if the root
      // given to bind is not a LinearLayout.
      return new O2setResBinding((LinearLayout) rootView, O2setRBut1, O2setRBut10, O2setRBut11,
          O2setRBut12, O2setRBut13, O2setRBut2, O2setRBut3, O2setRBut4, O2setRBut5, O2setRBut6,
          O2setRBut7, O2setRBut8, O2setRBut9, btnO2set, btnO2setCancel, radioGroup);
    }
    // Turns the numeric id into its full resource name for the message. The NullPointerException
    // signals a layout that lacks a view the binding requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
