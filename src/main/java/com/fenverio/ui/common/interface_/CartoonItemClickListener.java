package com.fenverio.ui.common.interface_;

/**
 * Tap on the home cartoon or its "see all"; see all passes 1, the image its category id.
 */
public interface CartoonItemClickListener {
    void onAllCartoonItemClicked(int categoryId);
}
