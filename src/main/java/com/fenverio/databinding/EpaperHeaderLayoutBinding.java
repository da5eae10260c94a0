/*
 * Binds the epaper_header_layout, whose MaterialCardView root contains an ImageView iv and two
 * TextViews, tvHeader and tvHeaderSeeALl. Both inflate overloads end in bind. bind looks the three
 * views up in that order and throws naming the first missing id, otherwise it builds the binding
 * with the card as root.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenverio.R;

public final class EpaperHeaderLayoutBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvHeaderSeeALl;

    /**
     * Instances exist only through bind, and bind calls this only once iv, tvHeader and
     * tvHeaderSeeALl have all been found.
     */
    private EpaperHeaderLayoutBinding(@NonNull MaterialCardView rootView, @NonNull ImageView iv,
                                      @NonNull TextView tvHeader, @NonNull TextView tvHeaderSeeALl) {
        this.rootView = rootView;
        this.iv = iv;
        this.tvHeader = tvHeader;
        this.tvHeaderSeeALl = tvHeaderSeeALl;
    }

    /**
     * Returns the card itself, typed as MaterialCardView so callers can use card-specific methods
     * without a cast.
     */
    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static EpaperHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent for layout parameters but never attaches. Attaching is a separate
     * addView step, so the returned binding always wraps the card root.
     */
    @NonNull
    public static EpaperHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.epaper_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EpaperHeaderLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // If iv and tvHeader are found but tvHeaderSeeALl is not, the block breaks at the third
        // check and the exception names tvHeaderSeeALl.
        missingId: {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tvHeaderSeeALl;
            TextView tvHeaderSeeALl = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderSeeALl == null) {
                break missingId;
            }

            return new EpaperHeaderLayoutBinding((MaterialCardView) rootView, iv, tvHeader,
                    tvHeaderSeeALl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
