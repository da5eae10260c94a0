/*
 * Chooses the image URL to preload for a feed model: the news thumb_path for the seven news
 * binding types, cartoon_photo for cartoons, and an empty string for any other model or missing
 * value. The view data argument is not used.
 */
package com.fenverio.ui.home

import com.bumptech.glide.RequestManager
import com.airbnb.epoxy.preload.ViewData
import com.fenverio.ui.home.binder.CartoonBindingModel
import com.fenverio.ui.home.binder.DefaultNewsItemBindingModel
import com.fenverio.ui.home.binder.DefaultSubNewsItemBindingModel
import com.fenverio.ui.home.binder.EditorPickNewsBindingModel
import com.fenverio.ui.home.binder.LatestNewsBindingModel
import com.fenverio.ui.home.binder.MainHeadingNewsBindingModel
import com.fenverio.ui.home.binder.MainSubNewsBindingModel
import com.fenverio.ui.home.binder.ViewpagerNewsItemBindingModel
import com.fenverio.utils.preloadImage

val HomeFragmentThumbnailLoader = { glide: RequestManager, model: Any, _: ViewData<*> ->
    when (model) {
        is MainHeadingNewsBindingModel -> glide.preloadImage(model.news.thumb_path ?: "")
        is MainSubNewsBindingModel -> glide.preloadImage(model.news.thumb_path ?: "")
        is LatestNewsBindingModel -> glide.preloadImage(model.news.thumb_path ?: "")
        is EditorPickNewsBindingModel -> glide.preloadImage(model.news.thumb_path ?: "")
        is ViewpagerNewsItemBindingModel -> glide.preloadImage(model.news.thumb_path ?: "")
        is DefaultNewsItemBindingModel -> glide.preloadImage(model.news.thumb_path ?: "")
        is DefaultSubNewsItemBindingModel -> glide.preloadImage(model.news.thumb_path ?: "")
        is CartoonBindingModel -> glide.preloadImage(model.category?.cartoon_photo ?: "")
        else ->  glide.preloadImage("")
    }
}
