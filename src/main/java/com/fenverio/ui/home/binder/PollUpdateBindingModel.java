/*
 * Shows one poll with its results in the poll layout. The question is rendered as HTML, and each
 * answer gets an inflated row with its text, its share of all votes as a percentage, and a
 * progress bar. Answers and vote counts arrive as JSON array strings, parsed into two lists
 * matched by position. The row at updatedPollAnswerIndex gets highlight colors and every other row
 * gets muted ones.
 */
package com.fenverio.ui.home.binder;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenverio.R;
import com.fenverio.data.model.ActivePoll;
import com.fenverio.databinding.ItemPollLayoutBinding;
import com.fenverio.ui.common.binders.ViewBindingKotlinModel;
import com.fenverio.utils.MyExtensionKt;

import java.util.List;

public final class PollUpdateBindingModel extends ViewBindingKotlinModel<ItemPollLayoutBinding> {
    public final ActivePoll archive;
    public int answerIndex = -1;
    public final int showResult = -1;
    /**
     * Position of the answer to highlight; -1, or any index past the last answer, highlights no
     * row.
     */
    public final int updatedPollAnswerIndex;

    public PollUpdateBindingModel(ActivePoll archive, int updatedPollAnswerIndex) {
        super(R.layout.item_poll_layout);
        this.archive = archive;
        this.updatedPollAnswerIndex = updatedPollAnswerIndex;
    }

    @Override
    public final void bind(@NonNull ItemPollLayoutBinding binding) {

        // FROM_HTML_MODE_COMPACT renders markup in the question and separates block elements with
        // single line breaks.
        binding.tvPollQuestion.setText(Html.fromHtml(archive.getQuestion(), Html.FROM_HTML_MODE_COMPACT));

        List<String> pollAnswerString = MyExtensionKt.parseJsonArray(archive.getAnswers());
        // Vote counts, one per answer in the same order; each entry is parsed as an integer for
        // the total and as a float for the row values.
        List<String> pollAnswerInt = MyExtensionKt.parseJsonArray(archive.getRight_answer());
        // Total vote count over all answers, used to compute each answer's percentage
        int maxProgress = 0;
        int index = 0;
        for (@NonNull String indexPoll : pollAnswerInt) {
            maxProgress = maxProgress + Integer.parseInt(indexPoll);
        }

        LayoutInflater inflater = LayoutInflater.from(binding.updatePollAnswerView.getContext());
        // Clears the rows from an earlier bind, so rebinding a recycled view does not add a second
        // set of answers.
        binding.updatePollAnswerView.removeAllViews();

        for (String answer : pollAnswerString) {
            View answerView = inflater.inflate(R.layout.item_poll_answer_layout, binding.updatePollAnswerView, false);

            TextView answerTextView = answerView.findViewById(R.id.answerTextView);
            TextView countTextView = answerView.findViewById(R.id.countTextView);
            LinearProgressIndicator pollPercentageIndicator = answerView.findViewById(R.id.pollPercentageIndicator);

            pollPercentageIndicator.setVisibility(View.VISIBLE);
            countTextView.setVisibility(View.VISIBLE);

            if (index == this.updatedPollAnswerIndex) {
                pollPercentageIndicator.setIndicatorColor(ContextCompat.getColor(countTextView.getContext(), R.color.purple_200));
                countTextView.setTextColor(ContextCompat.getColor(countTextView.getContext(), R.color.black));
                answerTextView.setTextColor(ContextCompat.getColor(countTextView.getContext(), R.color.black));


            } else {
                pollPercentageIndicator.setIndicatorColor(ContextCompat.getColor(countTextView.getContext(), R.color.pollBgColor));
                countTextView.setTextColor(ContextCompat.getColor(countTextView.getContext(), R.color.pollUnTextColor));
                answerTextView.setTextColor(ContextCompat.getColor(countTextView.getContext(), R.color.pollUnTextColor));

            }

            answerTextView.setText(answer);
            // Example: counts ["1","2"] give a total of 3, so the first row reads 33.33% and the
            // second 66.67%; a total of 0 makes every row read 0.00%. The decimal separator
            // follows the default locale.
            countTextView.setText(String.format("%.2f", maxProgress == 0 ? 0f : Float.parseFloat(pollAnswerInt.get(index)) / maxProgress * 100).concat("%"));
            // The cast drops the fraction, so the same 33.33 and 66.67 become bar values of 33 and
            // 66.
            pollPercentageIndicator.setProgress((int) (Float.parseFloat(pollAnswerInt.get(index)) / maxProgress * 100));
            pollPercentageIndicator.setTrackCornerRadius(8);
            binding.updatePollAnswerView.addView(answerView);
            index++;
        }

    }

    @Override
    public final void unbind(@NonNull ItemPollLayoutBinding viewBinding) {
    }

    public final ActivePoll getArchive() {
        return archive;
    }

    public final int getAnswerIndex() {
        return answerIndex;
    }

    public final void setAnswerIndex(int answerIndex) {
        this.answerIndex = answerIndex;
    }

    public final int getShowResult() {
        return showResult;
    }

    public final int getUpdatedPollAnswerIndex() {
        return updatedPollAnswerIndex;
    }

}
