/*
 * Binds the activity_snlist layout to seven buttons and a ListView under a ConstraintLayout root.
 * Both inflate overloads inflate the layout and pass its root to bind. bind resolves each of the
 * eight ids in field order and constructs the binding only when all are present, so a live
 * instance has no null field. The first missing id ends the lookups and is named in a
 * NullPointerException.
 */
package com.zalnetec.qiandi.pondsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnetec.qiandi.pondsystem.R;

public final class ActivitySnlistBinding implements ViewBinding {
  /**
   * Comes from bind's cast of the supplied root, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddSn;

  /**
   * Found under R.id.btn_changePone; the field keeps that spelling.
   */
  @NonNull
  public final Button btnChangePone;

  @NonNull
  public final Button btnChangePwd;

  /**
   * The ids btn_CloseAll and btn_OpenAll keep their capitals, and camel-case conversion gives
   * btnCloseAll and btnOpenAll.
   */
  @NonNull
  public final Button btnCloseAll;

  @NonNull
  public final Button btnEnterPond;

  @NonNull
  public final Button btnOpenAll;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final ListView snlist;

  private ActivitySnlistBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddSn,
      @NonNull Button btnChangePone, @NonNull Button btnChangePwd, @NonNull Button btnCloseAll,
      @NonNull Button btnEnterPond, @NonNull Button btnOpenAll, @NonNull Button btnRestore,
      @NonNull ListView snlist) {
    this.rootView = rootView;
    this.btnAddSn = btnAddSn;
    this.btnChangePone = btnChangePone;
    this.btnChangePwd = btnChangePwd;
    this.btnCloseAll = btnCloseAll;
    this.btnEnterPond = btnEnterPond;
    this.btnOpenAll = btnOpenAll;
    this.btnRestore = btnRestore;
    this.snlist = snlist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySnlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root carries no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, never by the inflater. A true attachToParent
   * therefore requires a non-null parent.
   */
  @NonNull
  public static ActivitySnlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_snlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySnlistBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // findViewById searches rootView and its descendants. The eight ids are tried in field order,
    // and the first null stops the rest.
    missingId: {
      id = R.id.btn_add_sn;
      Button btnAddSn = rootView.findViewById(id);
      if (btnAddSn == null) {
        break missingId;
      }

      id = R.id.btn_changePone;
      Button btnChangePone = rootView.findViewById(id);
      if (btnChangePone == null) {
        break missingId;
      }

      id = R.id.btn_changePwd;
      Button btnChangePwd = rootView.findViewById(id);
      if (btnChangePwd == null) {
        break missingId;
      }

      id = R.id.btn_CloseAll;
      Button btnCloseAll = rootView.findViewById(id);
      if (btnCloseAll == null) {
        break missingId;
      }

      id = R.id.btn_enter_pond;
      Button btnEnterPond = rootView.findViewById(id);
      if (btnEnterPond == null) {
        break missingId;
      }

      id = R.id.btn_OpenAll;
      Button btnOpenAll = rootView.findViewById(id);
      if (btnOpenAll == null) {
        break missingId;
      }

      id = R.id.btn_restore;
      Button btnRestore = rootView.findViewById(id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.snlist;
      ListView snlist = rootView.findViewById(id);
      if (snlist == null) {
        break missingId;
      }

      // Reached only once all eight views are found.
      return new ActivitySnlistBinding((ConstraintLayout) rootView, btnAddSn, btnChangePone,
          btnChangePwd, btnCloseAll, btnEnterPond, btnOpenAll, btnRestore, snlist);
    }
    // If, say, the first four buttons resolve but btn_enter_pond does not, id holds
    // R.id.btn_enter_pond and its resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
