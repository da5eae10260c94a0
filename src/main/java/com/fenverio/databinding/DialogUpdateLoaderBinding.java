/*
 * Binds the dialog_update_loader layout: a LinearLayout root with a logo image, a ProgressBar and
 * a progress TextView. Callers get an instance from bind on an existing view, or from either
 * inflate overload, which inflates the layout and forwards its root to bind. bind resolves
 * imgLogo, progressBar and tvProgress in that order and throws on the first one it cannot find.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class DialogUpdateLoaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvProgress;

    private DialogUpdateLoaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo,
                                      @NonNull ProgressBar progressBar, @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.progressBar = progressBar;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller is responsible for placing
     * getRoot() into a hierarchy.
     */
    @NonNull
    public static DialogUpdateLoaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateLoaderBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_update_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateLoaderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A missing view breaks out of this labelled block to the error path below; the success
        // path never falls through because it returns inside the block.
        missingId: {
            id = R.id.imgLogo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when bind is given a view that is not a
            // LinearLayout, even if all three children exist.
            return new DialogUpdateLoaderBinding((LinearLayout) rootView, imgLogo, progressBar,
                    tvProgress);
        }
        // Only the failure path reaches this line, so the resource-name lookup costs nothing when
        // all three views exist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
