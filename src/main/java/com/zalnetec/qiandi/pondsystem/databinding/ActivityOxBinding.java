/*
 * Wraps the activity_ox layout and holds typed references to its fourteen required views: two
 * radio buttons, three edit fields, two text views and seven buttons. Callers either inflate the
 * layout with one of the two inflate methods or pass an existing view tree to bind. Both routes
 * end in bind, which looks up every id before calling the private constructor. Because only bind
 * reaches the constructor, every public field is non-null once an instance exists, and getRoot
 * returns the same ConstraintLayout the views were found under.
 */
package com.zalnetec.qiandi.pondsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnetec.qiandi.pondsystem.R;

public final class ActivityOxBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a layout with a different root type
   * fails there with a ClassCastException before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton OxAssociatedNo;

  @NonNull
  public final RadioButton OxAssociatedYes;

  @NonNull
  public final TextView OxContain;

  @NonNull
  public final EditText OxLimit1;

  @NonNull
  public final EditText OxLimit2;

  @NonNull
  public final TextView OxMode;

  @NonNull
  public final EditText OxUpLimit;

  /**
   * Found under R.id.but_ox_cancel; ids with underscores become camel-case fields, as with
   * but_ox_removeGZ and butOxRemoveGZ.
   */
  @NonNull
  public final Button butOxCancel;

  @NonNull
  public final Button butOxDebug;

  @NonNull
  public final Button butOxRemoveGZ;

  @NonNull
  public final Button butOxSet;

  @NonNull
  public final Button oPageFeeder;

  @NonNull
  public final Button oPageOx;

  @NonNull
  public final Button oPagePump;

  /**
   * Only bind calls this, after each view has been confirmed present, so none of these arguments
   * is null.
   */
  private ActivityOxBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton OxAssociatedNo, @NonNull RadioButton OxAssociatedYes,
      @NonNull TextView OxContain, @NonNull EditText OxLimit1, @NonNull EditText OxLimit2,
      @NonNull TextView OxMode, @NonNull EditText OxUpLimit, @NonNull Button butOxCancel,
      @NonNull Button butOxDebug, @NonNull Button butOxRemoveGZ, @NonNull Button butOxSet,
      @NonNull Button oPageFeeder, @NonNull Button oPageOx, @NonNull Button oPagePump) {
    this.rootView = rootView;
    this.OxAssociatedNo = OxAssociatedNo;
    this.OxAssociatedYes = OxAssociatedYes;
    this.OxContain = OxContain;
    this.OxLimit1 = OxLimit1;
    this.OxLimit2 = OxLimit2;
    this.OxMode = OxMode;
    this.OxUpLimit = OxUpLimit;
    this.butOxCancel = butOxCancel;
    this.butOxDebug = butOxDebug;
    this.butOxRemoveGZ = butOxRemoveGZ;
    this.butOxSet = butOxSet;
    this.oPageFeeder = oPageFeeder;
    this.oPageOx = oPageOx;
    this.oPagePump = oPagePump;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the inflated root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityOxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only to resolve layout params, with attachToRoot false, so the inflater
   * returns the layout's own root rather than the parent. Attaching happens afterwards through
   * addView, which means parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityOxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that already holds this layout, such as one set with setContentView, and
   * performs the lookups behind every field.
   */
  @NonNull
  public static ActivityOxBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // findViewById searches rootView and all its descendants. Lookups run in field order and stop
    // at the first null. If a view exists under an id but has a different type, the assignment
    // throws ClassCastException instead of taking this exit.
    missingId: {
      id = R.id.OxAssociatedNo;
      RadioButton OxAssociatedNo = rootView.findViewById(id);
      if (OxAssociatedNo == null) {
        break missingId;
      }

      id = R.id.OxAssociatedYes;
      RadioButton OxAssociatedYes = rootView.findViewById(id);
      if (OxAssociatedYes == null) {
        break missingId;
      }

      id = R.id.OxContain;
      TextView OxContain = rootView.findViewById(id);
      if (OxContain == null) {
        break missingId;
      }

      id = R.id.OxLimit1;
      EditText OxLimit1 = rootView.findViewById(id);
      if (OxLimit1 == null) {
        break missingId;
      }

      id = R.id.OxLimit2;
      EditText OxLimit2 = rootView.findViewById(id);
      if (OxLimit2 == null) {
        break missingId;
      }

      id = R.id.OxMode;
      TextView OxMode = rootView.findViewById(id);
      if (OxMode == null) {
        break missingId;
      }

      id = R.id.OxUpLimit;
      EditText OxUpLimit = rootView.findViewById(id);
      if (OxUpLimit == null) {
        break missingId;
      }

      id = R.id.but_ox_cancel;
      Button butOxCancel = rootView.findViewById(id);
      if (butOxCancel == null) {
        break missingId;
      }

      id = R.id.but_ox_debug;
      Button butOxDebug = rootView.findViewById(id);
      if (butOxDebug == null) {
        break missingId;
      }

      id = R.id.but_ox_removeGZ;
      Button butOxRemoveGZ = rootView.findViewById(id);
      if (butOxRemoveGZ == null) {
        break missingId;
      }

      id = R.id.but_ox_set;
      Button butOxSet = rootView.findViewById(id);
      if (butOxSet == null) {
        break missingId;
      }

      id = R.id.o_pageFeeder;
      Button oPageFeeder = rootView.findViewById(id);
      if (oPageFeeder == null) {
        break missingId;
      }

      id = R.id.o_pageOx;
      Button oPageOx = rootView.findViewById(id);
      if (oPageOx == null) {
        break missingId;
      }

      id = R.id.o_pagePump;
      Button oPagePump = rootView.findViewById(id);
      if (oPagePump == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new ActivityOxBinding((ConstraintLayout) rootView, OxAssociatedNo, OxAssociatedYes,
          OxContain, OxLimit1, OxLimit2, OxMode, OxUpLimit, butOxCancel, butOxDebug, butOxRemoveGZ,
          butOxSet, oPageFeeder, oPageOx, oPagePump);
    }
    // id still holds the id of the failed lookup. For example, if both radio buttons are found but
    // OxContain is not, it holds R.id.OxContain, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is reported, because later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
