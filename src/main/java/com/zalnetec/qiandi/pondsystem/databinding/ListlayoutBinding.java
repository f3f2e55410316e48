/*
 * Gives typed access to the listlayout tree: twelve child views under a root LinearLayout, made up
 * of nine TextViews, two Buttons and a nested LinearLayout. inflate builds the tree from the
 * layout resource, optionally attaches it to a parent, and passes it to bind. bind looks up all
 * twelve IDs in a fixed order and returns an instance only if each is found, so every field is
 * non-null afterward.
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

public final class ListlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names match the layout IDs as written, including the capitalised GC, O2, RYStatus and
   * Temp.
   */
  @NonNull
  public final TextView GC;

  @NonNull
  public final TextView O2;

  @NonNull
  public final TextView RYStatus;

  @NonNull
  public final TextView Temp;

  /**
   * A nested LinearLayout, distinct from rootView; getRoot never returns it.
   */
  @NonNull
  public final LinearLayout pondBack;

  @NonNull
  public final TextView pondSn;

  @NonNull
  public final Button pondedit;

  @NonNull
  public final TextView pondmode;

  @NonNull
  public final TextView pondname;

  @NonNull
  public final TextView pondnum;

  @NonNull
  public final Button pondset;

  @NonNull
  public final TextView quality;

  /**
   * Twelve views of three types, passed in the exact order bind resolves them. Adjacent same-type
   * arguments would still compile if swapped.
   */
  private ListlayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView GC,
      @NonNull TextView O2, @NonNull TextView RYStatus, @NonNull TextView Temp,
      @NonNull LinearLayout pondBack, @NonNull TextView pondSn, @NonNull Button pondedit,
      @NonNull TextView pondmode, @NonNull TextView pondname, @NonNull TextView pondnum,
      @NonNull Button pondset, @NonNull TextView quality) {
    this.rootView = rootView;
    this.GC = GC;
    this.O2 = O2;
    this.RYStatus = RYStatus;
    this.Temp = Temp;
    this.pondBack = pondBack;
    this.pondSn = pondSn;
    this.pondedit = pondedit;
    this.pondmode = pondmode;
    this.pondname = pondname;
    this.pondnum = pondnum;
    this.pondset = pondset;
    this.quality = quality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so the attachToParent flag alone decides below whether the root
    // joins parent.
    View root = inflater.inflate(R.layout.listlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListlayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first four IDs are checked before pond_back. A tree lacking Temp and pondset breaks at
    // Temp, the fourth lookup, and reports only that ID.
    missingId: {
      id = R.id.GC;
      TextView GC = rootView.findViewById(id);
      if (GC == null) {
        break missingId;
      }

      id = R.id.O2;
      TextView O2 = rootView.findViewById(id);
      if (O2 == null) {
        break missingId;
      }

      id = R.id.RYStatus;
      TextView RYStatus = rootView.findViewById(id);
      if (RYStatus == null) {
        break missingId;
      }

      id = R.id.Temp;
      TextView Temp = rootView.findViewById(id);
      if (Temp == null) {
        break missingId;
      }

      id = R.id.pond_back;
      // pond_back must be a LinearLayout. If the view with this ID has another type, the
      // assignment throws ClassCastException rather than breaking to the error below.
      LinearLayout pondBack = rootView.findViewById(id);
      if (pondBack == null) {
        break missingId;
      }

      id = R.id.pondSn;
      TextView pondSn = rootView.findViewById(id);
      if (pondSn == null) {
        break missingId;
      }

      id = R.id.pondedit;
      Button pondedit = rootView.findViewById(id);
      if (pondedit == null) {
        break missingId;
      }

      id = R.id.pondmode;
      TextView pondmode = rootView.findViewById(id);
      if (pondmode == null) {
        break missingId;
      }

      id = R.id.pondname;
      TextView pondname = rootView.findViewById(id);
      if (pondname == null) {
        break missingId;
      }

      id = R.id.pondnum;
      TextView pondnum = rootView.findViewById(id);
      if (pondnum == null) {
        break missingId;
      }

      id = R.id.pondset;
      Button pondset = rootView.findViewById(id);
      if (pondset == null) {
        break missingId;
      }

      id = R.id.quality;
      TextView quality = rootView.findViewById(id);
      if (quality == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null views.
      return new ListlayoutBinding((LinearLayout) rootView, GC, O2, RYStatus, Temp, pondBack, pondSn,
          pondedit, pondmode, pondname, pondnum, pondset, quality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
