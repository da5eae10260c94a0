/*
 * Holds a list of notification items as a plain ArrayList, adding item-typed overloads of size,
 * contains, indexOf, lastIndexOf and remove. Each Object-typed override tests its argument with
 * instanceof and forwards to the item-typed overload, which calls the ArrayList method. Any other
 * argument, null included, gets false or -1 without a search.
 */
package com.fenverio.data.model.vo.notification;

import java.util.ArrayList;

/**
 * data model class for notification list response.
 */
public final class NotificationListResponse extends ArrayList<NotificationListResponseItem> {
    public int getSize() {
        return super.size();
    }

    public boolean contains(NotificationListResponseItem elem) {
        return super.contains(elem);
    }

    public int indexOf(NotificationListResponseItem elem) {
        return super.indexOf(elem);
    }

    public int lastIndexOf(NotificationListResponseItem elem) {
        return super.lastIndexOf(elem);
    }

    public final NotificationListResponseItem removeItemAt(int index) {
        return removeAt(index);
    }

    /**
     * Because index is an int, remove(index) binds to ArrayList.remove(int), so this removes by
     * position, returns the removed item and throws IndexOutOfBoundsException when index is
     * outside 0 to size minus 1.
     */
    public NotificationListResponseItem removeAt(int index) {
        return remove(index);
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final boolean contains(Object o) {
        // A null argument fails instanceof, so contains(null) is false even when the list holds a
        // null element.
        return o instanceof NotificationListResponseItem ? contains((NotificationListResponseItem) o) : false;
    }

    @Override
    public final int indexOf(Object o) {
        return o instanceof NotificationListResponseItem ? indexOf((NotificationListResponseItem) o) : -1;
    }


    @Override
    public final int lastIndexOf(Object o) {
        return o instanceof NotificationListResponseItem ? lastIndexOf((NotificationListResponseItem) o) : -1;
    }

    public boolean remove(NotificationListResponseItem elem) {
        return super.remove(elem);
    }


    @Override
    public final boolean remove(Object o) {
        return o instanceof NotificationListResponseItem ? remove((NotificationListResponseItem) o) : false;
    }
}
