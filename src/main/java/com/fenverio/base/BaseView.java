package com.fenverio.base;

/**
 * T ties each view to the presenter type it is given.
 */
public interface BaseView<T extends BasePresenter> {

    /* set presenter to view */
    void setPresenter(T presenter);

    /* on token expired */
    void onTokenExpired();

    /* consume back press */
    boolean consumeBackPress();

}
