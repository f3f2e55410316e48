/*
 * Binds the activity_feed layout, a ConstraintLayout root holding seventeen views: three
 * EditTexts, five TextViews, two RadioButtons and seven Buttons. bind looks each one up by id in a
 * fixed order and builds the binding only once all seventeen are found. The inflate overloads only
 * produce a root and pass it to bind. All fields are public and final, so callers read the views
 * straight from the binding.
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

public final class ActivityFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are sorted by name, with upper-case names first, and bind looks them up in the same
   * order.
   */
  @NonNull
  public final EditText FeedDuration;

  @NonNull
  public final TextView FeedName;

  @NonNull
  public final EditText FeedQuantity;

  @NonNull
  public final EditText FeedRadius;

  @NonNull
  public final TextView FeedTitle;

  @NonNull
  public final TextView FeedVolt;

  @NonNull
  public final TextView FeederCgStatus;

  /**
   * The two RadioButtons are looked up separately, and nothing in this class links their checked
   * states.
   */
  @NonNull
  public final RadioButton FeederWorkManual;

  @NonNull
  public final TextView FeederWorkStatus;

  @NonNull
  public final RadioButton FeederWorkTiming;

  @NonNull
  public final Button butFeedDel;

  /**
   * Field names follow the ids with the underscores removed, so R.id.but_Feed_manaul maps to
   * butFeedManaul.
   */
  @NonNull
  public final Button butFeedManaul;

  @NonNull
  public final Button butFeedRemovegc;

  @NonNull
  public final Button butFeedTiming;

  @NonNull
  public final Button fPageFeeder;

  @NonNull
  public final Button fPageOx;

  @NonNull
  public final Button fPagePump;

  /**
   * Private. The parameter order must match the call at the end of bind, so adding a view means
   * changing both together.
   */
  private ActivityFeedBinding(@NonNull ConstraintLayout rootView, @NonNull EditText FeedDuration,
      @NonNull TextView FeedName, @NonNull EditText FeedQuantity, @NonNull EditText FeedRadius,
      @NonNull TextView FeedTitle, @NonNull TextView FeedVolt, @NonNull TextView FeederCgStatus,
      @NonNull RadioButton FeederWorkManual, @NonNull TextView FeederWorkStatus,
      @NonNull RadioButton FeederWorkTiming, @NonNull Button butFeedDel,
      @NonNull Button butFeedManaul, @NonNull Button butFeedRemovegc, @NonNull Button butFeedTiming,
      @NonNull Button fPageFeeder, @NonNull Button fPageOx, @NonNull Button fPagePump) {
    this.rootView = rootView;
    this.FeedDuration = FeedDuration;
    this.FeedName = FeedName;
    this.FeedQuantity = FeedQuantity;
    this.FeedRadius = FeedRadius;
    this.FeedTitle = FeedTitle;
    this.FeedVolt = FeedVolt;
    this.FeederCgStatus = FeederCgStatus;
    this.FeederWorkManual = FeederWorkManual;
    this.FeederWorkStatus = FeederWorkStatus;
    this.FeederWorkTiming = FeederWorkTiming;
    this.butFeedDel = butFeedDel;
    this.butFeedManaul = butFeedManaul;
    this.butFeedRemovegc = butFeedRemovegc;
    this.butFeedTiming = butFeedTiming;
    this.fPageFeeder = fPageFeeder;
    this.fPageOx = fPageOx;
    this.fPagePump = fPagePump;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach because it would then return parent instead of the new
    // root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If several views are missing, only the first in lookup order is reported. For example, when
    // FeedName and FeedVolt are both absent, the exception names FeedName.
    missingId: {
      id = R.id.FeedDuration;
      // The assignment casts to EditText, so a view with this id of another type throws
      // ClassCastException here instead of breaking out.
      EditText FeedDuration = rootView.findViewById(id);
      if (FeedDuration == null) {
        break missingId;
      }

      id = R.id.FeedName;
      TextView FeedName = rootView.findViewById(id);
      if (FeedName == null) {
        break missingId;
      }

      id = R.id.FeedQuantity;
      EditText FeedQuantity = rootView.findViewById(id);
      if (FeedQuantity == null) {
        break missingId;
      }

      id = R.id.FeedRadius;
      EditText FeedRadius = rootView.findViewById(id);
      if (FeedRadius == null) {
        break missingId;
      }

      id = R.id.FeedTitle;
      TextView FeedTitle = rootView.findViewById(id);
      if (FeedTitle == null) {
        break missingId;
      }

      id = R.id.FeedVolt;
      TextView FeedVolt = rootView.findViewById(id);
      if (FeedVolt == null) {
        break missingId;
      }

      id = R.id.FeederCgStatus;
      TextView FeederCgStatus = rootView.findViewById(id);
      if (FeederCgStatus == null) {
        break missingId;
      }

      id = R.id.FeederWorkManual;
      RadioButton FeederWorkManual = rootView.findViewById(id);
      if (FeederWorkManual == null) {
        break missingId;
      }

      id = R.id.FeederWorkStatus;
      TextView FeederWorkStatus = rootView.findViewById(id);
      if (FeederWorkStatus == null) {
        break missingId;
      }

      id = R.id.FeederWorkTiming;
      RadioButton FeederWorkTiming = rootView.findViewById(id);
      if (FeederWorkTiming == null) {
        break missingId;
      }

      // The Button lookups come after all the TextView and RadioButton lookups, so a missing label
      // is reported before a missing button.
      id = R.id.but_Feed_Del;
      Button butFeedDel = rootView.findViewById(id);
      if (butFeedDel == null) {
        break missingId;
      }

      id = R.id.but_Feed_manaul;
      Button butFeedManaul = rootView.findViewById(id);
      if (butFeedManaul == null) {
        break missingId;
      }

      id = R.id.but_Feed_removegc;
      Button butFeedRemovegc = rootView.findViewById(id);
      if (butFeedRemovegc == null) {
        break missingId;
      }

      id = R.id.but_Feed_timing;
      Button butFeedTiming = rootView.findViewById(id);
      if (butFeedTiming == null) {
        break missingId;
      }

      // The three f_page ids are checked last and are reached only when every lookup above has
      // succeeded.
      id = R.id.f_pageFeeder;
      Button fPageFeeder = rootView.findViewById(id);
      if (fPageFeeder == null) {
        break missingId;
      }

      id = R.id.f_pageOx;
      Button fPageOx = rootView.findViewById(id);
      if (fPageOx == null) {
        break missingId;
      }

      id = R.id.f_pagePump;
      Button fPagePump = rootView.findViewById(id);
      if (fPagePump == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast requires a ConstraintLayout
      // root.
      return new ActivityFeedBinding((ConstraintLayout) rootView, FeedDuration, FeedName,
          FeedQuantity, FeedRadius, FeedTitle, FeedVolt, FeederCgStatus, FeederWorkManual,
          FeederWorkStatus, FeederWorkTiming, butFeedDel, butFeedManaul, butFeedRemovegc,
          butFeedTiming, fPageFeeder, fPageOx, fPagePump);
    }
    // id still holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
