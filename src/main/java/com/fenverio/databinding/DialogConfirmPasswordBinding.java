/*
 * Binds the dialog_confirm_password layout, exposing its LinearLayout root plus a delete button, a
 * password EditText and a close ImageView. bind looks the three up in that order and throws on the
 * first missing one. The inflate overloads inflate the layout and then call bind, so a binding is
 * only ever returned with all three views present.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class DialogConfirmPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final ImageView ivClose;

    /**
     * Private: instances come only from bind, after every lookup returned a view.
     */
    private DialogConfirmPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
                                         @NonNull EditText etPassword, @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.etPassword = etPassword;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, if given, only shapes the layout parameters during inflation; the root is added to
     * it afterwards only when attachToParent is true.
     */
    @NonNull
    public static DialogConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_confirm_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmPasswordBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Lookup order decides the error: if both et_password and iv_close are missing, the
        // message names et_password, because the block breaks there before iv_close is tried.
        missingId: {
            id = R.id.btn_delete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            return new DialogConfirmPasswordBinding((LinearLayout) rootView, btnDelete, etPassword,
                    ivClose);
        }
        // Builds a readable name from the failing id, so the exception text identifies which of
        // the three views the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
