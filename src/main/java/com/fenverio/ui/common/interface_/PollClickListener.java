/*
 * Poll callbacks whose default bodies are empty, so a screen overrides only the ones its poll rows
 * call.
 */
package com.fenverio.ui.common.interface_;

public interface PollClickListener {
    default void onPollClick(int pollId, String result) {}

    // The older poll screens' callbacks.
    default void onPollAnswerSubmitClicked(int index, String id) {}

    default void onClearPollAnswerClicked() {}

    default void onPollClicked(int authOrCat) {}
}
