/*
 * Gives typed, final references to the views of the activity_timing2 layout, so callers can use
 * them without looking each one up. Both inflate overloads inflate the layout without attaching
 * it, attach it by hand if asked, and then pass the root to bind. bind looks up every required
 * view by ID in a fixed order and hands them all to the private constructor. It refuses to build a
 * partial object: the first ID that cannot be found ends the lookup with a NullPointerException
 * that names that ID. The instance keeps one root plus 12 LinearLayouts, 1 ViewFlipper, 8 Buttons,
 * 12 CheckBoxes, 24 TextViews and 12 Spinners, and none of them change after construction.
 */
package com.zalnetec.qiandi.pondsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnetec.qiandi.pondsystem.R;

/**
 * Instances can only be obtained through bind or the inflate overloads, because the constructor is
 * private; every public field is therefore non-null for the life of the object.
 */
public final class ActivityTiming2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The twelve LinearLayout fields follow a two-digit suffix pattern (11 to 43), and each is found
   * by the matching LL_timing ID in bind, e.g. LLTiming23 comes from R.id.LL_timing2_3.
   */
  @NonNull
  public final LinearLayout LLTiming11;

  @NonNull
  public final LinearLayout LLTiming12;

  @NonNull
  public final LinearLayout LLTiming13;

  @NonNull
  public final LinearLayout LLTiming21;

  @NonNull
  public final LinearLayout LLTiming22;

  @NonNull
  public final LinearLayout LLTiming23;

  @NonNull
  public final LinearLayout LLTiming31;

  @NonNull
  public final LinearLayout LLTiming32;

  @NonNull
  public final LinearLayout LLTiming33;

  @NonNull
  public final LinearLayout LLTiming41;

  @NonNull
  public final LinearLayout LLTiming42;

  @NonNull
  public final LinearLayout LLTiming43;

  /**
   * The only ViewFlipper in the binding; its field name and resource ID are identical, unlike most
   * other fields, where underscores are dropped and the name is camel-cased.
   */
  @NonNull
  public final ViewFlipper ViewFlipper01;

  /**
   * Cancel buttons 1 to 4 map to btn_timing_cancel_1 to btn_timing_cancel_4, so there are four
   * cancel and four ok buttons against twelve of each per-slot view.
   */
  @NonNull
  public final Button btnTimingCancel1;

  @NonNull
  public final Button btnTimingCancel2;

  @NonNull
  public final Button btnTimingCancel3;

  @NonNull
  public final Button btnTimingCancel4;

  /**
   * Ok buttons follow the same 1-to-4 numbering as the cancel buttons, which allows one ok/cancel
   * pair per number.
   */
  @NonNull
  public final Button btnTimingOk1;

  @NonNull
  public final Button btnTimingOk2;

  @NonNull
  public final Button btnTimingOk3;

  @NonNull
  public final Button btnTimingOk4;

  /**
   * The twelve CheckBox fields use the same two-digit suffix scheme as the LinearLayouts, from
   * check1_1 through check4_3.
   */
  @NonNull
  public final CheckBox check11;

  @NonNull
  public final CheckBox check12;

  @NonNull
  public final CheckBox check13;

  @NonNull
  public final CheckBox check21;

  @NonNull
  public final CheckBox check22;

  @NonNull
  public final CheckBox check23;

  @NonNull
  public final CheckBox check31;

  @NonNull
  public final CheckBox check32;

  @NonNull
  public final CheckBox check33;

  @NonNull
  public final CheckBox check41;

  @NonNull
  public final CheckBox check42;

  @NonNull
  public final CheckBox check43;

  /**
   * The e-prefixed TextViews come from IDs such as e1_1Txt; the field name drops the underscore,
   * so e11Txt is R.id.e1_1Txt.
   */
  @NonNull
  public final TextView e11Txt;

  @NonNull
  public final TextView e12Txt;

  @NonNull
  public final TextView e13Txt;

  @NonNull
  public final TextView e21Txt;

  @NonNull
  public final TextView e22Txt;

  @NonNull
  public final TextView e23Txt;

  @NonNull
  public final TextView e31Txt;

  @NonNull
  public final TextView e32Txt;

  @NonNull
  public final TextView e33Txt;

  @NonNull
  public final TextView e41Txt;

  @NonNull
  public final TextView e42Txt;

  @NonNull
  public final TextView e43Txt;

  /**
   * The s-prefixed TextViews use the same suffix scheme as the e-prefixed ones, giving two
   * TextViews for each of the twelve suffixes.
   */
  @NonNull
  public final TextView s11Txt;

  @NonNull
  public final TextView s12Txt;

  @NonNull
  public final TextView s13Txt;

  @NonNull
  public final TextView s21Txt;

  @NonNull
  public final TextView s22Txt;

  @NonNull
  public final TextView s23Txt;

  @NonNull
  public final TextView s31Txt;

  @NonNull
  public final TextView s32Txt;

  @NonNull
  public final TextView s33Txt;

  @NonNull
  public final TextView s41Txt;

  @NonNull
  public final TextView s42Txt;

  @NonNull
  public final TextView s43Txt;

  /**
   * The twelve Spinners complete the per-suffix set: for a suffix such as 32 there is LLTiming32,
   * check32, e32Txt, s32Txt and speed32.
   */
  @NonNull
  public final Spinner speed11;

  @NonNull
  public final Spinner speed12;

  @NonNull
  public final Spinner speed13;

  @NonNull
  public final Spinner speed21;

  @NonNull
  public final Spinner speed22;

  @NonNull
  public final Spinner speed23;

  @NonNull
  public final Spinner speed31;

  @NonNull
  public final Spinner speed32;

  @NonNull
  public final Spinner speed33;

  @NonNull
  public final Spinner speed41;

  @NonNull
  public final Spinner speed42;

  @NonNull
  public final Spinner speed43;

  /**
   * Only called from bind, after every lookup has succeeded, so each argument is already known to
   * be non-null when it is stored.
   */
  private ActivityTiming2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LLTiming11, @NonNull LinearLayout LLTiming12,
      @NonNull LinearLayout LLTiming13, @NonNull LinearLayout LLTiming21,
      @NonNull LinearLayout LLTiming22, @NonNull LinearLayout LLTiming23,
      @NonNull LinearLayout LLTiming31, @NonNull LinearLayout LLTiming32,
      @NonNull LinearLayout LLTiming33, @NonNull LinearLayout LLTiming41,
      @NonNull LinearLayout LLTiming42, @NonNull LinearLayout LLTiming43,
      @NonNull ViewFlipper ViewFlipper01, @NonNull Button btnTimingCancel1,
      @NonNull Button btnTimingCancel2, @NonNull Button btnTimingCancel3,
      @NonNull Button btnTimingCancel4, @NonNull Button btnTimingOk1, @NonNull Button btnTimingOk2,
      @NonNull Button btnTimingOk3, @NonNull Button btnTimingOk4, @NonNull CheckBox check11,
      @NonNull CheckBox check12, @NonNull CheckBox check13, @NonNull CheckBox check21,
      @NonNull CheckBox check22, @NonNull CheckBox check23, @NonNull CheckBox check31,
      @NonNull CheckBox check32, @NonNull CheckBox check33, @NonNull CheckBox check41,
      @NonNull CheckBox check42, @NonNull CheckBox check43, @NonNull TextView e11Txt,
      @NonNull TextView e12Txt, @NonNull TextView e13Txt, @NonNull TextView e21Txt,
      @NonNull TextView e22Txt, @NonNull TextView e23Txt, @NonNull TextView e31Txt,
      @NonNull TextView e32Txt, @NonNull TextView e33Txt, @NonNull TextView e41Txt,
      @NonNull TextView e42Txt, @NonNull TextView e43Txt, @NonNull TextView s11Txt,
      @NonNull TextView s12Txt, @NonNull TextView s13Txt, @NonNull TextView s21Txt,
      @NonNull TextView s22Txt, @NonNull TextView s23Txt, @NonNull TextView s31Txt,
      @NonNull TextView s32Txt, @NonNull TextView s33Txt, @NonNull TextView s41Txt,
      @NonNull TextView s42Txt, @NonNull TextView s43Txt, @NonNull Spinner speed11,
      @NonNull Spinner speed12, @NonNull Spinner speed13, @NonNull Spinner speed21,
      @NonNull Spinner speed22, @NonNull Spinner speed23, @NonNull Spinner speed31,
      @NonNull Spinner speed32, @NonNull Spinner speed33, @NonNull Spinner speed41,
      @NonNull Spinner speed42, @NonNull Spinner speed43) {
    // Plain field assignments with no copying or checks; the binding holds the same view objects
    // that live in the inflated hierarchy.
    this.rootView = rootView;
    this.LLTiming11 = LLTiming11;
    this.LLTiming12 = LLTiming12;
    this.LLTiming13 = LLTiming13;
    this.LLTiming21 = LLTiming21;
    this.LLTiming22 = LLTiming22;
    this.LLTiming23 = LLTiming23;
    this.LLTiming31 = LLTiming31;
    this.LLTiming32 = LLTiming32;
    this.LLTiming33 = LLTiming33;
    this.LLTiming41 = LLTiming41;
    this.LLTiming42 = LLTiming42;
    this.LLTiming43 = LLTiming43;
    this.ViewFlipper01 = ViewFlipper01;
    this.btnTimingCancel1 = btnTimingCancel1;
    this.btnTimingCancel2 = btnTimingCancel2;
    this.btnTimingCancel3 = btnTimingCancel3;
    this.btnTimingCancel4 = btnTimingCancel4;
    this.btnTimingOk1 = btnTimingOk1;
    this.btnTimingOk2 = btnTimingOk2;
    this.btnTimingOk3 = btnTimingOk3;
    this.btnTimingOk4 = btnTimingOk4;
    this.check11 = check11;
    this.check12 = check12;
    this.check13 = check13;
    this.check21 = check21;
    this.check22 = check22;
    this.check23 = check23;
    this.check31 = check31;
    this.check32 = check32;
    this.check33 = check33;
    this.check41 = check41;
    this.check42 = check42;
    this.check43 = check43;
    this.e11Txt = e11Txt;
    this.e12Txt = e12Txt;
    this.e13Txt = e13Txt;
    this.e21Txt = e21Txt;
    this.e22Txt = e22Txt;
    this.e23Txt = e23Txt;
    this.e31Txt = e31Txt;
    this.e32Txt = e32Txt;
    this.e33Txt = e33Txt;
    this.e41Txt = e41Txt;
    this.e42Txt = e42Txt;
    this.e43Txt = e43Txt;
    this.s11Txt = s11Txt;
    this.s12Txt = s12Txt;
    this.s13Txt = s13Txt;
    this.s21Txt = s21Txt;
    this.s22Txt = s22Txt;
    this.s23Txt = s23Txt;
    this.s31Txt = s31Txt;
    this.s32Txt = s32Txt;
    this.s33Txt = s33Txt;
    this.s41Txt = s41Txt;
    this.s42Txt = s42Txt;
    this.s43Txt = s43Txt;
    this.speed11 = speed11;
    this.speed12 = speed12;
    this.speed13 = speed13;
    this.speed21 = speed21;
    this.speed22 = speed22;
    this.speed23 = speed23;
    this.speed31 = speed31;
    this.speed32 = speed32;
    this.speed33 = speed33;
    this.speed41 = speed41;
    this.speed42 = speed42;
    this.speed43 = speed43;
  }

  /**
   * Returns the root that was passed to bind, which is the inflated layout root and not a parent
   * it was attached to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false, so the layout is inflated stand-alone and the
   * caller must add getRoot() to a window or container itself.
   */
  @NonNull
  public static ActivityTiming2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityTiming2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater create layout parameters suited to that parent, while
    // false keeps it from attaching; with true, inflate would return the parent instead of the
    // layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_timing2, parent, false);
    // Attaching here, after inflation, keeps root as the layout's own top view while still giving
    // the caller an attached hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, so inflate either returns a complete binding or fails
    // before the caller gets one.
    return bind(root);
  }

  /**
   * Accepts an already-inflated view, for example one created by setContentView or by another
   * inflater, and requires it to be a ConstraintLayout containing all 73 IDs listed below.
   */
  @NonNull
  public static ActivityTiming2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // Every break jumps past the return at the end of this block to the code after it, which
    // builds the error message; falling through normally is impossible because the block ends in a
    // return.
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the ID that just
      // failed. For example, if check2_1 is absent, all lookups up to check1_3 succeed, id becomes
      // R.id.check2_1, and the message names that ID.
      id = R.id.LL_timing1_1;
      // findViewById searches rootView and its descendants and returns the first view it finds
      // with that ID, so a duplicate ID elsewhere in the tree could be picked up instead of the
      // intended one.
      LinearLayout LLTiming11 = rootView.findViewById(id);
      if (LLTiming11 == null) {
        break missingId;
      }

      id = R.id.LL_timing1_2;
      LinearLayout LLTiming12 = rootView.findViewById(id);
      if (LLTiming12 == null) {
        break missingId;
      }

      id = R.id.LL_timing1_3;
      LinearLayout LLTiming13 = rootView.findViewById(id);
      if (LLTiming13 == null) {
        break missingId;
      }

      id = R.id.LL_timing2_1;
      LinearLayout LLTiming21 = rootView.findViewById(id);
      if (LLTiming21 == null) {
        break missingId;
      }

      id = R.id.LL_timing2_2;
      LinearLayout LLTiming22 = rootView.findViewById(id);
      if (LLTiming22 == null) {
        break missingId;
      }

      id = R.id.LL_timing2_3;
      LinearLayout LLTiming23 = rootView.findViewById(id);
      if (LLTiming23 == null) {
        break missingId;
      }

      id = R.id.LL_timing3_1;
      LinearLayout LLTiming31 = rootView.findViewById(id);
      if (LLTiming31 == null) {
        break missingId;
      }

      id = R.id.LL_timing3_2;
      LinearLayout LLTiming32 = rootView.findViewById(id);
      if (LLTiming32 == null) {
        break missingId;
      }

      id = R.id.LL_timing3_3;
      LinearLayout LLTiming33 = rootView.findViewById(id);
      if (LLTiming33 == null) {
        break missingId;
      }

      id = R.id.LL_timing4_1;
      LinearLayout LLTiming41 = rootView.findViewById(id);
      if (LLTiming41 == null) {
        break missingId;
      }

      id = R.id.LL_timing4_2;
      LinearLayout LLTiming42 = rootView.findViewById(id);
      if (LLTiming42 == null) {
        break missingId;
      }

      id = R.id.LL_timing4_3;
      LinearLayout LLTiming43 = rootView.findViewById(id);
      if (LLTiming43 == null) {
        break missingId;
      }

      // The ViewFlipper is looked up after all twelve LinearLayouts, so if both a LinearLayout and
      // the flipper are missing, the error names the LinearLayout.
      id = R.id.ViewFlipper01;
      ViewFlipper ViewFlipper01 = rootView.findViewById(id);
      if (ViewFlipper01 == null) {
        break missingId;
      }

      // The buttons are checked cancel 1 to 4 first and then ok 1 to 4, and this order decides
      // which ID is reported when several buttons are missing.
      id = R.id.btn_timing_cancel_1;
      Button btnTimingCancel1 = rootView.findViewById(id);
      if (btnTimingCancel1 == null) {
        break missingId;
      }

      id = R.id.btn_timing_cancel_2;
      Button btnTimingCancel2 = rootView.findViewById(id);
      if (btnTimingCancel2 == null) {
        break missingId;
      }

      id = R.id.btn_timing_cancel_3;
      Button btnTimingCancel3 = rootView.findViewById(id);
      if (btnTimingCancel3 == null) {
        break missingId;
      }

      id = R.id.btn_timing_cancel_4;
      Button btnTimingCancel4 = rootView.findViewById(id);
      if (btnTimingCancel4 == null) {
        break missingId;
      }

      id = R.id.btn_timing_ok_1;
      Button btnTimingOk1 = rootView.findViewById(id);
      if (btnTimingOk1 == null) {
        break missingId;
      }

      id = R.id.btn_timing_ok_2;
      Button btnTimingOk2 = rootView.findViewById(id);
      if (btnTimingOk2 == null) {
        break missingId;
      }

      id = R.id.btn_timing_ok_3;
      Button btnTimingOk3 = rootView.findViewById(id);
      if (btnTimingOk3 == null) {
        break missingId;
      }

      id = R.id.btn_timing_ok_4;
      Button btnTimingOk4 = rootView.findViewById(id);
      if (btnTimingOk4 == null) {
        break missingId;
      }

      // The CheckBox lookups run row by row, 1_1, 1_2, 1_3, then 2_1 and so on; the same row-major
      // order is used for the TextViews and Spinners below.
      id = R.id.check1_1;
      CheckBox check11 = rootView.findViewById(id);
      if (check11 == null) {
        break missingId;
      }

      id = R.id.check1_2;
      CheckBox check12 = rootView.findViewById(id);
      if (check12 == null) {
        break missingId;
      }

      id = R.id.check1_3;
      CheckBox check13 = rootView.findViewById(id);
      if (check13 == null) {
        break missingId;
      }

      id = R.id.check2_1;
      CheckBox check21 = rootView.findViewById(id);
      if (check21 == null) {
        break missingId;
      }

      id = R.id.check2_2;
      CheckBox check22 = rootView.findViewById(id);
      if (check22 == null) {
        break missingId;
      }

      id = R.id.check2_3;
      CheckBox check23 = rootView.findViewById(id);
      if (check23 == null) {
        break missingId;
      }

      id = R.id.check3_1;
      CheckBox check31 = rootView.findViewById(id);
      if (check31 == null) {
        break missingId;
      }

      id = R.id.check3_2;
      CheckBox check32 = rootView.findViewById(id);
      if (check32 == null) {
        break missingId;
      }

      id = R.id.check3_3;
      CheckBox check33 = rootView.findViewById(id);
      if (check33 == null) {
        break missingId;
      }

      id = R.id.check4_1;
      CheckBox check41 = rootView.findViewById(id);
      if (check41 == null) {
        break missingId;
      }

      id = R.id.check4_2;
      CheckBox check42 = rootView.findViewById(id);
      if (check42 == null) {
        break missingId;
      }

      id = R.id.check4_3;
      CheckBox check43 = rootView.findViewById(id);
      if (check43 == null) {
        break missingId;
      }

      // All twelve e-prefixed TextViews are resolved before any s-prefixed one, so the reported ID
      // depends on this ordering and not on where the views sit in the layout.
      id = R.id.e1_1Txt;
      TextView e11Txt = rootView.findViewById(id);
      if (e11Txt == null) {
        break missingId;
      }

      id = R.id.e1_2Txt;
      TextView e12Txt = rootView.findViewById(id);
      if (e12Txt == null) {
        break missingId;
      }

      id = R.id.e1_3Txt;
      TextView e13Txt = rootView.findViewById(id);
      if (e13Txt == null) {
        break missingId;
      }

      id = R.id.e2_1Txt;
      TextView e21Txt = rootView.findViewById(id);
      if (e21Txt == null) {
        break missingId;
      }

      id = R.id.e2_2Txt;
      TextView e22Txt = rootView.findViewById(id);
      if (e22Txt == null) {
        break missingId;
      }

      id = R.id.e2_3Txt;
      TextView e23Txt = rootView.findViewById(id);
      if (e23Txt == null) {
        break missingId;
      }

      id = R.id.e3_1Txt;
      TextView e31Txt = rootView.findViewById(id);
      if (e31Txt == null) {
        break missingId;
      }

      id = R.id.e3_2Txt;
      TextView e32Txt = rootView.findViewById(id);
      if (e32Txt == null) {
        break missingId;
      }

      id = R.id.e3_3Txt;
      TextView e33Txt = rootView.findViewById(id);
      if (e33Txt == null) {
        break missingId;
      }

      id = R.id.e4_1Txt;
      TextView e41Txt = rootView.findViewById(id);
      if (e41Txt == null) {
        break missingId;
      }

      id = R.id.e4_2Txt;
      TextView e42Txt = rootView.findViewById(id);
      if (e42Txt == null) {
        break missingId;
      }

      id = R.id.e4_3Txt;
      TextView e43Txt = rootView.findViewById(id);
      if (e43Txt == null) {
        break missingId;
      }

      // The s-prefixed TextView lookups mirror the e-prefixed ones, with the same suffix order and
      // the same stop-at-first-miss behaviour.
      id = R.id.s1_1Txt;
      TextView s11Txt = rootView.findViewById(id);
      if (s11Txt == null) {
        break missingId;
      }

      id = R.id.s1_2Txt;
      TextView s12Txt = rootView.findViewById(id);
      if (s12Txt == null) {
        break missingId;
      }

      id = R.id.s1_3Txt;
      TextView s13Txt = rootView.findViewById(id);
      if (s13Txt == null) {
        break missingId;
      }

      id = R.id.s2_1Txt;
      TextView s21Txt = rootView.findViewById(id);
      if (s21Txt == null) {
        break missingId;
      }

      id = R.id.s2_2Txt;
      TextView s22Txt = rootView.findViewById(id);
      if (s22Txt == null) {
        break missingId;
      }

      id = R.id.s2_3Txt;
      TextView s23Txt = rootView.findViewById(id);
      if (s23Txt == null) {
        break missingId;
      }

      id = R.id.s3_1Txt;
      TextView s31Txt = rootView.findViewById(id);
      if (s31Txt == null) {
        break missingId;
      }

      id = R.id.s3_2Txt;
      TextView s32Txt = rootView.findViewById(id);
      if (s32Txt == null) {
        break missingId;
      }

      id = R.id.s3_3Txt;
      TextView s33Txt = rootView.findViewById(id);
      if (s33Txt == null) {
        break missingId;
      }

      id = R.id.s4_1Txt;
      TextView s41Txt = rootView.findViewById(id);
      if (s41Txt == null) {
        break missingId;
      }

      id = R.id.s4_2Txt;
      TextView s42Txt = rootView.findViewById(id);
      if (s42Txt == null) {
        break missingId;
      }

      id = R.id.s4_3Txt;
      TextView s43Txt = rootView.findViewById(id);
      if (s43Txt == null) {
        break missingId;
      }

      // The Spinners are the last group checked, so a missing Spinner is only reported once every
      // other view has been found.
      id = R.id.speed1_1;
      Spinner speed11 = rootView.findViewById(id);
      if (speed11 == null) {
        break missingId;
      }

      id = R.id.speed1_2;
      Spinner speed12 = rootView.findViewById(id);
      if (speed12 == null) {
        break missingId;
      }

      id = R.id.speed1_3;
      Spinner speed13 = rootView.findViewById(id);
      if (speed13 == null) {
        break missingId;
      }

      id = R.id.speed2_1;
      Spinner speed21 = rootView.findViewById(id);
      if (speed21 == null) {
        break missingId;
      }

      id = R.id.speed2_2;
      Spinner speed22 = rootView.findViewById(id);
      if (speed22 == null) {
        break missingId;
      }

      id = R.id.speed2_3;
      Spinner speed23 = rootView.findViewById(id);
      if (speed23 == null) {
        break missingId;
      }

      id = R.id.speed3_1;
      Spinner speed31 = rootView.findViewById(id);
      if (speed31 == null) {
        break missingId;
      }

      id = R.id.speed3_2;
      Spinner speed32 = rootView.findViewById(id);
      if (speed32 == null) {
        break missingId;
      }

      id = R.id.speed3_3;
      Spinner speed33 = rootView.findViewById(id);
      if (speed33 == null) {
        break missingId;
      }

      id = R.id.speed4_1;
      Spinner speed41 = rootView.findViewById(id);
      if (speed41 == null) {
        break missingId;
      }

      id = R.id.speed4_2;
      Spinner speed42 = rootView.findViewById(id);
      if (speed42 == null) {
        break missingId;
      }

      // This is the final required lookup; once it passes, every local below is non-null and
      // construction can go ahead.
      id = R.id.speed4_3;
      Spinner speed43 = rootView.findViewById(id);
      if (speed43 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type makes this
      // line throw ClassCastException, even though all the views were found.
      return new ActivityTiming2Binding((ConstraintLayout) rootView, LLTiming11, LLTiming12,
          LLTiming13, LLTiming21, LLTiming22, LLTiming23, LLTiming31, LLTiming32, LLTiming33,
          LLTiming41, LLTiming42, LLTiming43, ViewFlipper01, btnTimingCancel1, btnTimingCancel2,
          btnTimingCancel3, btnTimingCancel4, btnTimingOk1, btnTimingOk2, btnTimingOk3, btnTimingOk4,
          check11, check12, check13, check21, check22, check23, check31, check32, check33, check41,
          check42, check43, e11Txt, e12Txt, e13Txt, e21Txt, e22Txt, e23Txt, e31Txt, e32Txt, e33Txt,
          e41Txt, e42Txt, e43Txt, s11Txt, s12Txt, s13Txt, s21Txt, s22Txt, s23Txt, s31Txt, s32Txt,
          s33Txt, s41Txt, s42Txt, s43Txt, speed11, speed12, speed13, speed21, speed22, speed23,
          speed31, speed32, speed33, speed41, speed42, speed43);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, in package:type/entry form, so the message shows a readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, matching the @NonNull return type; callers that may pass a
    // different layout must catch this exception or make sure the view tree has every required ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
