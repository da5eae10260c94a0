/*
 * Fills a video episode card with its title and subtitle parsed as HTML, its read time and a
 * rounded featured image, and starts a full screen player activity when tapped.
 */
package com.fenverio.ui.multimedia.binder

import android.text.Html
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import android.content.Intent
import com.fenverio.R
import com.fenverio.ui.common.custom.FullVideoViewActivity
import com.fenverio.data.model.KantipurVideosData
import com.fenverio.databinding.ItemVideoNewsLayoutBinding
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.utils.clearImage

/**
 * Epoxy model for a video episode card. A tap anywhere on it plays the episode full screen.
 */
class VideoNewsItemLayoutBindingModel (
    var listener: NewsItemClickListener,
    val news: KantipurVideosData,
    val activity: FragmentActivity?
) : ViewBindingKotlinModel<ItemVideoNewsLayoutBinding>(R.layout.item_video_news_layout) {



    override fun ItemVideoNewsLayoutBinding.bind() {

        tvFmtNewsTitle.setTextAppearance(R.style.NewsMainHeadingTextStyleKantipurSounds)

        tvFmtNewsTitle.text = Html.fromHtml(news.episode_title.trim().toString(), Html.FROM_HTML_MODE_COMPACT)
        tvVideoTitle.text = Html.fromHtml(news.subtitle.trim().toString(), Html.FROM_HTML_MODE_COMPACT)
        tvFmtNewsRead.text = news.read_time


        // The image is center-cropped, then rounded to a 16 pixel corner radius; the placeholder
        // shows both while loading and when the load fails.
        Glide.with(ivVideoImage).load(news.featured_image).centerCrop()
            .placeholder(R.drawable.placeholder).error(R.drawable.placeholder)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(16))).into(ivVideoImage)
        // With a null activity the tap does nothing; otherwise the video link and episode title
        // travel as the videoUrl and title extras.
        root.setOnClickListener {
            activity?.startActivity(
                Intent(activity, FullVideoViewActivity::class.java)
                    .putExtra("videoUrl", news.video_link).putExtra("title", news.episode_title)
            )
        }
    }

    override fun ItemVideoNewsLayoutBinding.unbind() {
        // Clears the image on unbind so a recycled card does not show the previous episode's
        // picture.
        ivVideoImage.clearImage()

    }

}
