package com.fenverio.ui.common.interface_;

public interface PollClickListener {
    /**
     * Reports a poll selection as the poll id plus a result string.
     */
    void onPollClick(int pollId, String result);
}
