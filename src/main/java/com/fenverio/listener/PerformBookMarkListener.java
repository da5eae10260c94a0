/*
 * Receives the News row whose bookmark control the user tapped.
 */
package com.fenverio.listener;

import com.fenverio.model.tablemodel.News;

public interface PerformBookMarkListener {
    void onBookMarkedClicked(News rowNews);
}
