/*
 * Builds the answer rows of one poll from two JSON arrays. answers gives the row labels, and
 * right_answer gives a count per answer; the counts are summed into a total to work out each row's
 * share. The rows are inflated into updatePollAnswerView after it is emptied, so binding the same
 * view again does not stack rows. A tap on a row reports its position and the poll id to the
 * listener.
 */
package com.fenverio.ui.home.binder

import android.text.Html
import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.fenverio.R
import com.fenverio.data.model.ActivePoll
import com.fenverio.databinding.ItemPollLayoutBinding
import com.fenverio.ui.common.interface_.PollClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.utils.parseJsonArray

class PollBindingModel(
    val archive: ActivePoll,
    val listener: PollClickListener
): ViewBindingKotlinModel<ItemPollLayoutBinding>(R.layout.item_poll_layout){

    val updatedPollAnswerIndex = -1
    val showResult = -1
    var answerIndex = -1

    override fun ItemPollLayoutBinding.bind() {

        tvPollQuestion.text = Html.fromHtml(archive.question, Html.FROM_HTML_MODE_COMPACT)
        val updatedPollAns = parseJsonArray(archive.answers)
        val updatedRightAns = parseJsonArray(archive.right_answer)
        var totalCount = 0

        // Each right_answer entry is read as an Int count; for example, counts 3 and 1 give a
        // total of 4.
        for(answer in updatedRightAns){
            totalCount += answer.toInt()
        }

        val inflater = LayoutInflater.from(updatePollAnswerView.context)
        updatePollAnswerView.removeAllViews()

        for ((index, updatedPollAnswer) in updatedPollAns.withIndex()){

        val pollAnswerBinding = inflater.inflate(R.layout.item_poll_answer_layout, updatePollAnswerView, false)
            val answerTextView: TextView = pollAnswerBinding.findViewById(R.id.answerTextView)
            val countTextView: TextView = pollAnswerBinding.findViewById(R.id.countTextView)
            val pollPercentageIndicator: LinearProgressIndicator =
                pollAnswerBinding.findViewById(R.id.pollPercentageIndicator)
            answerTextView.text = updatedPollAnswer.trim()
            // Shares use the count at the same index, so right_answer needs at least as many
            // entries as answers. Counts 3 and 1 show "75.00%" and "25.00%", with bars at 75 and
            // 25.
            val percentage =
                if (totalCount == 0) 0f else (updatedRightAns[index].toFloat() / totalCount.toFloat()) * 100f
            countTextView.text = String.format("%.2f", percentage) + "%"
            pollPercentageIndicator.progress =
                ((updatedRightAns[index].toFloat() / totalCount.toFloat()) * 100f).toInt()
            pollPercentageIndicator.trackCornerRadius = 8

            pollAnswerBinding.setOnClickListener {
                listener.onPollClick(index, archive.id)
            }
            updatePollAnswerView.addView(pollAnswerBinding)
        }


    }

    override fun ItemPollLayoutBinding.unbind() {

    }
}
