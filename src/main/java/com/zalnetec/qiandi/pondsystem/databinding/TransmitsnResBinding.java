/*
 * Gives typed access to the four views of the transmitsn_res layout: two buttons, a spinner and a
 * text view. inflate builds the view tree and hands it to bind. bind finds each view by ID and
 * either returns a binding holding all of them or throws with the name of the first missing ID.
 * getRoot returns the outer LinearLayout.
 */
package com.zalnetec.qiandi.pondsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnetec.qiandi.pondsystem.R;

public final class TransmitsnResBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnTranssn;

    @NonNull
    public final Button btnTranssnCancel;

    @NonNull
    public final Spinner spinTransgprssn;

    @NonNull
    public final TextView textTranstip;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private TransmitsnResBinding(@NonNull LinearLayout rootView, @NonNull Button btnTranssn,
            @NonNull Button btnTranssnCancel, @NonNull Spinner spinTransgprssn,
            @NonNull TextView textTranstip) {
        this.rootView = rootView;
        this.btnTranssn = btnTranssn;
        this.btnTranssnCancel = btnTranssnCancel;
        this.spinTransgprssn = spinTransgprssn;
        this.textTranstip = textTranstip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is neither attached nor given parent-based layout
     * parameters.
     */
    @NonNull
    public static TransmitsnResBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransmitsnResBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching sets suitable layout parameters. The explicit
        // addView then attaches only when asked, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.transmitsn_res, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks btn_transsn, btn_transsn_cancel, spin_transgprssn and text_transtip in that order.
     * Example: if both buttons exist but the spinner does not, id holds R.id.spin_transgprssn at
     * the break, the message names it, and the buttons already found are dropped.
     */
    @NonNull
    public static TransmitsnResBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.btn_transsn;
            Button btnTranssn = rootView.findViewById(id);
            if (btnTranssn == null) {
                break missingId;
            }

            id = R.id.btn_transsn_cancel;
            Button btnTranssnCancel = rootView.findViewById(id);
            if (btnTranssnCancel == null) {
                break missingId;
            }

            id = R.id.spin_transgprssn;
            Spinner spinTransgprssn = rootView.findViewById(id);
            if (spinTransgprssn == null) {
                break missingId;
            }

            id = R.id.text_transtip;
            TextView textTranstip = rootView.findViewById(id);
            if (textTranstip == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. The cast requires the layout's root to
            // be a LinearLayout.
            return new TransmitsnResBinding((LinearLayout) rootView, btnTranssn, btnTranssnCancel,
                    spinTransgprssn, textTranstip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
