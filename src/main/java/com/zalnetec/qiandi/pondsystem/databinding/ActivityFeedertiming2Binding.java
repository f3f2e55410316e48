/*
 * Holds typed references to the views of the activity_feedertiming2 layout so callers can reach
 * them without doing their own lookups. A caller gets an instance from one of the inflate methods,
 * which build the view tree from that layout, or from bind when the tree already exists. Both
 * paths end in bind, which looks up all 81 child views under the root and passes them to the
 * private constructor. The indexed views come in six kinds of twelve, each numbered 1 to 4 and
 * then 1 to 3, alongside one ViewFlipper and four OK and four Cancel buttons numbered 1 to 4. An
 * instance only holds final references and does no work after construction, so it keeps pointing
 * at the tree it was bound to for as long as the caller holds it.
 */
package com.zalnetec.qiandi.pondsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnetec.qiandi.pondsystem.R;

/**
 * Implements ViewBinding, whose getRoot contract is met by returning the ConstraintLayout root.
 * All view fields are public final and set once in the constructor, so callers read them directly
 * and cannot reassign them.
 */
public final class ActivityFeedertiming2Binding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it receives to ConstraintLayout, so this field is
   * set only when the layout's root is of that class. It stays private and is exposed through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Twelve LinearLayouts follow, indexed by two digits taken from their ids: LLTiming11 maps to
   * LL_timing1_1 and LLTiming43 maps to LL_timing4_3. The check, feede, feeds, quantity and radus
   * fields use the same two-digit suffix, so fields that share a suffix come from ids that share
   * an index pair.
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
   * The only view whose field name and id are identical. bind searches the whole tree under the
   * root and ignores whether a view is displayed, so a field is still filled when its view sits in
   * a child of this flipper that is not currently showing.
   */
  @NonNull
  public final ViewFlipper ViewFlipper01;

  /**
   * Cancel buttons numbered 1 to 4, bound from ids btn_timing_cancel_1 through
   * btn_timing_cancel_4.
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
   * OK buttons numbered 1 to 4, bound from ids btn_timing_ok_1 through btn_timing_ok_4.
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
   * Twelve checkboxes bound from ids check1_1 through check4_3. The underscore between the two
   * digits is dropped in the field name, so check1_1 becomes check11.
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
   * The feede fields are EditText, so the caller can both read and change their text. The id
   * feede1_1Txt maps to feede11Txt, and the others follow the same rule.
   */
  @NonNull
  public final EditText feede11Txt;

  @NonNull
  public final EditText feede12Txt;

  @NonNull
  public final EditText feede13Txt;

  @NonNull
  public final EditText feede21Txt;

  @NonNull
  public final EditText feede22Txt;

  @NonNull
  public final EditText feede23Txt;

  @NonNull
  public final EditText feede31Txt;

  @NonNull
  public final EditText feede32Txt;

  @NonNull
  public final EditText feede33Txt;

  @NonNull
  public final EditText feede41Txt;

  @NonNull
  public final EditText feede42Txt;

  @NonNull
  public final EditText feede43Txt;

  /**
   * The feeds fields are typed TextView, unlike the feede, quantity and radus fields. The declared
   * type must be the view's class in the layout or one of its supertypes, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView feeds11Txt;

  @NonNull
  public final TextView feeds12Txt;

  @NonNull
  public final TextView feeds13Txt;

  @NonNull
  public final TextView feeds21Txt;

  @NonNull
  public final TextView feeds22Txt;

  @NonNull
  public final TextView feeds23Txt;

  @NonNull
  public final TextView feeds31Txt;

  @NonNull
  public final TextView feeds32Txt;

  @NonNull
  public final TextView feeds33Txt;

  @NonNull
  public final TextView feeds41Txt;

  @NonNull
  public final TextView feeds42Txt;

  @NonNull
  public final TextView feeds43Txt;

  /**
   * Twelve EditText fields bound from ids quantity1_1Txt through quantity4_3Txt, using the same
   * index pairs as the other groups.
   */
  @NonNull
  public final EditText quantity11Txt;

  @NonNull
  public final EditText quantity12Txt;

  @NonNull
  public final EditText quantity13Txt;

  @NonNull
  public final EditText quantity21Txt;

  @NonNull
  public final EditText quantity22Txt;

  @NonNull
  public final EditText quantity23Txt;

  @NonNull
  public final EditText quantity31Txt;

  @NonNull
  public final EditText quantity32Txt;

  @NonNull
  public final EditText quantity33Txt;

  @NonNull
  public final EditText quantity41Txt;

  @NonNull
  public final EditText quantity42Txt;

  @NonNull
  public final EditText quantity43Txt;

  /**
   * Twelve EditText fields bound from ids radus1_1Txt through radus4_3Txt. They are the last group
   * bind looks up, so their absence is reported only when every earlier view was found.
   */
  @NonNull
  public final EditText radus11Txt;

  @NonNull
  public final EditText radus12Txt;

  @NonNull
  public final EditText radus13Txt;

  @NonNull
  public final EditText radus21Txt;

  @NonNull
  public final EditText radus22Txt;

  @NonNull
  public final EditText radus23Txt;

  @NonNull
  public final EditText radus31Txt;

  @NonNull
  public final EditText radus32Txt;

  @NonNull
  public final EditText radus33Txt;

  @NonNull
  public final EditText radus41Txt;

  @NonNull
  public final EditText radus42Txt;

  @NonNull
  public final EditText radus43Txt;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The constructor does no checks of its own. Many parameters share a type, so a swapped argument
   * in bind's call would still compile and silently bind one view to another field.
   */
  private ActivityFeedertiming2Binding(@NonNull ConstraintLayout rootView,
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
      @NonNull CheckBox check42, @NonNull CheckBox check43, @NonNull EditText feede11Txt,
      @NonNull EditText feede12Txt, @NonNull EditText feede13Txt, @NonNull EditText feede21Txt,
      @NonNull EditText feede22Txt, @NonNull EditText feede23Txt, @NonNull EditText feede31Txt,
      @NonNull EditText feede32Txt, @NonNull EditText feede33Txt, @NonNull EditText feede41Txt,
      @NonNull EditText feede42Txt, @NonNull EditText feede43Txt, @NonNull TextView feeds11Txt,
      @NonNull TextView feeds12Txt, @NonNull TextView feeds13Txt, @NonNull TextView feeds21Txt,
      @NonNull TextView feeds22Txt, @NonNull TextView feeds23Txt, @NonNull TextView feeds31Txt,
      @NonNull TextView feeds32Txt, @NonNull TextView feeds33Txt, @NonNull TextView feeds41Txt,
      @NonNull TextView feeds42Txt, @NonNull TextView feeds43Txt, @NonNull EditText quantity11Txt,
      @NonNull EditText quantity12Txt, @NonNull EditText quantity13Txt,
      @NonNull EditText quantity21Txt, @NonNull EditText quantity22Txt,
      @NonNull EditText quantity23Txt, @NonNull EditText quantity31Txt,
      @NonNull EditText quantity32Txt, @NonNull EditText quantity33Txt,
      @NonNull EditText quantity41Txt, @NonNull EditText quantity42Txt,
      @NonNull EditText quantity43Txt, @NonNull EditText radus11Txt, @NonNull EditText radus12Txt,
      @NonNull EditText radus13Txt, @NonNull EditText radus21Txt, @NonNull EditText radus22Txt,
      @NonNull EditText radus23Txt, @NonNull EditText radus31Txt, @NonNull EditText radus32Txt,
      @NonNull EditText radus33Txt, @NonNull EditText radus41Txt, @NonNull EditText radus42Txt,
      @NonNull EditText radus43Txt) {
    // Every final field must be assigned exactly once here or the class does not compile. Adding a
    // view means adding a field, a constructor parameter, an assignment and a lookup in bind
    // together.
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
    // The flipper sits between the LinearLayouts and the buttons in both the parameter list and
    // the lookup order, and bind's call has to pass it in that same position.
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
    this.feede11Txt = feede11Txt;
    this.feede12Txt = feede12Txt;
    this.feede13Txt = feede13Txt;
    this.feede21Txt = feede21Txt;
    this.feede22Txt = feede22Txt;
    this.feede23Txt = feede23Txt;
    this.feede31Txt = feede31Txt;
    this.feede32Txt = feede32Txt;
    this.feede33Txt = feede33Txt;
    this.feede41Txt = feede41Txt;
    this.feede42Txt = feede42Txt;
    this.feede43Txt = feede43Txt;
    this.feeds11Txt = feeds11Txt;
    this.feeds12Txt = feeds12Txt;
    this.feeds13Txt = feeds13Txt;
    this.feeds21Txt = feeds21Txt;
    this.feeds22Txt = feeds22Txt;
    this.feeds23Txt = feeds23Txt;
    this.feeds31Txt = feeds31Txt;
    this.feeds32Txt = feeds32Txt;
    this.feeds33Txt = feeds33Txt;
    this.feeds41Txt = feeds41Txt;
    this.feeds42Txt = feeds42Txt;
    this.feeds43Txt = feeds43Txt;
    this.quantity11Txt = quantity11Txt;
    this.quantity12Txt = quantity12Txt;
    this.quantity13Txt = quantity13Txt;
    this.quantity21Txt = quantity21Txt;
    this.quantity22Txt = quantity22Txt;
    this.quantity23Txt = quantity23Txt;
    this.quantity31Txt = quantity31Txt;
    this.quantity32Txt = quantity32Txt;
    this.quantity33Txt = quantity33Txt;
    this.quantity41Txt = quantity41Txt;
    this.quantity42Txt = quantity42Txt;
    this.quantity43Txt = quantity43Txt;
    this.radus11Txt = radus11Txt;
    this.radus12Txt = radus12Txt;
    this.radus13Txt = radus13Txt;
    this.radus21Txt = radus21Txt;
    this.radus22Txt = radus22Txt;
    this.radus23Txt = radus23Txt;
    this.radus31Txt = radus31Txt;
    this.radus32Txt = radus32Txt;
    this.radus33Txt = radus33Txt;
    this.radus41Txt = radus41Txt;
    this.radus42Txt = radus42Txt;
    // The last of the 82 assignments: 81 views plus the root.
    this.radus43Txt = radus43Txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was given to bind, typed as ConstraintLayout through a covariant
    // override of ViewBinding.getRoot, so it can be handed to setContentView or added to another
    // parent as a whole.
    return rootView;
  }

  @NonNull
  public static ActivityFeedertiming2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater builds no LayoutParams for the root from its
    // layout attributes, and the returned tree is attached to nothing until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedertiming2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when attachToParent is true, so that inflate
    // returns the layout's own root rather than the parent. The parent is still passed so
    // LayoutInflater can build LayoutParams for the root from its layout attributes.
    View root = inflater.inflate(R.layout.activity_feedertiming2, parent, false);
    // Attaching is done by hand after inflating. A caller passing true must also pass a non-null
    // parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks any expected id fails with the
    // NullPointerException thrown at the end of bind.
    return bind(root);
  }

  /**
   * Accepts a view tree from any source and looks up each child view by id with findViewById,
   * which searches the view itself and all its descendants. It returns only when every view is
   * found and otherwise throws before any binding object exists, so a caller never receives a
   * partly filled instance.
   */
  @NonNull
  public static ActivityFeedertiming2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code
    // after the block, with no flag or nested ifs. Control can leave the block without returning
    // only through a break.
    missingId: {
      // Lookups run in field order: the LinearLayouts, the flipper, the Cancel buttons and then
      // the OK buttons, followed by the check, feede, feeds, quantity and radus views. If both
      // check2_1 and radus1_1Txt were absent, the error would name check2_1, because it is looked
      // up first.
      id = R.id.LL_timing1_1;
      // findViewById is generic, so its result is cast to LinearLayout at this assignment. A view
      // of an unrelated class under this id throws ClassCastException instead of reaching the null
      // check.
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

      // A null here means no view under rootView carries this id. That also happens when the id
      // exists in the app's resources but belongs to a different layout.
      id = R.id.ViewFlipper01;
      ViewFlipper ViewFlipper01 = rootView.findViewById(id);
      if (ViewFlipper01 == null) {
        break missingId;
      }

      // With every button absent, the reported id is btn_timing_cancel_1, because the Cancel
      // lookups come before the OK lookups.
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

      // Each check repeats the same pattern: record the id, look it up, and break on null. Later
      // lookups are skipped once one of them fails.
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

      // From here on, each group of twelve runs from index 1_1 to 4_3, with the first digit
      // changing slowest: 1_1, 1_2, 1_3, 2_1 and so on.
      id = R.id.feede1_1Txt;
      EditText feede11Txt = rootView.findViewById(id);
      if (feede11Txt == null) {
        break missingId;
      }

      id = R.id.feede1_2Txt;
      EditText feede12Txt = rootView.findViewById(id);
      if (feede12Txt == null) {
        break missingId;
      }

      id = R.id.feede1_3Txt;
      EditText feede13Txt = rootView.findViewById(id);
      if (feede13Txt == null) {
        break missingId;
      }

      id = R.id.feede2_1Txt;
      EditText feede21Txt = rootView.findViewById(id);
      if (feede21Txt == null) {
        break missingId;
      }

      id = R.id.feede2_2Txt;
      EditText feede22Txt = rootView.findViewById(id);
      if (feede22Txt == null) {
        break missingId;
      }

      id = R.id.feede2_3Txt;
      EditText feede23Txt = rootView.findViewById(id);
      if (feede23Txt == null) {
        break missingId;
      }

      id = R.id.feede3_1Txt;
      EditText feede31Txt = rootView.findViewById(id);
      if (feede31Txt == null) {
        break missingId;
      }

      id = R.id.feede3_2Txt;
      EditText feede32Txt = rootView.findViewById(id);
      if (feede32Txt == null) {
        break missingId;
      }

      id = R.id.feede3_3Txt;
      EditText feede33Txt = rootView.findViewById(id);
      if (feede33Txt == null) {
        break missingId;
      }

      id = R.id.feede4_1Txt;
      EditText feede41Txt = rootView.findViewById(id);
      if (feede41Txt == null) {
        break missingId;
      }

      id = R.id.feede4_2Txt;
      EditText feede42Txt = rootView.findViewById(id);
      if (feede42Txt == null) {
        break missingId;
      }

      id = R.id.feede4_3Txt;
      EditText feede43Txt = rootView.findViewById(id);
      if (feede43Txt == null) {
        break missingId;
      }

      // These lookups assign to TextView, so an EditText placed under these ids in the layout
      // would still be accepted, since EditText extends TextView.
      id = R.id.feeds1_1Txt;
      TextView feeds11Txt = rootView.findViewById(id);
      if (feeds11Txt == null) {
        break missingId;
      }

      id = R.id.feeds1_2Txt;
      TextView feeds12Txt = rootView.findViewById(id);
      if (feeds12Txt == null) {
        break missingId;
      }

      id = R.id.feeds1_3Txt;
      TextView feeds13Txt = rootView.findViewById(id);
      if (feeds13Txt == null) {
        break missingId;
      }

      id = R.id.feeds2_1Txt;
      TextView feeds21Txt = rootView.findViewById(id);
      if (feeds21Txt == null) {
        break missingId;
      }

      id = R.id.feeds2_2Txt;
      TextView feeds22Txt = rootView.findViewById(id);
      if (feeds22Txt == null) {
        break missingId;
      }

      id = R.id.feeds2_3Txt;
      TextView feeds23Txt = rootView.findViewById(id);
      if (feeds23Txt == null) {
        break missingId;
      }

      id = R.id.feeds3_1Txt;
      TextView feeds31Txt = rootView.findViewById(id);
      if (feeds31Txt == null) {
        break missingId;
      }

      id = R.id.feeds3_2Txt;
      TextView feeds32Txt = rootView.findViewById(id);
      if (feeds32Txt == null) {
        break missingId;
      }

      id = R.id.feeds3_3Txt;
      TextView feeds33Txt = rootView.findViewById(id);
      if (feeds33Txt == null) {
        break missingId;
      }

      id = R.id.feeds4_1Txt;
      TextView feeds41Txt = rootView.findViewById(id);
      if (feeds41Txt == null) {
        break missingId;
      }

      id = R.id.feeds4_2Txt;
      TextView feeds42Txt = rootView.findViewById(id);
      if (feeds42Txt == null) {
        break missingId;
      }

      id = R.id.feeds4_3Txt;
      TextView feeds43Txt = rootView.findViewById(id);
      if (feeds43Txt == null) {
        break missingId;
      }

      // The quantity views are bound as EditText, so a plain TextView under these ids would throw
      // ClassCastException at the assignment.
      id = R.id.quantity1_1Txt;
      EditText quantity11Txt = rootView.findViewById(id);
      if (quantity11Txt == null) {
        break missingId;
      }

      id = R.id.quantity1_2Txt;
      EditText quantity12Txt = rootView.findViewById(id);
      if (quantity12Txt == null) {
        break missingId;
      }

      id = R.id.quantity1_3Txt;
      EditText quantity13Txt = rootView.findViewById(id);
      if (quantity13Txt == null) {
        break missingId;
      }

      id = R.id.quantity2_1Txt;
      EditText quantity21Txt = rootView.findViewById(id);
      if (quantity21Txt == null) {
        break missingId;
      }

      id = R.id.quantity2_2Txt;
      EditText quantity22Txt = rootView.findViewById(id);
      if (quantity22Txt == null) {
        break missingId;
      }

      id = R.id.quantity2_3Txt;
      EditText quantity23Txt = rootView.findViewById(id);
      if (quantity23Txt == null) {
        break missingId;
      }

      id = R.id.quantity3_1Txt;
      EditText quantity31Txt = rootView.findViewById(id);
      if (quantity31Txt == null) {
        break missingId;
      }

      id = R.id.quantity3_2Txt;
      EditText quantity32Txt = rootView.findViewById(id);
      if (quantity32Txt == null) {
        break missingId;
      }

      id = R.id.quantity3_3Txt;
      EditText quantity33Txt = rootView.findViewById(id);
      if (quantity33Txt == null) {
        break missingId;
      }

      id = R.id.quantity4_1Txt;
      EditText quantity41Txt = rootView.findViewById(id);
      if (quantity41Txt == null) {
        break missingId;
      }

      id = R.id.quantity4_2Txt;
      EditText quantity42Txt = rootView.findViewById(id);
      if (quantity42Txt == null) {
        break missingId;
      }

      id = R.id.quantity4_3Txt;
      EditText quantity43Txt = rootView.findViewById(id);
      if (quantity43Txt == null) {
        break missingId;
      }

      // The radus lookups repeat the feede and quantity pattern: twelve EditText views, with the
      // id's underscore dropped in the local name.
      id = R.id.radus1_1Txt;
      EditText radus11Txt = rootView.findViewById(id);
      if (radus11Txt == null) {
        break missingId;
      }

      id = R.id.radus1_2Txt;
      EditText radus12Txt = rootView.findViewById(id);
      if (radus12Txt == null) {
        break missingId;
      }

      id = R.id.radus1_3Txt;
      EditText radus13Txt = rootView.findViewById(id);
      if (radus13Txt == null) {
        break missingId;
      }

      id = R.id.radus2_1Txt;
      EditText radus21Txt = rootView.findViewById(id);
      if (radus21Txt == null) {
        break missingId;
      }

      id = R.id.radus2_2Txt;
      EditText radus22Txt = rootView.findViewById(id);
      if (radus22Txt == null) {
        break missingId;
      }

      id = R.id.radus2_3Txt;
      EditText radus23Txt = rootView.findViewById(id);
      if (radus23Txt == null) {
        break missingId;
      }

      id = R.id.radus3_1Txt;
      EditText radus31Txt = rootView.findViewById(id);
      if (radus31Txt == null) {
        break missingId;
      }

      id = R.id.radus3_2Txt;
      EditText radus32Txt = rootView.findViewById(id);
      if (radus32Txt == null) {
        break missingId;
      }

      id = R.id.radus3_3Txt;
      EditText radus33Txt = rootView.findViewById(id);
      if (radus33Txt == null) {
        break missingId;
      }

      id = R.id.radus4_1Txt;
      EditText radus41Txt = rootView.findViewById(id);
      if (radus41Txt == null) {
        break missingId;
      }

      id = R.id.radus4_2Txt;
      EditText radus42Txt = rootView.findViewById(id);
      if (radus42Txt == null) {
        break missingId;
      }

      // This is the final lookup. Reaching the return below means all 81 references are non-null,
      // which is what the @NonNull annotations on the fields depend on.
      id = R.id.radus4_3Txt;
      EditText radus43Txt = rootView.findViewById(id);
      if (radus43Txt == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has passed, so a root
      // of another class throws ClassCastException at this point. The arguments are positional and
      // must follow the constructor's parameter order exactly.
      return new ActivityFeedertiming2Binding((ConstraintLayout) rootView, LLTiming11, LLTiming12,
          LLTiming13, LLTiming21, LLTiming22, LLTiming23, LLTiming31, LLTiming32, LLTiming33,
          LLTiming41, LLTiming42, LLTiming43, ViewFlipper01, btnTimingCancel1, btnTimingCancel2,
          btnTimingCancel3, btnTimingCancel4, btnTimingOk1, btnTimingOk2, btnTimingOk3,
          btnTimingOk4, check11, check12, check13, check21, check22, check23, check31, check32,
          check33, check41, check42, check43, feede11Txt, feede12Txt, feede13Txt, feede21Txt,
          feede22Txt, feede23Txt, feede31Txt, feede32Txt, feede33Txt, feede41Txt, feede42Txt,
          feede43Txt, feeds11Txt, feeds12Txt, feeds13Txt, feeds21Txt, feeds22Txt, feeds23Txt,
          feeds31Txt, feeds32Txt, feeds33Txt, feeds41Txt, feeds42Txt, feeds43Txt, quantity11Txt,
          quantity12Txt, quantity13Txt, quantity21Txt, quantity22Txt, quantity23Txt, quantity31Txt,
          quantity32Txt, quantity33Txt, quantity41Txt, quantity42Txt, quantity43Txt, radus11Txt,
          radus12Txt, radus13Txt, radus21Txt, radus22Txt, radus23Txt, radus31Txt, radus32Txt,
          radus33Txt, radus41Txt, radus42Txt, radus43Txt);
    }
    // Runs only after a break. At that point id holds the last id assigned, which is the one whose
    // lookup returned null. getResourceName turns it into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers need no null check on the result. When only
    // check2_1 is absent, for example, the message ends with id/check2_1.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
