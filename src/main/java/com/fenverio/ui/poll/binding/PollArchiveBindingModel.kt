/*
 * Renders one closed poll as a list item: the question and creation time are shown as parsed HTML,
 * and each answer gets an inflated row showing its share of the total both as text and as a
 * progress bar. The answers and the per-answer counts arrive as JSON array strings on the
 * ActivePoll and are matched by position, so both lists must line up index for index.
 */
package com.fenverio.ui.poll.binding

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.fenverio.R
import com.fenverio.data.model.ActivePoll
import com.fenverio.databinding.ItemPollArchiveLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.common.interface_.PollClickListener
import com.fenverio.utils.convertJsonArrayStringToList

class PollArchiveBindingModel(
    val archive: ActivePoll,
    val listener: PollClickListener,
) : ViewBindingKotlinModel<ItemPollArchiveLayoutBinding>(R.layout.item_poll_archive_layout) {
    var answerIndex: Int = -1;

    override fun ItemPollArchiveLayoutBinding.bind() {
        // On API 24 and above the two-argument fromHtml is used with the compact flag, while older
        // platforms only have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvPollQuestion.text = Html.fromHtml(
                archive.question,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ) // for 24 api and more
        } else {
            tvPollQuestion.text = Html.fromHtml(archive.question) // or for older api
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvOpinionType.text = Html.fromHtml(
                archive.created_at,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ) // for 24 api and more
        } else {
            tvOpinionType.text = Html.fromHtml(archive.created_at) // or for older api
        }

        val answerArray: MutableList<String> =
            convertJsonArrayStringToList(archive.answers).toMutableList()
        val rightAnswerArray: MutableList<String> =
            convertJsonArrayStringToList(archive.right_answer).toMutableList()

        // Each right_answer entry is parsed as an Int and added to the total that every row
        // divides by, and an entry that is not an integer makes toInt throw.
        var sum = 0
        for (i in rightAnswerArray) {
            sum += i.toInt()
        }
        val inflater = LayoutInflater.from(archivePollAnswerView.context)
        // Rows from an earlier bind of this recycled container are cleared first so the answers
        // are not appended twice.
        archivePollAnswerView.removeAllViews()

        for ((index, answer) in answerArray.withIndex()) {
            // The row is inflated with the container as parent for its layout params but not
            // attached, because addView attaches it once its fields are filled.
            val view = inflater.inflate(
                R.layout.item_poll_archive_answer_layout,
                archivePollAnswerView,
                false
            )

            val answerTextView = view.findViewById<TextView>(R.id.answerTextView)
            val countTextView = view.findViewById<TextView>(R.id.countTextView)
            val pollProgressIndicator =
                view.findViewById<LinearProgressIndicator>(R.id.pollPercentageIndicator)

            answerTextView.text = answer
            // Example: counts 3 and 1 give sum 4, so the rows read 75.00% and 25.00%, and a zero
            // sum shows 0.00%. rightAnswerArray needs an entry at every answer index.
            countTextView.text = String.format("%.2f", if (sum == 0) 0f else (rightAnswerArray[index].toFloat() / sum.toFloat() * 100)) + "%"
            //calculate percentage to set the progress indicator
            val percent = (rightAnswerArray[index].toFloat() / sum.toFloat() * 100).toInt()
            // The bar gets the truncated whole percent, so 75.0 becomes 75, and with a zero sum
            // the float division gives NaN, which toInt turns into 0.
            pollProgressIndicator.progress = percent
            archivePollAnswerView.addView(view)
        }

    }

    override fun ItemPollArchiveLayoutBinding.unbind() {
    }
}
