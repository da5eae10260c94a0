/*
 * Renders one archived poll as a list item. The question and date are read as HTML. Then one
 * answer row is inflated for each entry of the answers JSON array. Each row shows that answer's
 * share of the counts in right_answer as a percentage label and a progress bar, matching counts to
 * answers by index.
 */
package com.fenverio.ui.poll.binder

import android.text.Html
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.fenverio.R
import com.fenverio.data.model.ActivePoll
import com.fenverio.databinding.ItemPollLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.utils.parseJsonArray
import timber.log.Timber

class PollArchiveBindingModel(val archive: ActivePoll) : ViewBindingKotlinModel<ItemPollLayoutBinding>(R.layout.item_poll_layout) {
    override fun ItemPollLayoutBinding.bind() {
       tvPollQuestion.text = Html.fromHtml(archive.question, Html.FROM_HTML_MODE_COMPACT)
        tvPollDate.text = Html.fromHtml(archive.created_at, Html.FROM_HTML_MODE_COMPACT)
        val answers = parseJsonArray(archive.answers)
        val rightAnswers = parseJsonArray(archive.right_answer)
        // totalVote is the sum of every count in right_answer; for example, counts 3, 1 and 0 give
        // 4.
        val totalVote = rightAnswers.sumOf { it.toInt() }
        val inflater = LayoutInflater.from(updatePollAnswerView.context)
        // Clears rows left by an earlier bind so that rebinding does not stack answer rows.
        updatePollAnswerView.removeAllViews()

        answers.forEachIndexed { index, answer ->
            val answerView = inflater.inflate(R.layout.item_poll_answer_layout, updatePollAnswerView, false)
            val answerText = answerView.findViewById<TextView>(R.id.answerTextView)
            val percentageText = answerView.findViewById<TextView>(R.id.countTextView)
            val progressBar = answerView.findViewById<LinearProgressIndicator>(R.id.pollPercentageIndicator)
            progressBar.isVisible = true
            percentageText.isVisible = true
            progressBar.setIndicatorColor(ContextCompat.getColor(percentageText.context, R.color.pollBgColor))
            percentageText.setTextColor(ContextCompat.getColor(percentageText.context, R.color.pollUnTextColor))
            answerText.setTextColor(ContextCompat.getColor(percentageText.context, R.color.pollUnTextColor))
            answerText.text = answer
            // A zero total gives 0.00% instead of dividing. With counts 3, 1 and 0, the first row
            // gets 3 / 4 * 100 = 75, shown as 75.00%.
            val votePercent = if (totalVote == 0) 0f else rightAnswers[index].toFloat() / totalVote.toFloat() * 100
            percentageText.text = "${"%.2f".format(votePercent)}%"
            Timber.d("thickness", progressBar.height.toString())
            // The bar's progress is truncated to a whole number, so a 2 / 3 share fills to 66
            // while the label reads 66.67%.
            progressBar.progress = ((rightAnswers[index].toFloat() / totalVote.toFloat()) * 100).toInt()
            progressBar.setTrackCornerRadius(8)
            updatePollAnswerView.addView(answerView)
        }
    }

    override fun ItemPollLayoutBinding.unbind() {
    }
}
