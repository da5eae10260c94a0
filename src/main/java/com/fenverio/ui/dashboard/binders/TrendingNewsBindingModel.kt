/*
 * Binds one trending news row. The image height is set from the device screen width. The thumbnail
 * loads only when thumb_path is non-null. The title fills the text, and tapping the row passes the
 * same News back to the listener. Unbind clears the image.
 */
package com.fenverio.ui.dashboard.binders

import android.content.Context
import android.content.res.Resources
import com.fenverio.R
import com.fenverio.data.model.News
import com.fenverio.databinding.SmallImageTextHomeItemLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.utils.clearImage
import com.fenverio.utils.loadFromUrlP

class TrendingNewsBindingModel (
  val tendingNew: News,
  val listener: NewsItemClickListener,
  val context: Context,
) : ViewBindingKotlinModel<SmallImageTextHomeItemLayoutBinding>(R.layout.small_image_text_home_item_layout) {
  override fun SmallImageTextHomeItemLayoutBinding.bind() {
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    val screenHeight = Resources.getSystem().displayMetrics.heightPixels
    // Height is 27% of the screen width, for example 1080 px wide gives 291 px after truncation.
    ivTrendingImage.layoutParams.height = (screenWidth * 0.27).toInt()
    tendingNew.thumb_path?.let {
      ivTrendingImage.loadFromUrlP(it)
    }
    tvTrendingText.text = tendingNew.title
    root.setOnClickListener {
      listener.onNewsItemClicked(tendingNew)
    }
  }

  override fun SmallImageTextHomeItemLayoutBinding.unbind() {
    ivTrendingImage.clearImage()
  }
}
