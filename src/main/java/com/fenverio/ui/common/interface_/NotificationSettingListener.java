package com.fenverio.ui.common.interface_;

import com.fenverio.data.model.vo.notification.Category;

/**
 * Follows and unfollows notification topics; a switched row of the topic settings list does one
 * or the other for its category.
 */
public interface NotificationSettingListener {

    void follow(Integer id, String topic);

    void unfollow(Integer id, String topic);

    default void onCheckedChange(boolean isChecked, Category category, int index) {
        if (isChecked) follow(category.getId(), category.getTopic());
        else unfollow(category.getId(), category.getTopic());
    }
}
