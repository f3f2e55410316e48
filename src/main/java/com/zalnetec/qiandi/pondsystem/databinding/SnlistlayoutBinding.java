/*
 * Binds the snlistlayout layout to typed fields: a LinearLayout root with eleven TextViews, four
 * Buttons and a nested LinearLayout. inflate creates the tree and passes its root to bind. bind
 * finds all sixteen children by id in a fixed order and then calls the private constructor. The
 * fields are final and set once, so a binding keeps pointing at the views of the tree it was bound
 * to.
 */
package com.zalnetec.qiandi.pondsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnetec.qiandi.pondsystem.R;

public final class SnlistlayoutBinding implements ViewBinding {
  /**
   * getRoot returns this root. bind's cast makes it a LinearLayout, even though the root is typed
   * as View on entry.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Snname;

  @NonNull
  public final TextView bindstatus;

  @NonNull
  public final Button delSn;

  @NonNull
  public final TextView errstatus;

  @NonNull
  public final Button extern;

  /**
   * A LinearLayout rather than a Button. findViewById is generic, so a view with this id of
   * another type would fail at the assignment in bind with a ClassCastException rather than being
   * reported as missing.
   */
  @NonNull
  public final LinearLayout externBut;

  @NonNull
  public final TextView gprssn;

  @NonNull
  public final Button investSn;

  @NonNull
  public final Button showSn;

  @NonNull
  public final TextView snaddress;

  @NonNull
  public final TextView snbattery;

  @NonNull
  public final TextView snexpiretime;

  @NonNull
  public final TextView snsingle;

  @NonNull
  public final TextView sntemp;

  @NonNull
  public final TextView solarbattery;

  @NonNull
  public final TextView workstatus;

  /**
   * Private, with arguments in the same order that bind looks them up.
   */
  private SnlistlayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView Snname,
      @NonNull TextView bindstatus, @NonNull Button delSn, @NonNull TextView errstatus,
      @NonNull Button extern, @NonNull LinearLayout externBut, @NonNull TextView gprssn,
      @NonNull Button investSn, @NonNull Button showSn, @NonNull TextView snaddress,
      @NonNull TextView snbattery, @NonNull TextView snexpiretime, @NonNull TextView snsingle,
      @NonNull TextView sntemp, @NonNull TextView solarbattery, @NonNull TextView workstatus) {
    this.rootView = rootView;
    this.Snname = Snname;
    this.bindstatus = bindstatus;
    this.delSn = delSn;
    this.errstatus = errstatus;
    this.extern = extern;
    this.externBut = externBut;
    this.gprssn = gprssn;
    this.investSn = investSn;
    this.showSn = showSn;
    this.snaddress = snaddress;
    this.snbattery = snbattery;
    this.snexpiretime = snexpiretime;
    this.snsingle = snsingle;
    this.sntemp = sntemp;
    this.solarbattery = solarbattery;
    this.workstatus = workstatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnlistlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnlistlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns this layout's root rather than parent.
    // Attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.snlistlayout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnlistlayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step records the id before looking it up, so on a break the id names the failed view.
    // For example, if externBut and workstatus are both absent, the block exits at the sixth
    // lookup with id set to R.id.externBut, and workstatus is never checked.
    missingId: {
      id = R.id.Snname;
      TextView Snname = rootView.findViewById(R.id.Snname);
      if (Snname == null) {
        break missingId;
      }

      id = R.id.bindstatus;
      TextView bindstatus = rootView.findViewById(R.id.bindstatus);
      if (bindstatus == null) {
        break missingId;
      }

      id = R.id.delSn;
      Button delSn = rootView.findViewById(R.id.delSn);
      if (delSn == null) {
        break missingId;
      }

      id = R.id.errstatus;
      TextView errstatus = rootView.findViewById(R.id.errstatus);
      if (errstatus == null) {
        break missingId;
      }

      id = R.id.extern;
      Button extern = rootView.findViewById(R.id.extern);
      if (extern == null) {
        break missingId;
      }

      id = R.id.externBut;
      LinearLayout externBut = rootView.findViewById(R.id.externBut);
      if (externBut == null) {
        break missingId;
      }

      id = R.id.gprssn;
      TextView gprssn = rootView.findViewById(R.id.gprssn);
      if (gprssn == null) {
        break missingId;
      }

      id = R.id.investSn;
      Button investSn = rootView.findViewById(R.id.investSn);
      if (investSn == null) {
        break missingId;
      }

      id = R.id.showSn;
      Button showSn = rootView.findViewById(R.id.showSn);
      if (showSn == null) {
        break missingId;
      }

      id = R.id.snaddress;
      TextView snaddress = rootView.findViewById(R.id.snaddress);
      if (snaddress == null) {
        break missingId;
      }

      id = R.id.snbattery;
      TextView snbattery = rootView.findViewById(R.id.snbattery);
      if (snbattery == null) {
        break missingId;
      }

      id = R.id.snexpiretime;
      TextView snexpiretime = rootView.findViewById(R.id.snexpiretime);
      if (snexpiretime == null) {
        break missingId;
      }

      id = R.id.snsingle;
      TextView snsingle = rootView.findViewById(R.id.snsingle);
      if (snsingle == null) {
        break missingId;
      }

      id = R.id.sntemp;
      TextView sntemp = rootView.findViewById(R.id.sntemp);
      if (sntemp == null) {
        break missingId;
      }

      id = R.id.solarbattery;
      TextView solarbattery = rootView.findViewById(R.id.solarbattery);
      if (solarbattery == null) {
        break missingId;
      }

      id = R.id.workstatus;
      TextView workstatus = rootView.findViewById(R.id.workstatus);
      if (workstatus == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. A root that is not a LinearLayout
      // raises a ClassCastException at this cast.
      return new SnlistlayoutBinding((LinearLayout) rootView, Snname, bindstatus, delSn, errstatus,
          extern, externBut, gprssn, investSn, showSn, snaddress, snbattery, snexpiretime,
          snsingle, sntemp, solarbattery, workstatus);
    }
    // A missing view is reported as a NullPointerException carrying the full resource name, not as
    // a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
