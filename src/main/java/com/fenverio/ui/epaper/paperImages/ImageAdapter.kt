/*
 * Shows a list of image URLs, one per item, loading each with Glide while a progress bar stays
 * visible until the load ends. onCreateViewHolder inflates the item layout into a holder that
 * keeps its binding. onBindViewHolder reuses that binding to start a load for the URL at the bound
 * position.
 */
package com.fenverio.ui.epaper.paperImages

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fenverio.R
import com.fenverio.databinding.ItemSliderImageBinding

class ImageAdapter(private val images: List<String>) :
    RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    /**
     * An empty list shows no items.
     */
    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = images[position]
        with(holder) {
            // Set visible on every bind because a recycled holder may still have it hidden from
            // its previous item; both listener callbacks hide it again.
            binding.progressBar.isVisible = true
            Glide.with(binding.eachImage.context)
                .load(item)
                .override(Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        binding.progressBar.isVisible = false
                        // Returning false lets Glide go on to show the error drawable itself; the
                        // listener only handles the progress bar.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        binding.progressBar.isVisible = false
                        // False lets Glide put the drawable into the image view as usual.
                        return false
                    }
                })
                .into(binding.eachImage)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself; passing the parent
        // still lets the item layout's own layout params apply.
        val binding = ItemSliderImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImageViewHolder(binding)
    }

    inner class ImageViewHolder(val binding: ItemSliderImageBinding) :
        RecyclerView.ViewHolder(binding.root)
}
