/*
 * Binds the activity_payment layout, whose root is a LinearLayout, to eight typed fields: three
 * buttons, four radio buttons and one text view. Both inflate overloads lead into bind, which
 * resolves every id in a fixed order and constructs the instance only when none is missing. As a
 * result, the public fields are never null on a built object. A layout missing any of the eight
 * ids makes bind throw instead of returning a partly filled binding.
 */
package com.zalnetec.qiandi.pondsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnetec.qiandi.pondsystem.R;

public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so this type must match the layout's root element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAlipay;

  @NonNull
  public final Button btnTencentpay;

  @NonNull
  public final Button btnUnionpay;

  /**
   * The four radio buttons come from ids rdo_payrule1 to rdo_payrule4. This class only fetches
   * them and does nothing with their checked state.
   */
  @NonNull
  public final RadioButton rdoPayrule1;

  @NonNull
  public final RadioButton rdoPayrule2;

  @NonNull
  public final RadioButton rdoPayrule3;

  @NonNull
  public final RadioButton rdoPayrule4;

  @NonNull
  public final TextView textPayrule;

  private ActivityPaymentBinding(@NonNull LinearLayout rootView, @NonNull Button btnAlipay,
      @NonNull Button btnTencentpay, @NonNull Button btnUnionpay,
      @NonNull RadioButton rdoPayrule1, @NonNull RadioButton rdoPayrule2,
      @NonNull RadioButton rdoPayrule3, @NonNull RadioButton rdoPayrule4,
      @NonNull TextView textPayrule) {
    this.rootView = rootView;
    this.btnAlipay = btnAlipay;
    this.btnTencentpay = btnTencentpay;
    this.btnUnionpay = btnUnionpay;
    this.rdoPayrule1 = rdoPayrule1;
    this.rdoPayrule2 = rdoPayrule2;
    this.rdoPayrule3 = rdoPayrule3;
    this.rdoPayrule4 = rdoPayrule4;
    this.textPayrule = textPayrule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root has no parent layout params and stays
   * detached.
   */
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; addView is called separately when attachToParent
   * is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Ids are tried in field order, and the first null lookup skips all the rest.
    missingId: {
      id = R.id.btn_alipay;
      Button btnAlipay = rootView.findViewById(id);
      if (btnAlipay == null) {
        break missingId;
      }

      id = R.id.btn_tencentpay;
      Button btnTencentpay = rootView.findViewById(id);
      if (btnTencentpay == null) {
        break missingId;
      }

      id = R.id.btn_unionpay;
      Button btnUnionpay = rootView.findViewById(id);
      if (btnUnionpay == null) {
        break missingId;
      }

      id = R.id.rdo_payrule1;
      RadioButton rdoPayrule1 = rootView.findViewById(id);
      if (rdoPayrule1 == null) {
        break missingId;
      }

      id = R.id.rdo_payrule2;
      RadioButton rdoPayrule2 = rootView.findViewById(id);
      if (rdoPayrule2 == null) {
        break missingId;
      }

      id = R.id.rdo_payrule3;
      RadioButton rdoPayrule3 = rootView.findViewById(id);
      if (rdoPayrule3 == null) {
        break missingId;
      }

      id = R.id.rdo_payrule4;
      RadioButton rdoPayrule4 = rootView.findViewById(id);
      if (rdoPayrule4 == null) {
        break missingId;
      }

      id = R.id.text_payrule;
      TextView textPayrule = rootView.findViewById(id);
      if (textPayrule == null) {
        break missingId;
      }

      // All eight views were found, so the constructor receives only non-null references.
      return new ActivityPaymentBinding((LinearLayout) rootView, btnAlipay, btnTencentpay,
          btnUnionpay, rdoPayrule1, rdoPayrule2, rdoPayrule3, rdoPayrule4, textPayrule);
    }
    // For example, if the three buttons are found but rdo_payrule1 is not, id is R.id.rdo_payrule1
    // here and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
