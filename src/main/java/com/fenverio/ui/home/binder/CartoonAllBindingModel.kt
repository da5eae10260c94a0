/*
 * Binds one cartoon row. It loads the photo, shows the date and caption as HTML, shows the artist
 * credit only when there is one, and hides the bottom divider on the last row. Tapping the image
 * starts EPaperActivity with a one-image list, and unbind clears the image so a recycled row does
 * not keep it.
 */
package com.fenverio.ui.home.binder

import android.content.Context
import android.content.Intent
import android.text.Html
import androidx.core.view.isVisible
import com.fenverio.R
import com.fenverio.data.model.CartoonItemModel
import com.fenverio.databinding.ItemAllCartoonLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.epaper.EPaperActivity
import com.fenverio.utils.clearImage
import com.fenverio.utils.loadImage

/**
 * One cartoon in the full cartoon list.
 */
class CartoonAllBindingModel(
    val cartoonList: ArrayList<String>?,
    val context: Context,
    val news: CartoonItemModel?,
    val index: Int,
    val lastIndex: Int,
) :
    ViewBindingKotlinModel<ItemAllCartoonLayoutBinding>(R.layout.item_all_cartoon_layout) {

    override fun ItemAllCartoonLayoutBinding.bind() {
        news?.cartoon_photo?.let { ivFmtNewsImage.loadImage(it) }
        // The cartoon opens in the image viewer of the e-paper screen; caption and artist stay on
        // this row.
        ivFmtNewsImage.setOnClickListener {
            // The extra holds only this cartoon's photo, or an empty string when cartoon_photo is
            // null.
            context.startActivity(
                Intent(context, EPaperActivity::class.java)
                    .putStringArrayListExtra("images_list", arrayListOf(news?.cartoon_photo ?: ""))
            )
        }
        if (lastIndex==index){
            // isVisible = false makes the divider GONE and frees its space, unlike the invisible
            // dividers in the audio and sub-news rows.
            mainDiv.isVisible=false
        }else{
            mainDiv.isVisible=true
        }
        tvFmtNewsDes.text =
            Html.fromHtml(news?.cartoon_caption ?: "", Html.FROM_HTML_MODE_COMPACT)
        // The title view shows cartoon_date.
        tvFmtNewsTitle.text =
            Html.fromHtml(news?.cartoon_date ?: "", Html.FROM_HTML_MODE_COMPACT)
        // A null, empty or whitespace-only cartoon_by hides both the credit and its label.
        if (news?.cartoon_by != null && !news.cartoon_by.isBlank()) {
            tvPcCredit.isVisible = true
            tvPcCreditTitle.isVisible = true
            tvPcCredit.text = news.cartoon_by ?: ""
        } else {
            tvPcCredit.isVisible = false
            tvPcCreditTitle.isVisible = false
        }
    }

    override fun ItemAllCartoonLayoutBinding.unbind() {
        ivFmtNewsImage.clearImage()
    }
}
