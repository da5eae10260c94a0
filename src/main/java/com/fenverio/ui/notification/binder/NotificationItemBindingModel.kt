/*
 * Binds one notification into a news-style row. The title and message are rendered as compact
 * HTML, and an image is loaded when the item has one. Visibility of the divider, image, guideline
 * and date is chosen from the item's position and content. A tap on the row passes the item to the
 * optional listener, and unbinding clears the image so a recycled view does not keep showing it.
 */
package com.fenverio.ui.notification.binder

import android.text.Html
import android.view.View
import com.fenverio.R
import com.fenverio.data.model.vo.notification.Item
import com.fenverio.databinding.ItemDefaultSubNewsLayoutBinding
import com.fenverio.ui.common.interface_.NotificationItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.utils.clearImage
import com.fenverio.utils.loadImageWithPlaceholder

class NotificationItemBindingModel(
    var listener: NotificationItemClickListener?,
    val news: Item,
    val lastIndex: Int,
    val index: Int
) :
    ViewBindingKotlinModel<ItemDefaultSubNewsLayoutBinding>(R.layout.item_default_sub_news_layout) {

    override fun ItemDefaultSubNewsLayoutBinding.bind() {
        //title
        tvItNewsTitle.text = Html.fromHtml(
            news.title?.trim() ?: "",
            Html.FROM_HTML_MODE_COMPACT
        )

        tvNewsDesc.text = Html.fromHtml(news.message?.trim() ?: "",
            Html.FROM_HTML_MODE_COMPACT)

        //image
        news.image?.let { ivItNewsImage.loadImageWithPlaceholder(it) }

        if (lastIndex == index) {
            div.visibility = View.INVISIBLE
        } else {
            div.visibility = View.VISIBLE
        }
        // This check runs after the last-index check and sets the divider again. As a result, the
        // first row ends with an invisible divider and every other row, the last one included,
        // ends with a visible divider.
        if (index == 0) {
            div.visibility = View.INVISIBLE
        } else {
            div.visibility = View.VISIBLE
        }
        if (news.url.isNotEmpty()) {
            ivItNewsImage.visibility = View.VISIBLE
        } else {
            ivItNewsImage.visibility = View.GONE
        }
        // Titles longer than 45 characters hide both the image and the guideline whatever the url,
        // so a 50-character title with a url still gets GONE. Shorter titles repeat the url rule
        // from above.
        if ((news.title?.length ?: 0) > 45) {
            ivItNewsImage.visibility = View.GONE
            guideline.visibility = View.GONE
        } else {
            ivItNewsImage.visibility = if (news.url.isNotEmpty()) View.VISIBLE else View.GONE
            guideline.visibility = View.VISIBLE
        }
        // A null sent_date fails this length check and takes the else branch.
        if (news.sent_date?.length==0){
            tvItNewsDate.text=""
        }else{
            tvItNewsDate.text=news.sent_date
        }

        root.setOnClickListener {
            listener?.onNewsClick(news)
        }
    }

    /**
     * Clearing here stops a recycled row from flashing the previous item's image before its own
     * image loads.
     */
    override fun ItemDefaultSubNewsLayoutBinding.unbind() {
        ivItNewsImage.clearImage()
    }
}
