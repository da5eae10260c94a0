/*
 * Gives presenters a start hook and three integer load-state codes.
 */
package com.fenverio.base;

public interface BasePresenter {

  int LOADING = 0x1;

  int AVAILABLE = 0x2;

  int ERROR = 0x3;

    void start();

}
