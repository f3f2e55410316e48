/*
 * Binds the activity_pondlist layout to a button, a ListView and a title TextView under a
 * ConstraintLayout root. The inflate overloads create the view tree and pass it to bind. bind
 * checks the three ids in order and builds the instance only when all are present; otherwise it
 * throws, naming the first missing id.
 */
package com.zalnetec.qiandi.pondsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnetec.qiandi.pondsystem.R;

public final class ActivityPondlistBinding implements ViewBinding {
  /**
   * Set from bind's cast of the given root, so the layout's root must be a ConstraintLayout or
   * bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddPond;

  @NonNull
  public final ListView pondlist;

  @NonNull
  public final TextView pondtitle;

  private ActivityPondlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddPond, @NonNull ListView pondlist, @NonNull TextView pondtitle) {
    this.rootView = rootView;
    this.btnAddPond = btnAddPond;
    this.pondlist = pondlist;
    this.pondtitle = pondtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static ActivityPondlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by addView afterwards only when asked. A true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityPondlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pondlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPondlistBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Lookups search the whole tree under rootView and stop at the first id that yields null.
    missingId: {
      id = R.id.btn_add_pond;
      Button btnAddPond = rootView.findViewById(id);
      if (btnAddPond == null) {
        break missingId;
      }

      id = R.id.pondlist;
      ListView pondlist = rootView.findViewById(id);
      if (pondlist == null) {
        break missingId;
      }

      id = R.id.pondtitle;
      TextView pondtitle = rootView.findViewById(id);
      if (pondtitle == null) {
        break missingId;
      }

      // Reached only after all three lookups found their view.
      return new ActivityPondlistBinding((ConstraintLayout) rootView, btnAddPond, pondlist,
          pondtitle);
    }
    // id holds the failed lookup. If btn_add_pond resolves but pondlist does not, this names
    // R.id.pondlist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
