package com.fenverio.ui.common.interface_;

/**
 * Side drawer callbacks: search box, category rows and the footer (phone numbers, e-paper,
 * subscription).
 */
public interface SideNavItemClickListener {
    void onPhoneClick(String phoneNumber);

    void onSearch(String searchText);

    void onCategoryItemClicked(String title, String slug);

    void onReadEPaper();

    void onFooterItemClicked();
}
