/*
 * Builds Glide image loads and ready-made RequestOptions sets for the app's image views. loadImage
 * starts a load of a URL, applies a light-gray placeholder, an optional error drawable and center
 * cropping, then sends the result into the given ImageView. The other methods return a new
 * RequestOptions each call, which callers apply to their own requests. Every set caches the
 * downloaded source data on disk, except a loadImage call whose image is not fixed.
 */
package com.fenverio.imageloader;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fenverio.R;

public class GlideImageLoader {

    /**
     * isFixedImage picks the disk cache: true keeps the source data (DATA), false skips the disk
     * cache entirely (NONE).
     */
    public static void loadImage(Context context, String imageUrl, Drawable errorDrawable, ImageView imageView, boolean isFixedImage, boolean isDefaultCrop) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).
                load(imageUrl);

        // The placeholder color is resolved through ContextCompat, so the Context must be able to
        // reach app resources.
        RequestOptions requestOptions = new RequestOptions().placeholder(new ColorDrawable(ContextCompat.getColor(context, R.color.light_gray)))
                .diskCacheStrategy(isFixedImage ? DiskCacheStrategy.DATA : DiskCacheStrategy.NONE);

        if (errorDrawable != null)
            requestOptions.error(errorDrawable);

        // Center cropping is applied on every call, whatever the flags say.
        requestOptions.centerCrop();
        requestBuilder.apply(requestOptions);
        requestBuilder.into(imageView);
    }

    public static RequestOptions getDefaultRequestOption() {
        return new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.placeholder)
                .centerCrop();
    }

    /**
     * centerInside fits the whole image inside the view instead of cropping it, over a light-gray
     * placeholder.
     */
    public static RequestOptions getDefaultRequestOptionFacebook() {
        return new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.color.light_gray).centerInside();


    }

    public static RequestOptions getDefaultRequestOption(int placeHolderColor) {
        return new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(new ColorDrawable(placeHolderColor))
                .centerCrop();
    }


    /**
     * No crop transform is set here, so scaling is left to the rest of the caller's request.
     */
    public static RequestOptions getDefaultRequestOptionDefaultCrop(int placeHolderColor) {
        return new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(new ColorDrawable(placeHolderColor));

    }

    public static RequestOptions getDefaultRequestOptionMainNews() {
        return new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.color.gray).centerInside();
    }

    /**
     * Crops the image to a circle and shows a themed vector profile icon while it loads.
     */
    public static RequestOptions getUserPhotoRequestOption(Context context) {
        VectorDrawableCompat profileImage = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_default_profile, context.getTheme());

        return RequestOptions
                .circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(profileImage);
    }
}
