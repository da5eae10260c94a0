/*
 * Carries five nullable lists and moves them through a Parcel by hand. writeToParcel emits
 * categories, tags, charchama, mainnews and catnews in that order. Each list goes out as a 0/1
 * presence flag, then, for present lists, a count and each element's own writeToParcel output.
 * CREATOR.createFromParcel reads them back in the same order with the matching element creators.
 * Null and empty lists stay distinct, and any change to field order or encoding must be made on
 * both sides together.
 */
package com.fenverio.data.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class HomeModel (
    val categories : ArrayList<MenuItemModel>? =  ArrayList(),
    val tags : ArrayList<TagItemModel>? =  ArrayList(),
    val charchama : ArrayList<News>? =  ArrayList(),
    val mainnews : ArrayList<News>? =  ArrayList(),
    val catnews : ArrayList<NewsWithCategory>? =  ArrayList()
):Parcelable{

        /**
         * Returns 0, reporting no special objects such as file descriptors in the flattened form.
         */
        override fun describeContents() = 0

        /**
         * Each list block is flag, count, elements; with categories of 3 items the parcel starts
         * 1, 3, then three MenuItemModel payloads before the tags flag.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (categories == null) {
                dest.writeInt(0);
            }else{
                dest.writeInt(1);
                dest.writeInt(categories.size);
                for (mNewslist in categories) {
                    mNewslist.writeToParcel(dest, flags);
                }
            }
            if (tags == null) {
                dest.writeInt(0);
            }else{
                dest.writeInt(1);
                dest.writeInt(tags.size);
                for (explore_category in tags) {
                    explore_category.writeToParcel(dest, flags);
                }
            }
            // charchama and mainnews share the element type News but occupy separate blocks, so
            // their relative order decides which list each payload lands in.
            if (charchama == null) {
                dest.writeInt(0);
            }else{
                dest.writeInt(1);
                dest.writeInt(charchama.size);
                for (explore_author in charchama) {
                    explore_author.writeToParcel(dest, flags);
                }
            }
            if (mainnews == null) {
                dest.writeInt(0);
            }else{
                dest.writeInt(1);
                dest.writeInt(mainnews.size);
                for (explore_author in mainnews) {
                    explore_author.writeToParcel(dest, flags);
                }
            }

            // catnews is written last, so its block closes this object's portion of the parcel.
            if (catnews == null) {
                dest.writeInt(0);
            }else{
                dest.writeInt(1);
                dest.writeInt(catnews.size);
                for (explore_author in catnews) {
                    explore_author.writeToParcel(dest, flags);
                }
            }
        }

        /**
         * Companion named CREATOR as the Parcelable contract requires for reconstructing
         * instances.
         */
        companion object CREATOR : Parcelable.Creator<HomeModel> {
            override fun createFromParcel(parcel: Parcel): HomeModel {
                var categories : ArrayList<MenuItemModel>? =  ArrayList()
                var tags : ArrayList<TagItemModel>? =  ArrayList()
                var charchama : ArrayList<News>? =  ArrayList()
                var mainnews : ArrayList<News>? =  ArrayList()
                var catnews : ArrayList<NewsWithCategory>? =  ArrayList()

                // Every read below consumes the flag first; a 0 sets the list to null and skips
                // the count, matching the writer's single-int null block.
                if (parcel.readInt() == 0) {
                    categories = null;
                }else {
                    val numNewslist = parcel.readInt();
                    categories = ArrayList<MenuItemModel>(numNewslist);
                    for (i in 0 until numNewslist) {
                        categories.add(MenuItemModel.createFromParcel(parcel));
                    }
                }
                if (parcel.readInt() == 0) {
                    tags = null;
                }else {
                    val numExplore_categories = parcel.readInt();
                    tags = ArrayList<TagItemModel>(numExplore_categories);
                    for (i in 0 until numExplore_categories) {
                        // TagItemModel and News are rebuilt through parcelableCreator, which looks
                        // up the type's CREATOR, while MenuItemModel and NewsWithCategory are
                        // called on their companions directly.
                        tags.add(parcelableCreator<TagItemModel>().createFromParcel(parcel));
                    }
                }
                if (parcel.readInt() == 0) {
                    charchama = null;
                }else {
                    val numExplore_authors = parcel.readInt();
                    charchama = ArrayList<News>(numExplore_authors);
                    for (i in 0 until numExplore_authors) {
                        charchama.add(parcelableCreator<News>().createFromParcel(parcel));
                    }
                }

                // Read after charchama to mirror the write order; swapping these blocks would
                // silently exchange the two News lists.
                if (parcel.readInt() == 0) {
                    mainnews = null;
                }else {
                    val numExplore_authors = parcel.readInt();
                    mainnews = ArrayList<News>(numExplore_authors);
                    for (i in 0 until numExplore_authors) {
                        mainnews.add(parcelableCreator<News>().createFromParcel(parcel));
                    }
                }

                if (parcel.readInt() == 0) {
                    catnews = null;
                }else {
                    val numExplore_authors = parcel.readInt();
                    catnews = ArrayList<NewsWithCategory>(numExplore_authors);
                    for (i in 0 until numExplore_authors) {
                        catnews.add(NewsWithCategory.CREATOR.createFromParcel(parcel));
                    }
                }
                // Arguments are passed positionally in declaration order, which here also equals
                // the parcel order.
                return HomeModel(categories, tags, charchama, mainnews,catnews)
            }


            /**
             * Gives the framework a typed array of nulls of the requested size.
             */
            override fun newArray(size: Int): Array<HomeModel?> {
                return arrayOfNulls(size)
            }

        }}
