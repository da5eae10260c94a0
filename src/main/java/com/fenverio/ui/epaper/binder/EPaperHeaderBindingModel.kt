/*
 * Draws the heading that opens each e-paper page. It shows the category title and a second line
 * that joins the seeAll text and the page number with " | ". The image view is always hidden and
 * the title is forced visible in black on each bind, so a recycled view never keeps earlier state.
 */
package com.fenverio.ui.epaper.binder

import android.annotation.SuppressLint
import android.text.Html
import android.view.View

import androidx.core.content.ContextCompat

import com.fenverio.R
import com.fenverio.databinding.EpaperHeaderLayoutBinding
import com.fenverio.ui.common.interface_.GameItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.utils.capitalizeFirst

class EPaperHeaderBindingModel(
    val headingTitle: String,
    val seeAll: String?,
    val index: Int,
    val pageNumber: Int,
) : ViewBindingKotlinModel<EpaperHeaderLayoutBinding>(R.layout.epaper_header_layout) {

    val gameItemClickListener: GameItemClickListener? = null
    val fromMedia: Boolean = false
    val icIconAudioWhite: Int? = null

    @SuppressLint("SetTextI18n")
    override fun EpaperHeaderLayoutBinding.bind() {
        // Lowercasing before capitalizeFirst makes the result independent of the category's
        // original casing.
        tvHeader.text = (headingTitle.lowercase()).capitalizeFirst()
        // Page numbers 1..10 are shown in Devanagari digits, others as plain numbers
        tvHeaderSeeALl.text = Html.fromHtml(
            "$seeAll | ${
                mapOf(
                    1 to "१", 2 to "२", 3 to "३", 4 to "४", 5 to "५",
                    6 to "६", 7 to "७", 8 to "८", 9 to "९", 10 to "१०"
                )[pageNumber] ?: pageNumber.toString()
            }", Html.FROM_HTML_MODE_LEGACY
        )

        iv.visibility = View.GONE
        tvHeader.visibility = View.VISIBLE
        tvHeader.setTextColor(ContextCompat.getColor(root.context, R.color.black))
    }

    override fun EpaperHeaderLayoutBinding.unbind() {

    }
}
