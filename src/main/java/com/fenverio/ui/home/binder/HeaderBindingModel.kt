/*
 * Binds a section header row whose look is chosen by its slug. A when over exact, case-sensitive
 * slug strings sets the visibility and colors of tvHeaderSeeALl, tvHeader, mainDiv and iv, and any
 * slug not listed falls into a default branch that can bold a marker in the title. After that
 * branch, three flags apply in a fixed order: fromMedia recolors the views, hideMainDiv or
 * authorListEmpty hides mainDiv, and showIconForVideo shows iv. These must stay after the when, or
 * the branch settings would overwrite them. A tap on the see-all text reports the slug to the
 * nullable listener.
 */
package com.fenverio.ui.home.binder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.fenverio.R
import com.fenverio.databinding.ItemHeaderLayoutBinding
import com.fenverio.ui.common.interface_.GameItemClickListener
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.utils.capitalizeFirst

/**
 * listener is a nullable var, so it can be replaced or cleared after construction.
 * icIconAudioWhite is an optional drawable id; when it is null, both the m_audio branch and the
 * video flag fall back to the play drawable.
 */
class HeaderBindingModel(
    val headingTitle: String,
    var listener: NewsItemClickListener?,
    val slug: String,
    val seeAll: String?,
    val gameItemClickListener: GameItemClickListener?,
    val fromMedia: Boolean,
    val icIconAudioWhite: Int?,
    private val hideMainDiv: Boolean = false,
    val showIconForVideo: Boolean = false,
    val authorListEmpty: Boolean = false
) :
    ViewBindingKotlinModel<ItemHeaderLayoutBinding>(R.layout.item_header_layout) {

    override fun ItemHeaderLayoutBinding.bind() {
        // The title is lowercased before capitalizeFirst runs, so its original casing is lost
        // here. The default branch rebuilds its spanned text from this same normalization.
        tvHeader.text = headingTitle.lowercase().capitalizeFirst()
        // The listener is read when the tap happens, not at bind time, so assigning a new listener
        // later also affects rows that are already bound. With a null listener the tap does
        // nothing.
        tvHeaderSeeALl.setOnClickListener { listener?.onSeeAll(slug) }
        // A null seeAll leaves the see-all view showing empty text.
        tvHeaderSeeALl.text = seeAll
        // Most branches set visibility for all four views, but author-search sets only two, so
        // tvHeader and iv keep whatever state they had before. Colors are set through
        // ContextCompat so that resource colors resolve against the view's context.
        when (slug) {
            "recent_article" -> {
                // recent_article shows the see-all text but hides mainDiv and iv.
                tvHeaderSeeALl.visibility = View.VISIBLE
                iv.visibility = View.GONE
                mainDiv.visibility = View.GONE
                tvHeader.visibility = View.VISIBLE
                tvHeader.setTextColor(ContextCompat.getColor(tvHeader.context, R.color.black))
                mainDiv.setBackgroundColor(ContextCompat.getColor(root.context, R.color.black))
                tvHeaderSeeALl.setTextColor(
                    ContextCompat.getColor(
                        tvHeader.context,
                        R.color.purple_200
                    )
                )
            }

            "related_stories" -> {
                // related_stories, and several branches below, show the title and mainDiv and hide
                // both the see-all text and iv.
                tvHeaderSeeALl.visibility = View.GONE
                mainDiv.visibility = View.VISIBLE
                iv.visibility = View.GONE
                tvHeader.visibility = View.VISIBLE
                tvHeader.setTextColor(ContextCompat.getColor(tvHeader.context, R.color.black))
                mainDiv.setBackgroundColor(ContextCompat.getColor(root.context, R.color.black))
            }

            "opinion" -> {
                tvHeaderSeeALl.visibility = View.VISIBLE
                mainDiv.visibility = View.GONE
                iv.visibility = View.GONE
                tvHeader.visibility = View.VISIBLE
                tvHeader.setTextColor(ContextCompat.getColor(tvHeader.context, R.color.black))
                mainDiv.setBackgroundColor(ContextCompat.getColor(root.context, R.color.black))
            }

            "game" -> {
                // The see-all color is set here even though the last line of this branch hides the
                // see-all view.
                mainDiv.visibility = View.GONE
                iv.visibility = View.GONE
                tvHeader.visibility = View.VISIBLE
                tvHeader.setTextColor(ContextCompat.getColor(tvHeader.context, R.color.black))
                mainDiv.setBackgroundColor(ContextCompat.getColor(root.context, R.color.black))
                tvHeaderSeeALl.setTextColor(
                    ContextCompat.getColor(
                        tvHeader.context,
                        R.color.purple_200
                    )
                )
                tvHeaderSeeALl.visibility = View.GONE
            }

            "bibidha" -> {
                tvHeaderSeeALl.visibility = View.GONE
                mainDiv.visibility = View.VISIBLE
                iv.visibility = View.GONE
                tvHeader.visibility = View.VISIBLE
                tvHeaderSeeALl.setTextColor(
                    ContextCompat.getColor(
                        tvHeader.context,
                        R.color.purple_200
                    )
                )
                tvHeader.setTextColor(ContextCompat.getColor(tvHeader.context, R.color.black))
                mainDiv.setBackgroundColor(ContextCompat.getColor(root.context, R.color.black))
            }

            "editorspick" -> {
                tvHeaderSeeALl.visibility = View.GONE
                mainDiv.visibility = View.VISIBLE
                iv.visibility = View.GONE
                tvHeader.visibility = View.VISIBLE
                // editorspick is the only branch that gives the header text the purple_200 color
                // instead of black or white.
                tvHeader.setTextColor(ContextCompat.getColor(tvHeader.context, R.color.purple_200))
                mainDiv.setBackgroundColor(ContextCompat.getColor(root.context, R.color.black))
                tvHeaderSeeALl.setTextColor(
                    ContextCompat.getColor(
                        tvHeader.context,
                        R.color.purple_200
                    )
                )
            }

            "audio" -> {
                // audio is the only branch besides m_audio that makes all four views visible.
                tvHeaderSeeALl.visibility = View.VISIBLE
                mainDiv.visibility = View.VISIBLE
                iv.visibility = View.VISIBLE
                tvHeader.visibility = View.VISIBLE
                tvHeader.setTextColor(ContextCompat.getColor(tvHeader.context, R.color.black))
                mainDiv.setBackgroundColor(ContextCompat.getColor(root.context, R.color.black))
                tvHeaderSeeALl.setTextColor(
                    ContextCompat.getColor(
                        tvHeader.context,
                        R.color.purple_200
                    )
                )
            }

            "m_audio" -> {
                // The m_ branches use white title and mainDiv colors. The SRC_IN tint keeps the
                // drawable's shape but replaces its colors with white, e.g. a colored play
                // drawable renders as a white silhouette.
                tvHeaderSeeALl.visibility = View.GONE
                tvHeader.visibility = View.VISIBLE
                mainDiv.visibility = View.VISIBLE
                iv.visibility = View.VISIBLE
                tvHeader.setTextColor(ContextCompat.getColor(tvHeader.context, R.color.mTitleWhite))
                tvHeaderSeeALl.setTextColor(ContextCompat.getColor(tvHeaderSeeALl.context, R.color.mTextSeeAll))
                mainDiv.setBackgroundColor(ContextCompat.getColor(mainDiv.context, R.color.mTitleWhite))
                iv.setColorFilter(
                    ContextCompat.getColor(iv.context, R.color.mTitleWhite),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
                iv.setImageResource(icIconAudioWhite ?: R.drawable.ic_icon_play)
            }

            "related_news" -> {
                tvHeaderSeeALl.visibility = View.GONE
                iv.visibility = View.GONE
                mainDiv.visibility = View.VISIBLE
                tvHeader.visibility = View.VISIBLE
                tvHeader.setTextColor(ContextCompat.getColor(tvHeader.context, R.color.black))
                mainDiv.setBackgroundColor(ContextCompat.getColor(root.context, R.color.black))
                tvHeaderSeeALl.setTextColor(
                    ContextCompat.getColor(
                        tvHeader.context,
                        R.color.purple_200
                    )
                )

            }

            "trending_news" -> {
                tvHeaderSeeALl.visibility = View.GONE
                iv.visibility = View.GONE
                mainDiv.visibility = View.VISIBLE
                tvHeader.visibility = View.VISIBLE
                tvHeader.setTextColor(ContextCompat.getColor(tvHeader.context, R.color.black))
                mainDiv.setBackgroundColor(ContextCompat.getColor(root.context, R.color.black))
                tvHeaderSeeALl.setTextColor(
                    ContextCompat.getColor(
                        tvHeader.context,
                        R.color.purple_200
                    )
                )
            }

            "m_tv" -> {
                // m_tv leaves only mainDiv visible. The colors and the white tint on iv are still
                // set, so a later showIconForVideo shows iv tinted white.
                tvHeaderSeeALl.visibility = View.GONE
                tvHeader.visibility = View.GONE
                mainDiv.visibility = View.VISIBLE
                iv.visibility = View.GONE
                tvHeader.setTextColor(ContextCompat.getColor(tvHeader.context, R.color.mTitleWhite))
                tvHeaderSeeALl.setTextColor(ContextCompat.getColor(tvHeaderSeeALl.context, R.color.mTextSeeAll))
                mainDiv.setBackgroundColor(ContextCompat.getColor(mainDiv.context, R.color.mTitleWhite))
                iv.setColorFilter(
                    ContextCompat.getColor(iv.context, R.color.mTitleWhite),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }

            "m_tv_2" -> {
                // m_tv_2 hides all four views but still sets their colors and tint. Only the flags
                // below can make any of them visible again, e.g. showIconForVideo turns iv on with
                // the white tint from here.
                tvHeaderSeeALl.visibility = View.GONE
                tvHeader.visibility = View.GONE
                mainDiv.visibility = View.GONE
                iv.visibility = View.GONE
                tvHeader.setTextColor(ContextCompat.getColor(tvHeader.context, R.color.mTitleWhite))
                tvHeaderSeeALl.setTextColor(ContextCompat.getColor(tvHeaderSeeALl.context, R.color.mTextSeeAll))
                mainDiv.setBackgroundColor(ContextCompat.getColor(mainDiv.context, R.color.mTitleWhite))
                iv.setColorFilter(
                    ContextCompat.getColor(iv.context, R.color.mTitleWhite),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }

            "others" -> {
                tvHeaderSeeALl.visibility = View.GONE
                mainDiv.visibility = View.VISIBLE
                iv.visibility = View.GONE
                tvHeader.visibility = View.VISIBLE
                tvHeaderSeeALl.setTextColor(
                    ContextCompat.getColor(
                        tvHeader.context,
                        R.color.purple_200
                    )
                )
                tvHeader.setTextColor(ContextCompat.getColor(tvHeader.context, R.color.black))
                mainDiv.setBackgroundColor(ContextCompat.getColor(root.context, R.color.black))
            }

            "author-search" -> {
                // Only these two views are changed for author-search.
                tvHeaderSeeALl.visibility = View.GONE
                mainDiv.visibility = View.GONE
            }

            else -> {
                // Runs after the text was set above and replaces it with a spanned copy of the same
                // normalized title. The span covers the three characters of "KMG" wherever it
                // appears, matched without regard to case in the normalized text.
                if (headingTitle.contains("KMG")) {
                    val normalized = headingTitle.lowercase().capitalizeFirst()
                    val start = normalized.indexOf("KMG", ignoreCase = true)
                    val spannableString = SpannableString(normalized)
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of the
                    // span from turning bold.
                    spannableString.setSpan(boldSpan, start, start + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvHeader.text = spannableString
                }
                // Unknown slugs show all views except iv and use the standard black title and
                // purple_200 see-all colors.
                tvHeaderSeeALl.visibility = View.VISIBLE
                mainDiv.visibility = View.VISIBLE
                iv.visibility = View.GONE
                tvHeader.visibility = View.VISIBLE
                tvHeader.setTextColor(ContextCompat.getColor(tvHeader.context, R.color.black))
                tvHeaderSeeALl.setTextColor(
                    ContextCompat.getColor(
                        tvHeader.context,
                        R.color.purple_200
                    )
                )
                mainDiv.setBackgroundColor(ContextCompat.getColor(root.context, R.color.black))
            }
        }
        // fromMedia runs after every branch, so it overrides their title, mainDiv and see-all
        // colors, including those of the m_ branches. The tint on iv is left unchanged.
        if (fromMedia) {
            tvHeader.setTextColor(ContextCompat.getColor(tvHeader.context, R.color.mTitleDescWhite))
            mainDiv.setBackgroundColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.mTitleDescWhite
                )
            )
            tvHeaderSeeALl.setTextColor(ContextCompat.getColor(tvHeaderSeeALl.context, R.color.mTextSeeAll))
        }

        // This runs after the branch, so it hides mainDiv even for slugs that made it visible.
        // Either flag alone is enough.
        if (hideMainDiv || authorListEmpty) {
            mainDiv.visibility = View.GONE
        }

        // This overrides any branch that hid iv. The image falls back to the play drawable when no
        // id was passed, and any tint an m_ branch set stays in place.
        if (showIconForVideo) {
            iv.setImageResource(icIconAudioWhite ?: R.drawable.ic_icon_play)
            iv.visibility = View.VISIBLE
        }
    }

    /**
     * bind does no image loading that needs clearing here, since iv only gets a resource id.
     */
    override fun ItemHeaderLayoutBinding.unbind() {
    }
}
