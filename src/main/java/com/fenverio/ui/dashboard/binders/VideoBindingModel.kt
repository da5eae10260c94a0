/*
 * Binds a video section with a heading from the category title and a horizontal list built from
 * the category's news list. The see-more link sends an empty News with the key "video" to the
 * listener rather than a specific item. The nested adapter holds a fixed list and sizes each cell
 * from the device screen, not from the parent view. Each cell loads its thumbnail and reports taps
 * through the listener shared with the section.
 */
package com.fenverio.ui.dashboard.binders

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenverio.R
import com.fenverio.data.model.News
import com.fenverio.data.model.NewsWithCategory
import com.fenverio.databinding.ItemProgramSliderBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.utils.loadFromUrlP

class VideoBindingModel (
  var news: NewsWithCategory,
  var listener: NewsItemClickListener
  ) : ViewBindingKotlinModel<ItemProgramSliderBinding>(R.layout.item_program_slider) {
  override fun ItemProgramSliderBinding.bind() {
    // Setup main RecyclerView
    tvVideoHeading.text = news.title
    rvVideo.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
    // When newslist is null the adapter is set to null, so a reused view does not keep items from
    // an earlier binding.
    rvVideo.adapter = news.newslist?.let { ChildAdapter(it,listener) }

    tvVideoSeeMore.setOnClickListener {
      listener.onNewsSeeAllClicked(News(), "video", "")
    }


  }

  override fun ItemProgramSliderBinding.unbind() {

  }

  private class ChildAdapter(
    private val newsList: List<News>,
    val listener: NewsItemClickListener
  ) : RecyclerView.Adapter<ChildAdapter.ChildViewHolder>() {

    class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      val textView: TextView = itemView.findViewById(R.id.tv_video_title)
      val imageView: ImageView = itemView.findViewById(R.id.iv_video_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
      val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.item_video_home_layout, parent, false)
      return ChildViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
      val screenWidth = Resources.getSystem().displayMetrics.widthPixels
      val screenHeight = Resources.getSystem().displayMetrics.heightPixels
      // Set the width of each item to 60% of the screen width
      holder.itemView.layoutParams.width = (screenWidth * 0.6).toInt()
      // Image height is 20% of the screen height, for example 2400 px gives 480 px.
      holder.imageView.layoutParams.height = (screenHeight * 0.2).toInt()
      holder.textView.text = newsList[position].title
      newsList[position].thumb_path?.let { holder.imageView.loadFromUrlP(it) }
      holder.itemView.setOnClickListener {
        // The lambda reads the item at the position captured when this holder was bound.
        listener.onNewsItemClicked(newsList[position])
      }
    }

    override fun getItemCount() = newsList.size
  }
}
