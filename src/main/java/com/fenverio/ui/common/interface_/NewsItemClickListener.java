/*
 * Callback contract for news list rows. Every method has an empty default body, so a screen
 * overrides only the actions its rows trigger, and any callback it leaves alone is silently
 * ignored.
 */
package com.fenverio.ui.common.interface_;

import android.widget.TextView;

import com.fenverio.data.model.MenuItemModel;
import com.fenverio.data.model.News;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks for actions on a news row. The tag and category callbacks also pass a position.
 */
public interface NewsItemClickListener {
    default void onTagSelected(int position, String tagId, String tagName) {}

    default void onCategorySelected(int position, String categoryId, String categorySlug) {}

    default void onNewsDetailOpen(News news) {}

    default void onAuthorOpen(String authorId) {}

    default void onSeeAll(String slug) {}

    default void onNewsAudioPlay(News news) {}

    default void onTopItemClicked(String link, String layout, String title) {}


    // The older screens' callbacks; each screen overrides the set its rows call.
    default void onNewsItemClicked(News news) {}

    default void onNewsShareClicked(String newsUrl) {}

    default void onNewsSeeAllClicked(News news, String slug, String headingTitle) {}

    default void onNewsTagClicked(String id, String title, boolean fromFullImage) {}

    default void onNewsTrendingClicked(News news) {}

    default void onAuthorClicked(String authorId) {}

    default void onCategoryFollowClicked(String followingId, TextView tvFollowForYou, TextView tvFollowingForYou, MenuItemModel menuItemModel) {}

    default void onLoginClicked() {}

    /**
     * successCallback is a Kotlin Function1 taking a Boolean; from Java, call
     * successCallback.invoke(result) and ignore the returned Unit, or the row never hears the
     * outcome.
     */
    default void onNewsSaveBookMarkClicked(String newsId, String date, Function1<Boolean, Unit> successCallback, News news) {}

    /**
     * Takes the same arguments as the save callback, so a handler can report success through the
     * same kind of callback.
     */
    default void onNewsRemovedBookMarkClicked(String newsId, String date, Function1<Boolean, Unit> successCallback, News news) {}
}
