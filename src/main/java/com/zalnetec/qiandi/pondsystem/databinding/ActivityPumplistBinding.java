/*
 * Binds the activity_pumplist layout to nineteen typed views under a ConstraintLayout root:
 * fourteen buttons, a RelativeLayout, two LinearLayouts, a ListView and a TextView. The containers
 * are required in the same way as the controls. The inflate overloads build the tree and hand it
 * to bind, which resolves every id in field order and calls the private constructor only if all
 * nineteen are found. A binding that exists therefore has every field set. The first missing id
 * aborts the lookups and is named in the thrown exception.
 */
package com.zalnetec.qiandi.pondsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnetec.qiandi.pondsystem.R;

public final class ActivityPumplistBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so changing the layout's root element
   * type breaks binding with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.Timing and kept under that capitalised name. It is separate from
   * btnSetPondWorkModeTiming, which comes from R.id.btn_set_pondWorkModeTiming.
   */
  @NonNull
  public final Button Timing;

  @NonNull
  public final Button addPump;

  /**
   * One of four buttons from ids btn_set_pondWorkModeManua0 to btn_set_pondWorkModeManua3; each
   * field carries the same trailing digit as its id.
   */
  @NonNull
  public final Button btnSetPondWorkModeManua0;

  @NonNull
  public final Button btnSetPondWorkModeManua1;

  @NonNull
  public final Button btnSetPondWorkModeManua2;

  @NonNull
  public final Button btnSetPondWorkModeManua3;

  @NonNull
  public final Button btnSetPondWorkModeTiming;

  @NonNull
  public final Button butFeed;

  @NonNull
  public final Button butOX;

  /**
   * A RelativeLayout bound from R.id.butOX_layout, separate from the butOX button. The underscore
   * in the id becomes camel case, which gives butOXLayout.
   */
  @NonNull
  public final RelativeLayout butOXLayout;

  @NonNull
  public final Button delPump;

  @NonNull
  public final Button emergency;

  /**
   * Both side containers are required ids, so removing either from the layout makes bind throw
   * even if no code reads the field.
   */
  @NonNull
  public final LinearLayout linelayoutLeft;

  @NonNull
  public final LinearLayout linelayoutRight;

  @NonNull
  public final Button pageFeeder;

  @NonNull
  public final Button pageOx;

  @NonNull
  public final Button pagePump;

  @NonNull
  public final ListView pumplist;

  @NonNull
  public final TextView pumptitle;

  /**
   * Called only from bind, with all nineteen views already checked non-null.
   */
  private ActivityPumplistBinding(@NonNull ConstraintLayout rootView, @NonNull Button Timing,
      @NonNull Button addPump, @NonNull Button btnSetPondWorkModeManua0,
      @NonNull Button btnSetPondWorkModeManua1, @NonNull Button btnSetPondWorkModeManua2,
      @NonNull Button btnSetPondWorkModeManua3, @NonNull Button btnSetPondWorkModeTiming,
      @NonNull Button butFeed, @NonNull Button butOX, @NonNull RelativeLayout butOXLayout,
      @NonNull Button delPump, @NonNull Button emergency, @NonNull LinearLayout linelayoutLeft,
      @NonNull LinearLayout linelayoutRight, @NonNull Button pageFeeder, @NonNull Button pageOx,
      @NonNull Button pagePump, @NonNull ListView pumplist, @NonNull TextView pumptitle) {
    this.rootView = rootView;
    this.Timing = Timing;
    this.addPump = addPump;
    this.btnSetPondWorkModeManua0 = btnSetPondWorkModeManua0;
    this.btnSetPondWorkModeManua1 = btnSetPondWorkModeManua1;
    this.btnSetPondWorkModeManua2 = btnSetPondWorkModeManua2;
    this.btnSetPondWorkModeManua3 = btnSetPondWorkModeManua3;
    this.btnSetPondWorkModeTiming = btnSetPondWorkModeTiming;
    this.butFeed = butFeed;
    this.butOX = butOX;
    this.butOXLayout = butOXLayout;
    this.delPump = delPump;
    this.emergency = emergency;
    this.linelayoutLeft = linelayoutLeft;
    this.linelayoutRight = linelayoutRight;
    this.pageFeeder = pageFeeder;
    this.pageOx = pageOx;
    this.pagePump = pagePump;
    this.pumplist = pumplist;
    this.pumptitle = pumptitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without parent layout params and left unattached.
   */
  @NonNull
  public static ActivityPumplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, because attachToRoot is always false.
   * addView then attaches the root only when attachToParent is true, and parent must be non-null
   * in that case.
   */
  @NonNull
  public static ActivityPumplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pumplist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a freshly inflated tree or on one already shown by an activity, since it only
   * searches under rootView.
   */
  @NonNull
  public static ActivityPumplistBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Nineteen lookups run in the order below, and the first null jumps past the constructor call.
    missingId: {
      id = R.id.Timing;
      Button Timing = rootView.findViewById(id);
      if (Timing == null) {
        break missingId;
      }

      id = R.id.addPump;
      Button addPump = rootView.findViewById(id);
      if (addPump == null) {
        break missingId;
      }

      id = R.id.btn_set_pondWorkModeManua0;
      Button btnSetPondWorkModeManua0 = rootView.findViewById(id);
      if (btnSetPondWorkModeManua0 == null) {
        break missingId;
      }

      id = R.id.btn_set_pondWorkModeManua1;
      Button btnSetPondWorkModeManua1 = rootView.findViewById(id);
      if (btnSetPondWorkModeManua1 == null) {
        break missingId;
      }

      id = R.id.btn_set_pondWorkModeManua2;
      Button btnSetPondWorkModeManua2 = rootView.findViewById(id);
      if (btnSetPondWorkModeManua2 == null) {
        break missingId;
      }

      id = R.id.btn_set_pondWorkModeManua3;
      Button btnSetPondWorkModeManua3 = rootView.findViewById(id);
      if (btnSetPondWorkModeManua3 == null) {
        break missingId;
      }

      id = R.id.btn_set_pondWorkModeTiming;
      Button btnSetPondWorkModeTiming = rootView.findViewById(id);
      if (btnSetPondWorkModeTiming == null) {
        break missingId;
      }

      id = R.id.butFeed;
      Button butFeed = rootView.findViewById(id);
      if (butFeed == null) {
        break missingId;
      }

      id = R.id.butOX;
      Button butOX = rootView.findViewById(id);
      if (butOX == null) {
        break missingId;
      }

      id = R.id.butOX_layout;
      // Because findViewById is generic, a view of another type under this id throws
      // ClassCastException on assignment rather than reaching the missing-id path.
      RelativeLayout butOXLayout = rootView.findViewById(id);
      if (butOXLayout == null) {
        break missingId;
      }

      id = R.id.delPump;
      Button delPump = rootView.findViewById(id);
      if (delPump == null) {
        break missingId;
      }

      id = R.id.emergency;
      Button emergency = rootView.findViewById(id);
      if (emergency == null) {
        break missingId;
      }

      id = R.id.linelayoutLeft;
      LinearLayout linelayoutLeft = rootView.findViewById(id);
      if (linelayoutLeft == null) {
        break missingId;
      }

      id = R.id.linelayoutRight;
      LinearLayout linelayoutRight = rootView.findViewById(id);
      if (linelayoutRight == null) {
        break missingId;
      }

      id = R.id.pageFeeder;
      Button pageFeeder = rootView.findViewById(id);
      if (pageFeeder == null) {
        break missingId;
      }

      id = R.id.pageOx;
      Button pageOx = rootView.findViewById(id);
      if (pageOx == null) {
        break missingId;
      }

      id = R.id.pagePump;
      Button pagePump = rootView.findViewById(id);
      if (pagePump == null) {
        break missingId;
      }

      id = R.id.pumplist;
      ListView pumplist = rootView.findViewById(id);
      if (pumplist == null) {
        break missingId;
      }

      id = R.id.pumptitle;
      TextView pumptitle = rootView.findViewById(id);
      if (pumptitle == null) {
        break missingId;
      }

      // All nineteen lookups succeeded, so every argument is non-null.
      return new ActivityPumplistBinding((ConstraintLayout) rootView, Timing, addPump,
          btnSetPondWorkModeManua0, btnSetPondWorkModeManua1, btnSetPondWorkModeManua2,
          btnSetPondWorkModeManua3, btnSetPondWorkModeTiming, butFeed, butOX, butOXLayout, delPump,
          emergency, linelayoutLeft, linelayoutRight, pageFeeder, pageOx, pagePump, pumplist,
          pumptitle);
    }
    // id keeps the value from the lookup that failed. For example, if everything up to emergency
    // is found but linelayoutLeft is not, this resolves R.id.linelayoutLeft to its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only that first missing id is reported; views after it in the order are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
