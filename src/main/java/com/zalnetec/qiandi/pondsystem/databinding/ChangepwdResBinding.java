/*
 * Exposes the changepwd_res layout through typed fields: two Buttons and three EditTexts beneath a
 * root LinearLayout. A caller gets an instance by inflating the layout or by binding an already
 * inflated tree. Either way, bind resolves all five views and only then calls the private
 * constructor, so the fields are complete and final for the object's life.
 */
package com.zalnetec.qiandi.pondsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnetec.qiandi.pondsystem.R;

public final class ChangepwdResBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangePwd;

  @NonNull
  public final Button btnChangePwdCancel;

  @NonNull
  public final EditText textNew;

  @NonNull
  public final EditText textNewAg;

  @NonNull
  public final EditText textOld;

  private ChangepwdResBinding(@NonNull LinearLayout rootView, @NonNull Button btnChangePwd,
      @NonNull Button btnChangePwdCancel, @NonNull EditText textNew, @NonNull EditText textNewAg,
      @NonNull EditText textOld) {
    this.rootView = rootView;
    this.btnChangePwd = btnChangePwd;
    this.btnChangePwdCancel = btnChangePwdCancel;
    this.textNew = textNew;
    this.textNewAg = textNewAg;
    this.textOld = textOld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangepwdResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangepwdResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.changepwd_res, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangepwdResBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block ends only by the return or a break. After any break, control reaches the throw
    // with id holding the ID of the first view not found, e.g. text_new_ag when text_new exists
    // but text_new_ag does not.
    missingId: {
      id = R.id.btn_changePwd;
      Button btnChangePwd = rootView.findViewById(id);
      if (btnChangePwd == null) {
        break missingId;
      }

      id = R.id.btn_changePwd_cancel;
      Button btnChangePwdCancel = rootView.findViewById(id);
      if (btnChangePwdCancel == null) {
        break missingId;
      }

      id = R.id.text_new;
      EditText textNew = rootView.findViewById(id);
      if (textNew == null) {
        break missingId;
      }

      id = R.id.text_new_ag;
      EditText textNewAg = rootView.findViewById(id);
      if (textNewAg == null) {
        break missingId;
      }

      id = R.id.text_old;
      EditText textOld = rootView.findViewById(id);
      if (textOld == null) {
        break missingId;
      }

      return new ChangepwdResBinding((LinearLayout) rootView, btnChangePwd, btnChangePwdCancel,
          textNew, textNewAg, textOld);
    }
    // The String named missingId sits alongside the label of the same name, which Java allows
    // because labels and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
