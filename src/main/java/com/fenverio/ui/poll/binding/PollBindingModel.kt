/*
 * Renders an open poll as a list item where the user picks one answer from radio buttons and
 * submits it. Each answer from the JSON array string becomes a radio button whose view id is its
 * position, so the checked id that the group listener receives is directly the answer index. That
 * index is kept in answerIndex and passed, together with the poll id, to the PollClickListener
 * when the submit button is pressed.
 */
package com.fenverio.ui.poll.binding

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.core.text.HtmlCompat
import com.fenverio.R
import com.fenverio.data.model.ActivePoll
import com.fenverio.databinding.ItemPollLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.common.interface_.PollClickListener
import com.fenverio.utils.convertJsonArrayStringToList

class PollBindingModel(
    val activePoll: ActivePoll,
    val listener: PollClickListener,
    val title: String?,
) : ViewBindingKotlinModel<ItemPollLayoutBinding>(R.layout.item_poll_layout) {

    /**
     * Holds the selected answer position, and it stays -1 until a radio button is checked, so -1
     * is what a submit click passes if nothing was chosen.
     */
    var answerIndex: Int = -1;

    override fun ItemPollLayoutBinding.bind() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvPollQuestion.text = Html.fromHtml(
                activePoll.question,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ) // for 24 api and more
        } else {
            tvPollQuestion.text = Html.fromHtml(activePoll.question) // or for older api
        }
        val answerArray = convertJsonArrayStringToList(activePoll.answers)
        val inflater = LayoutInflater.from(rgPollAnswer.context)
        // Buttons from a previous bind of the recycled group are removed before the new ones are
        // added.
        rgPollAnswer.removeAllViews()

        for ((index, answer) in answerArray.withIndex()) {
            val radioButton =
                inflater.inflate(
                    R.layout.item_poll_radio_answer_layout,
                    rgPollAnswer,
                    false
                ) as RadioButton
            radioButton.id = index
            radioButton.text = answer
            rgPollAnswer.addView(radioButton)
        }

        // The check is cleared before this model's listener is attached, so the reset does not
        // change this model's answerIndex.
        rgPollAnswer.clearCheck()
        rgPollAnswer.setOnCheckedChangeListener { group, checkedId ->
            answerIndex = checkedId
        }


        // Visibility is set on each bind so that a recycled item always shows the submit button.
        btnSubmitPoll.visibility = View.VISIBLE
        btnSubmitPoll.setOnClickListener{
            listener.onPollAnswerSubmitClicked(answerIndex, activePoll.id)
        }

    }

    override fun ItemPollLayoutBinding.unbind() {
    }
}
