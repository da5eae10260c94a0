package com.fenverio.ui.common.interface_;

import com.fenverio.data.model.vo.notification.Item;

/**
 * A tap on a notification of the inbox; by default it does nothing.
 */
public interface NotificationItemClickListener {

    default void onNewsClick(Item news) {
    }
}
