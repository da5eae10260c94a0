/*
 * Gives typed access to the views of the item_games_grid_layout layout, whose root is a CardView.
 * The root is also exposed as the public cardView field, so bind searches for only three children:
 * an ImageView and two TextViews. As in the other holders, inflate delegates to bind, which throws
 * with the first missing id.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class ItemGamesGridLayoutBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * The same object that getRoot returns; bind passes the one root view into both fields.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivGameImage;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvGameType;

    private ItemGamesGridLayoutBinding(@NonNull CardView rootView, @NonNull CardView cardView,
            @NonNull ImageView ivGameImage, @NonNull TextView tvGameName,
            @NonNull TextView tvGameType) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivGameImage = ivGameImage;
        this.tvGameName = tvGameName;
        this.tvGameType = tvGameType;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGamesGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGamesGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the layout root. Attaching happens afterwards only when
        // requested, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_games_grid_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGamesGridLayoutBinding bind(@NonNull View rootView) {
        // The root view itself is the card view.
        CardView cardView = (CardView) rootView;

        int id;
        // The ids are checked in a fixed order: if ivGameImage and tvGameType are both absent,
        // only ivGameImage is reported, since it is checked first.
        missingId: {
            id = R.id.ivGameImage;
            ImageView ivGameImage = ViewBindings.findChildViewById(rootView, id);
            if (ivGameImage == null) {
                break missingId;
            }

            id = R.id.tvGameName;
            TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.tvGameType;
            TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
            if (tvGameType == null) {
                break missingId;
            }

            return new ItemGamesGridLayoutBinding((CardView) rootView, cardView, ivGameImage,
                    tvGameName, tvGameType);
        }
        // Uses the id left from the failed lookup to build a readable message for the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
