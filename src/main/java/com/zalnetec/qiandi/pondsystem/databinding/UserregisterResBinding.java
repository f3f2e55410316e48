/*
 * Gives typed access to the six views of the userregister_res layout: two buttons and four text
 * inputs. inflate builds the view tree and passes it to bind. bind finds every view by ID and
 * either returns a binding holding them all or throws a NullPointerException naming the first ID
 * it could not find. getRoot returns the outer LinearLayout. The fields are final, so a binding
 * always refers to the views present when bind ran.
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

public final class UserregisterResBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnRegCancel;

    @NonNull
    public final Button btnRegPop;

    @NonNull
    public final EditText textBphone;

    @NonNull
    public final EditText textPassword;

    @NonNull
    public final EditText textPassword1;

    @NonNull
    public final EditText textPhone;

    /**
     * Private, so a binding is only created by bind once none of the views are null.
     */
    private UserregisterResBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegCancel,
            @NonNull Button btnRegPop, @NonNull EditText textBphone, @NonNull EditText textPassword,
            @NonNull EditText textPassword1, @NonNull EditText textPhone) {
        this.rootView = rootView;
        this.btnRegCancel = btnRegCancel;
        this.btnRegPop = btnRegPop;
        this.textBphone = textBphone;
        this.textPassword = textPassword;
        this.textPassword1 = textPassword1;
        this.textPhone = textPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is left unattached and gets no layout parameters from
     * a parent.
     */
    @NonNull
    public static UserregisterResBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserregisterResBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed to the inflater only to shape the root's layout parameters.
        // Attachment happens in the explicit addView, which fails with a null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.userregister_res, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up btn_reg_cancel, btn_reg_pop, text_bphone, text_password, text_password1 and
     * text_phone in that order. Example: if the first three exist but text_password does not, id
     * holds R.id.text_password when the block breaks, so the exception names that view and none
     * after it.
     */
    @NonNull
    public static UserregisterResBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.btn_reg_cancel;
            Button btnRegCancel = rootView.findViewById(id);
            if (btnRegCancel == null) {
                break missingId;
            }

            id = R.id.btn_reg_pop;
            Button btnRegPop = rootView.findViewById(id);
            if (btnRegPop == null) {
                break missingId;
            }

            id = R.id.text_bphone;
            EditText textBphone = rootView.findViewById(id);
            if (textBphone == null) {
                break missingId;
            }

            id = R.id.text_password;
            EditText textPassword = rootView.findViewById(id);
            if (textPassword == null) {
                break missingId;
            }

            id = R.id.text_password1;
            EditText textPassword1 = rootView.findViewById(id);
            if (textPassword1 == null) {
                break missingId;
            }

            id = R.id.text_phone;
            EditText textPhone = rootView.findViewById(id);
            if (textPhone == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The cast assumes the layout root is a
            // LinearLayout.
            return new UserregisterResBinding((LinearLayout) rootView, btnRegCancel, btnRegPop,
                    textBphone, textPassword, textPassword1, textPhone);
        }
        // Converts the numeric ID to its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
