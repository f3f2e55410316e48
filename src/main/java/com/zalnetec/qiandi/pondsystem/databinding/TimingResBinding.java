/*
 * Gives typed access to the views of the timing_res layout so callers need no repeated lookups.
 * inflate builds the view tree and passes it to bind. bind looks up each required child by ID
 * once, then either returns a binding holding all of them or throws, naming the first ID it could
 * not find. getRoot returns the outer LinearLayout, and every field stays fixed for the life of
 * the object.
 */
package com.zalnetec.qiandi.pondsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnetec.qiandi.pondsystem.R;

public final class TimingResBinding implements ViewBinding {
    /**
     * Outer layout view. bind casts the view it is given to LinearLayout, so a root of any other
     * type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three containers and the e, s and speed fields below come in matching sets numbered 1 to
     * 3, each found by its own ID. Code that handles one set must use the same index across all
     * four groups.
     */
    @NonNull
    public final LinearLayout LLTiming1;

    @NonNull
    public final LinearLayout LLTiming2;

    @NonNull
    public final LinearLayout LLTiming3;

    @NonNull
    public final Button btnTimingCancel;

    @NonNull
    public final Button btnTimingOk;

    @NonNull
    public final EditText e1Txt;

    @NonNull
    public final EditText e2Txt;

    @NonNull
    public final EditText e3Txt;

    @NonNull
    public final EditText s1Txt;

    @NonNull
    public final EditText s2Txt;

    @NonNull
    public final EditText s3Txt;

    @NonNull
    public final Spinner speed1;

    @NonNull
    public final Spinner speed2;

    @NonNull
    public final Spinner speed3;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private TimingResBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LLTiming1,
            @NonNull LinearLayout LLTiming2, @NonNull LinearLayout LLTiming3,
            @NonNull Button btnTimingCancel, @NonNull Button btnTimingOk, @NonNull EditText e1Txt,
            @NonNull EditText e2Txt, @NonNull EditText e3Txt, @NonNull EditText s1Txt,
            @NonNull EditText s2Txt, @NonNull EditText s3Txt, @NonNull Spinner speed1,
            @NonNull Spinner speed2, @NonNull Spinner speed3) {
        this.rootView = rootView;
        this.LLTiming1 = LLTiming1;
        this.LLTiming2 = LLTiming2;
        this.LLTiming3 = LLTiming3;
        this.btnTimingCancel = btnTimingCancel;
        this.btnTimingOk = btnTimingOk;
        this.e1Txt = e1Txt;
        this.e2Txt = e2Txt;
        this.e3Txt = e3Txt;
        this.s1Txt = s1Txt;
        this.s2Txt = s2Txt;
        this.s3Txt = s3Txt;
        this.speed1 = speed1;
        this.speed2 = speed2;
        this.speed3 = speed3;
    }

    /**
     * Returns the same view that was passed to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout parameters and is left
     * unattached. The caller must place it in a hierarchy itself.
     */
    @NonNull
    public static TimingResBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimingResBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout parameters suited
        // to parent while leaving attachment to the next step. attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.timing_res, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the views in declaration order. id is set before each lookup, so when a lookup
     * returns null and breaks out of the block, id still names that view. Example: if LL_timing1
     * is found but LL_timing2 is not, the block exits with id = R.id.LL_timing2 and the message
     * ends with that resource's name. Only the first missing view is reported.
     */
    @NonNull
    public static TimingResBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.LL_timing1;
            LinearLayout LLTiming1 = rootView.findViewById(id);
            if (LLTiming1 == null) {
                break missingId;
            }

            id = R.id.LL_timing2;
            LinearLayout LLTiming2 = rootView.findViewById(id);
            if (LLTiming2 == null) {
                break missingId;
            }

            id = R.id.LL_timing3;
            LinearLayout LLTiming3 = rootView.findViewById(id);
            if (LLTiming3 == null) {
                break missingId;
            }

            id = R.id.btn_timing_cancel;
            Button btnTimingCancel = rootView.findViewById(id);
            if (btnTimingCancel == null) {
                break missingId;
            }

            id = R.id.btn_timing_ok;
            Button btnTimingOk = rootView.findViewById(id);
            if (btnTimingOk == null) {
                break missingId;
            }

            id = R.id.e1Txt;
            EditText e1Txt = rootView.findViewById(id);
            if (e1Txt == null) {
                break missingId;
            }

            id = R.id.e2Txt;
            EditText e2Txt = rootView.findViewById(id);
            if (e2Txt == null) {
                break missingId;
            }

            id = R.id.e3Txt;
            EditText e3Txt = rootView.findViewById(id);
            if (e3Txt == null) {
                break missingId;
            }

            id = R.id.s1Txt;
            EditText s1Txt = rootView.findViewById(id);
            if (s1Txt == null) {
                break missingId;
            }

            id = R.id.s2Txt;
            EditText s2Txt = rootView.findViewById(id);
            if (s2Txt == null) {
                break missingId;
            }

            id = R.id.s3Txt;
            EditText s3Txt = rootView.findViewById(id);
            if (s3Txt == null) {
                break missingId;
            }

            id = R.id.speed1;
            Spinner speed1 = rootView.findViewById(id);
            if (speed1 == null) {
                break missingId;
            }

            id = R.id.speed2;
            Spinner speed2 = rootView.findViewById(id);
            if (speed2 == null) {
                break missingId;
            }

            id = R.id.speed3;
            Spinner speed3 = rootView.findViewById(id);
            if (speed3 == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. The cast assumes the layout's root
            // element is a LinearLayout.
            return new TimingResBinding((LinearLayout) rootView, LLTiming1, LLTiming2, LLTiming3,
                    btnTimingCancel, btnTimingOk, e1Txt, e2Txt, e3Txt, s1Txt, s2Txt, s3Txt, speed1,
                    speed2, speed3);
        }
        // getResourceName turns the numeric ID into its package:type/name form for a readable
        // message. The error is a plain NullPointerException, so callers that want to recover must
        // catch that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
