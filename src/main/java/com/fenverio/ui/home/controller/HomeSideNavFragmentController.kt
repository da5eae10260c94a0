/*
 * Builds the side navigation list for Epoxy. It adds a full-width search header, then, for each
 * category in the HomeDataResponseModel held in models, a full-width heading followed by carousels
 * of two category items each, and finally a full-width footer. All item clicks go to
 * sideNavListener, and lang is passed to every category item. When models holds no data, only the
 * header and footer are built.
 */
package com.fenverio.ui.home.controller

import android.content.Context
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.fenverio.data.model.HomeDataResponseModel
import com.fenverio.ui.base.BaseEpoxyController
import com.fenverio.ui.common.interface_.SideNavItemClickListener
import com.fenverio.ui.home.binder.NavCategoryItemBindingModel
import com.fenverio.ui.home.binder.NavFooterBindingModel
import com.fenverio.ui.home.binder.NavHeadingBindingModel
import com.fenverio.ui.home.binder.NavSearchBindingModel
import com.fenverio.utils.capitalizeFirst
import java.util.Locale

class HomeSideNavFragmentController(
    val context: Context,
    val sideNavListener: SideNavItemClickListener,
    val lang: String,
) : BaseEpoxyController<Any?>() {

    /**
     * The header, headings and footer take totalSpanCount, and each category item takes half of
     * it.
     */
    override fun buildContentModel() {
        // SEARCH HEADER
        NavSearchBindingModel(sideNavListener)
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .id("SideCatSearchHeader")
            .addTo(this)

        // CATEGORIES FROM DATA
        val data: HomeDataResponseModel? = models as HomeDataResponseModel?
        data?.categories?.forEach { category ->
            // Category heading
            NavHeadingBindingModel(category.title_en?.lowercase(Locale.ROOT)?.capitalizeFirst() ?: "Categories")
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                .id("SideCatUserHeader- ${category.title_en}")
                .addTo(this)

            // This is the ceiling of half the list size: 5 categories give (5 + 1) / 2 = 3
            // carousels, with the last holding one item, and an empty list gives 0.
            val carouselModelCount = (category.catlist.size + 1) / 2


            for (pageIndex in 0 until carouselModelCount) {
                // Each page takes items pageIndex*2 and pageIndex*2+1 through drop and take. Its
                // id joins title_en and pageIndex, so each page of a category gets its own id.
                add(
                    CarouselModel_()
                        .id("CategoryCarousel_${category.title_en}_${pageIndex}")
                        .hasFixedSize(true)
                        .padding(Carousel.Padding.dp(0, 16, 0, 0, 0))
                        .numViewsToShowOnScreen(2.0f) // Each page shows exactly 2 items
                        .models(
                            category.catlist.drop(pageIndex * 2).take(2).map { cat ->
                               NavCategoryItemBindingModel(cat.category_en?.lowercase(Locale.ROOT)?.capitalizeFirst() ?: "category",
                                        sideNavListener, cat.category ?: "category", lang,cat.slug ?: cat.category_en ?: "category")
                                   .id(cat.cat_id)
                                   .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / 2 }
                            }
                        )
                )
            }

        }
        NavFooterBindingModel(sideNavListener)
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .id("SideCatSFooter")
            .addTo(this)
    }

    override fun updateItemsForFilter(items: List<Any?>) {
    }
}
