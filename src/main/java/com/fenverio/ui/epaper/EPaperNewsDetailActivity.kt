/*
 * Fills one e-paper story screen from the News parcelable in the "news_detail" extra, with no
 * network call of its own. Each field is read through a null-tolerant path, so a missing extra
 * still shows an empty screen with the fallback toolbar title.
 */
package com.fenverio.ui.epaper

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.fenverio.R
import com.fenverio.data.model.News
import com.fenverio.databinding.ActivityEpaperNewsDetailsBinding
import com.fenverio.utils.Utils
import com.fenverio.utils.loadImageWithPlaceholder
import dagger.hilt.android.AndroidEntryPoint

/**
 * One story of the e-paper, as EPaperController maps it into a News: title, subtitle_1,
 * author_names, the thumbnail and the story HTML. E-paper stories have no audio, so the player
 * views stay hidden.
 */
@AndroidEntryPoint
class EPaperNewsDetailActivity : Hilt_EPaperNewsDetailActivity() {

    lateinit var binding: ActivityEpaperNewsDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEpaperNewsDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Null when the extra is absent; every read below goes through ?. so that case shows
        // blanks instead of throwing.
        val news: News? = intent.getParcelableExtra("news_detail")
        setupToolbar(binding.newDetailsToolbar.tb, news?.category ?: getString(R.string.today_s_e_paper))
        binding.draggableFrameLayout.visibility = View.GONE
        binding.newsAudioPlayerContainer.visibility = View.GONE
        binding.fabMenuActions.visibility = View.GONE

        binding.tvAndNewsTitle.text = news?.title ?: ""
        // Null and empty strings are dropped before any view is made: with subtitle_1 "Page 3" and
        // author_names null, exactly one TextView is added.
        listOf(news?.subtitle_1, news?.author_names).filterNot { it.isNullOrEmpty() }.forEach {
            binding.tvAndNewsDate.addView(TextView(this).apply { text = it })
        }
        if (news?.thumb_path.isNullOrEmpty()) {
            binding.ivAndNewsImageContainer.visibility = View.GONE
        } else {
            // Reached only when thumb_path is non-empty, so the !! does not throw here.
            binding.ivAndNewsImage.loadImageWithPlaceholder(news?.thumb_path!!)
        }
        // The story HTML sits between the e-paper CSS prefix and the closing body and html tags; a
        // null story loads only the styled empty page, and with a null base URL relative links in
        // the story have nothing to resolve against.
        binding.wbNewsDescription.loadDataWithBaseURL(
            null,
            "${Utils.getEpaperCss()}${news?.story ?: ""}</body></html>",
            "text/html",
            "UTF-8",
            null
        )
    }
}
