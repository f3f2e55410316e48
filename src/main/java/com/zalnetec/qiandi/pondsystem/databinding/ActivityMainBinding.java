/*
 * Binds the activity_main layout: a ConstraintLayout root with twelve child views (two EditTexts,
 * three CheckBoxes, three Buttons and four TextViews), found by id and kept in public final
 * fields. Both inflate overloads create the root and pass it to bind, which also works on a view
 * tree that already exists. bind either returns a full binding or throws, and the constructor is
 * private, so no field of an instance is ever null.
 */
package com.zalnetec.qiandi.pondsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnetec.qiandi.pondsystem.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are in alphabetical order by name, and bind looks them up in that same order.
   */
  @NonNull
  public final Button btnAbout;

  @NonNull
  public final CheckBox checkRemember;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText passwdTxt;

  @NonNull
  public final TextView pondtitle;

  @NonNull
  public final CheckBox privatePolice;

  @NonNull
  public final Button register;

  @NonNull
  public final CheckBox selectHost;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtBroadcast;

  @NonNull
  public final EditText usernameTxt;

  /**
   * Private, and called only from bind with every view already checked. Its parameter order must
   * match that call.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAbout,
      @NonNull CheckBox checkRemember, @NonNull Button login, @NonNull EditText passwdTxt,
      @NonNull TextView pondtitle, @NonNull CheckBox privatePolice, @NonNull Button register,
      @NonNull CheckBox selectHost, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView txtBroadcast, @NonNull EditText usernameTxt) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.checkRemember = checkRemember;
    this.login = login;
    this.passwdTxt = passwdTxt;
    this.pondtitle = pondtitle;
    this.privatePolice = privatePolice;
    this.register = register;
    this.selectHost = selectHost;
    this.textView = textView;
    this.textView2 = textView2;
    this.txtBroadcast = txtBroadcast;
    this.usernameTxt = usernameTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root has no parent to take layout parameters
   * from and is not attached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot true would make the inflater return parent, so attaching is done below
    // and bind always receives the new root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each check assigns id before calling findViewById, so a break leaves id pointing at the view
    // that was not found.
    missingId: {
      id = R.id.btn_about;
      Button btnAbout = rootView.findViewById(id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.checkRemember;
      CheckBox checkRemember = rootView.findViewById(id);
      if (checkRemember == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.passwdTxt;
      EditText passwdTxt = rootView.findViewById(id);
      if (passwdTxt == null) {
        break missingId;
      }

      id = R.id.pondtitle;
      TextView pondtitle = rootView.findViewById(id);
      if (pondtitle == null) {
        break missingId;
      }

      id = R.id.privatePolice;
      CheckBox privatePolice = rootView.findViewById(id);
      if (privatePolice == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      id = R.id.selectHost;
      CheckBox selectHost = rootView.findViewById(id);
      if (selectHost == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txt_broadcast;
      TextView txtBroadcast = rootView.findViewById(id);
      if (txtBroadcast == null) {
        break missingId;
      }

      id = R.id.usernameTxt;
      EditText usernameTxt = rootView.findViewById(id);
      if (usernameTxt == null) {
        break missingId;
      }

      // Built only after all twelve lookups succeed. A root that is not a ConstraintLayout fails
      // this cast.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnAbout, checkRemember, login,
          passwdTxt, pondtitle, privatePolice, register, selectHost, textView, textView2,
          txtBroadcast, usernameTxt);
    }
    // Example: a layout without passwdTxt passes the first three lookups, breaks on the fourth,
    // and throws a message ending in :id/passwdTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
