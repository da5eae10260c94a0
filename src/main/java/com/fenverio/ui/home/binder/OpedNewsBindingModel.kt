/*
 * Binds one opinion news row. It trims the title to fit after layout, and sets the read time,
 * author photo and divider from the News fields and the list position. It also builds a tinted
 * line of clickable author names. A row tap goes to listener.onNewsDetailOpen and a name tap goes
 * to listener.onAuthorOpen; unbind clears the image view.
 */
package com.fenverio.ui.home.binder

import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.fenverio.R
import com.fenverio.data.model.News
import com.fenverio.databinding.ItemOpedNewsLayoutBinding
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.utils.clearImage
import com.fenverio.utils.loadProfileImage

class OpedNewsBindingModel (
    val lastIndex: Int,
    val index :Int,
    val news: News,
    val listener: NewsItemClickListener) :
    ViewBindingKotlinModel<ItemOpedNewsLayoutBinding>(R.layout.item_oped_news_layout) {



    override fun ItemOpedNewsLayoutBinding.bind() {

        tvItNewsTitle.text = (news.title ?: "").trim()
        try {

            // Layout is read inside post, after this bind returns, because the line count depends
            // on the view's laid-out width.
            tvItNewsTitle.post {

                val layout: Layout = tvItNewsTitle.getLayout()
                val lineCount = layout.lineCount
                val title = tvItNewsTitle.text.toString()


                if (lineCount > 1) {

                    val endPos = layout.getLineEnd(lineCount - 2)

                    tvItNewsTitle.setText(title.substring(0, endPos - 3) + "...")

                }else{


                     tvItNewsTitle.text=""
                     tvItNewsTitle.text = title
                }

            }
        }catch (ex:Exception){


        }


        // Empty or "0" read times get a fixed label; a null read_time fails both tests and is set
        // as it is.
        if(news.read_time?.isEmpty() == true || news.read_time.equals("0")) {
            tvItNewsDate.text = "6 min read"
        }else{

            tvItNewsDate.text=news.read_time
        }


        if(!news.authors.isNullOrEmpty()){

                      // The photo shows only when there is exactly one author; a null
                      // reporter_photo leaves the view visible with nothing loaded.
                      if(news.authors!!.size > 1){
                          ivItNewsImage.visibility=View.GONE
                      }else{

                          ivItNewsImage.visibility=View.VISIBLE
                          val photo =news.authors!![0].reporter_photo
                          photo?.let {
                              ivItNewsImage.loadProfileImage(photo)
                          }
                      }
        }else{
            ivItNewsImage.visibility=View.GONE
        }
        if(lastIndex==index){

            // INVISIBLE keeps the divider's space on the last row.
            div.visibility=View.INVISIBLE
        }else{

            div.visibility=View.VISIBLE
        }

        root.setOnClickListener {

            listener.onNewsDetailOpen(news)
        }

        // Names are split on commas, and a clicked name's position picks the entry at the same
        // position in authors.
        val separatedNames: List<String>? = news.author_names?.split(",")




        val builder = SpannableStringBuilder()
        var authorClickSpan: ClickableSpan?
        separatedNames?.forEachIndexed { index, authorName ->

            var displayName = authorName
            if (index < separatedNames.size - 1) {
                // If it's not the last index, append authorName with ","
                displayName = "$authorName,"

            }
            authorClickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {

                    // An empty authors list sends a fixed id; a null list makes singleAuthor null,
                    // so author_ids is sent instead.
                    if (news.authors?.isEmpty() == true) {

                        listener.onAuthorOpen(
                            "11379"
                        )
                    } else {
                        val singleAuthor = news.authors?.get(index)
                        val id = if (singleAuthor != null) singleAuthor.reporter_id else news.author_ids
                        id?.let {
                            listener.onAuthorOpen(it.toString())
                        }
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }

            builder.append(displayName)

            // The span skips the appended comma: for "A,B" it covers 0..1 and then 2..3.
            builder.setSpan(
                authorClickSpan, builder.length - displayName.length,
                builder.length - displayName.length + authorName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val fcsColor: Int =
                ContextCompat.getColor(root.context, R.color.purple_200)

            val authorColorSpan: ForegroundColorSpan =
                object : ForegroundColorSpan(fcsColor) {}
            // Each pass tints the whole builder so far, so every name and comma ends up purple_200
            // over the base color set below.
            builder.setSpan(
                authorColorSpan, 0, builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }

        tvItNewsWriter.text = builder


        tvItNewsWriter.setTextColor(ContextCompat.getColor(root.context,R.color.bodyTextColor))
        // LinkMovementMethod lets taps on the text reach the ClickableSpan objects.
        tvItNewsWriter.setMovementMethod(LinkMovementMethod.getInstance());
    }

    override fun ItemOpedNewsLayoutBinding.unbind() {
          ivItNewsImage.clearImage()
    }
}
