/*
 * Flattens a response of three optional lists into a Parcel and rebuilds it, keeping a null list
 * distinct from an empty one. writeToParcel emits each list in fixed order, newslist,
 * explore_categories, explore_authors, as a presence flag, a count, then each element through its
 * own writeToParcel. CREATOR.createFromParcel reads the same sequence back using each element
 * type's creator. The two methods must stay in lockstep: reordering, adding or skipping a field in
 * one without the other shifts every later read.
 */
package com.fenverio.data.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class FeedResponseModel(
    val newslist: ArrayList<News>? =  ArrayList(),
    val explore_categories: ArrayList<MenuItemModel>? =  ArrayList(),
    val explore_authors: ArrayList<Author>? =  ArrayList()
) :Parcelable{

    override fun describeContents() = 0

    /**
     * For example, two news items, null categories and an empty author list write 1, 2, the two
     * items, 0, then 1, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (newslist == null) {
            dest.writeInt(0);
        }else{
            dest.writeInt(1);
            dest.writeInt(newslist.size);
            for (mNewslist in newslist) {
                mNewslist.writeToParcel(dest, flags);
            }
        }
        if (explore_categories == null) {
            dest.writeInt(0);
        }else{
            dest.writeInt(1);
            dest.writeInt(explore_categories.size);
            for (explore_category in explore_categories) {
                explore_category.writeToParcel(dest, flags);
            }
        }
        if (explore_authors == null) {
            dest.writeInt(0);
        }else{
            dest.writeInt(1);
            dest.writeInt(explore_authors.size);
            for (explore_author in explore_authors) {
                explore_author.writeToParcel(dest, flags);
            }
        }
    }



    /**
     * Named CREATOR so the Android Parcelable framework can find it when unparcelling this type.
     */
    companion object CREATOR : Parcelable.Creator<FeedResponseModel> {
        override fun createFromParcel(parcel: Parcel): FeedResponseModel {
            var newslistvar:ArrayList<News>? =  ArrayList()
            var explore_categoriesvar:ArrayList<MenuItemModel>? =  ArrayList()
            var explore_authorsvar:ArrayList<Author>? =  ArrayList()
            // A leading 0 means the list was null and no count follows; any other value means a
            // count and that many elements come next.
            if (parcel.readInt() == 0) {
                newslistvar = null;
            }else {
                val numNewslist = parcel.readInt();
                newslistvar = ArrayList<News>(numNewslist);
                for (i in 0 until numNewslist) {
                    newslistvar.add(parcelableCreator<News>().createFromParcel(parcel));
                }
            }
            if (parcel.readInt() == 0) {
                explore_categoriesvar = null;
            }else {
                val numExplore_categories = parcel.readInt();
                explore_categoriesvar = ArrayList<MenuItemModel>(numExplore_categories);
                for (i in 0 until numExplore_categories) {
                    explore_categoriesvar.add(MenuItemModel.createFromParcel(parcel));
                }
            }
            if (parcel.readInt() == 0) {
                explore_authorsvar = null;
            }else {
                val numExplore_authors = parcel.readInt();
                explore_authorsvar = ArrayList<Author>(numExplore_authors);
                for (i in 0 until numExplore_authors) {
                    explore_authorsvar.add(Author.CREATOR.createFromParcel(parcel));
                }
            }
            return FeedResponseModel(newslistvar, explore_categoriesvar, explore_authorsvar)
        }


        /**
         * Supplies typed arrays of nulls for the framework.
         */
        override fun newArray(size: Int): Array<FeedResponseModel?> {
            return arrayOfNulls(size)
        }

    }}
