/*
 * Renders a poll after the user has answered it, showing every answer with its percentage of the
 * total count and marking the chosen answer with a check icon. Answers and per-answer counts are
 * parsed from JSON array strings and matched by position. updatedPollAnswerIndex must be a valid
 * position in the counts, because it also builds the summary sentence. showResult only decides
 * whether the summary text, the thank-you text and two further views are shown.
 */
package com.fenverio.ui.poll.binding

import android.os.Build
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.fenverio.R
import com.fenverio.data.model.ActivePoll
import com.fenverio.databinding.ItemPollUpdatedLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.utils.convertJsonArrayStringToList

class PollUpdateBindingModel(
    val archive: ActivePoll,
    val updatedPollAnswerIndex: Int,
    val showResult : Int
) : ViewBindingKotlinModel<ItemPollUpdatedLayoutBinding>(R.layout.item_poll_updated_layout) {
    var answerIndex: Int = -1;

    override fun ItemPollUpdatedLayoutBinding.bind() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvPollQuestion.text = Html.fromHtml(
                archive.question,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ) // for 24 api and more
        } else {
            tvPollQuestion.text = Html.fromHtml(archive.question) // or for older api
        }

        // A showResult of exactly -1 shows these four views, and any other value hides them with
        // GONE so that they take no space.
        if (showResult == -1) {
            tvUpdatePollStatement.visibility = View.VISIBLE
            tvThankYou.visibility = View.VISIBLE
            v1.visibility = View.VISIBLE
            v2.visibility = View.VISIBLE
        } else {
            tvUpdatePollStatement.visibility = View.GONE
            tvThankYou.visibility = View.GONE
            v1.visibility = View.GONE
            v2.visibility = View.GONE
        }
        val answerArray: MutableList<String> =
            convertJsonArrayStringToList(archive.answers).toMutableList()
        val rightAnswerArray: MutableList<String> =
            convertJsonArrayStringToList(archive.right_answer).toMutableList()

        // Counts are summed as integers to form the shared denominator, so counts 2, 6 and 2 give
        // 10.
        var sum = 0
        for (i in rightAnswerArray) {
            sum += i.toInt()
        }
        val inflater = LayoutInflater.from(updatePollAnswerView.context)
        updatePollAnswerView.removeAllViews()

        for ((index, answer) in answerArray.withIndex()) {
            val view = inflater.inflate(
                R.layout.item_poll_archive_answer_layout,
                updatePollAnswerView,
                false
            )

            val answerTextView = view.findViewById<TextView>(R.id.answerTextView)
            val countTextView = view.findViewById<TextView>(R.id.countTextView)
            val pollProgressIndicator =
                view.findViewById<LinearProgressIndicator>(R.id.pollPercentageIndicator)

            // Only the row whose index equals updatedPollAnswerIndex gets the check drawable at
            // the start edge, and every other row gets the unselected drawable.
            answerTextView.setCompoundDrawablesWithIntrinsicBounds(
                if (index == updatedPollAnswerIndex) {
                    R.drawable.baseline_check_circle_24
                } else {
                    R.drawable.bg_radio_button_unselected

                }, 0, 0, 0
            )
            // This is the gap between the icon and the text, in pixels.
            answerTextView.compoundDrawablePadding = 20
            answerTextView.text = answer
            // With counts 2, 6 and 2 the rows read 20.00%, 60.00% and 20.00%, and a zero sum shows
            // 0.00%.
            countTextView.text =
                String.format("%.2f", if (sum == 0) 0f else (rightAnswerArray[index].toFloat() / sum.toFloat() * 100)) + "%"

            //calculate percentage to set the progress indicator
            Log.d("thickness", pollProgressIndicator.height.toString())
            // Progress gets the truncated percent, so 60.0 becomes 60.
            val percent = (rightAnswerArray[index].toFloat() / sum.toFloat() * 100).toInt()
            pollProgressIndicator.progress = percent
            // The corner radius is given in pixels.
            pollProgressIndicator.trackCornerRadius = 8
            updatePollAnswerView.addView(view)
        }
        // The chosen answer's share is formatted the same way as its row, for example 60.00 for
        // index 1 above, and is appended with a percent sign to a fixed Nepali sentence.
        val userPercentage =
            String.format("%.2f", if (sum == 0) 0f else (rightAnswerArray[updatedPollAnswerIndex].toFloat() / sum.toFloat() * 100))
        tvUpdatePollStatement.text = "तपाईंको रायको पक्षमा $userPercentage%."

    }

    override fun ItemPollUpdatedLayoutBinding.unbind() {
    }
}
