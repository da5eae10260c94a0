/*
 * Feeds a RecyclerView with News stories. It inflates one item layout per holder and binds the
 * title, the category, the summary, an author/time line and a thumbnail. Taps on "read all" go to
 * the listener with that story. Items only ever accumulate through addNewsReels, which appends to
 * the list and refreshes everything.
 */
package com.fenverio.ui.newsReels.adaptor

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenverio.R
import com.fenverio.data.model.News
import com.fenverio.utils.loadFromUrl
import com.fenverio.utils.unbindGlide

class NewsReelPagerAdaptor(val listener: NewsReelsListener) :
    RecyclerView.Adapter<NewsReelPagerAdaptor.MyViewHolder>() {
    /**
     * Backing list for the adapter; nothing removes from it, and append order is display order.
     */
    private val newsListOfShorts = ArrayList<News>()

    /**
     * Looks up each child view once per inflated item so binding does not search the tree again; a
     * missing id or a different view type makes the cast throw when the holder is created.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var type = view.findViewById(R.id.tv_and_news_type) as TextView
        var title = view.findViewById(R.id.tv_and_news_title) as TextView
        var dateAndAuthor = view.findViewById(R.id.tv_and_news_date) as TextView
        var description = view.findViewById(R.id.wb_news_description) as TextView
        var readAll = view.findViewById(R.id.readAll) as TextView
        var image = view.findViewById(R.id.iv_and_news_image) as ImageView
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_news_reels_item, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return newsListOfShorts.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val story = newsListOfShorts[position]
        holder.title.text = story.title
        holder.type.text = story.category
        holder.description.text = story.summary
        val findMeridian = story.time_ago
        // With authors, the line is the first author's name plus time_ago parsed as HTML, e.g. "A
        // | 2 hours"; concatenating a Spanned keeps only its text. Without authors, time_ago is
        // shown raw.
        if (!story.authors.isNullOrEmpty()) {
            // API 24 and up needs the overload with a mode flag; older devices use the
            // one-argument form.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.dateAndAuthor.text =
                    story.authors!![0].name + " | " + Html.fromHtml(
                        findMeridian,
                        Html.FROM_HTML_MODE_LEGACY
                    )
            } else {
                holder.dateAndAuthor.text =
                    story.authors!![0].name + " | " + Html.fromHtml(findMeridian)
            }
        } else {
            holder.dateAndAuthor.text = story.time_ago
        }

        // A null thumb_path goes to unbindGlide instead, since a recycled holder may still hold
        // the previous story's image.
        if (story.thumb_path != null) {
            loadFromUrl(holder.image, story.thumb_path)
        } else {
            holder.image.unbindGlide()
        }
        // The click listener is replaced on every bind, so it always captures the story now at
        // this position.
        holder.readAll.setOnClickListener {
            listener.onReadAllClicked(story)
        }

    }

    /**
     * Duplicates are not filtered, and notifyDataSetChanged rebinds every visible item; call it on
     * the main thread.
     */
    fun addNewsReels(reelsList: ArrayList<News>) {
        newsListOfShorts.addAll(reelsList)
        notifyDataSetChanged()
    }
}
