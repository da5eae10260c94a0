/*
 * Groups featured, latest and linked audio, video, live and radio entries into one serializable
 * value.
 */
package com.fenverio.data.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode as null or an empty list.
 */
@Serializable
data class Multimedia (
    val featured_audio_article : News? = null,
    val kantipur_sounds  : ArrayList<KantipurSound> = arrayListOf(),
    val kantipur_videos  : ArrayList<KantipurVideo> = arrayListOf(),
    val ktv_live_urls  : ArrayList<KtvLiveUrl> = arrayListOf(),
    val radio_links  : ArrayList<RadioLink> = arrayListOf(),
    val latest_audio  : ArrayList<News> = arrayListOf(),
    val latest_video     : News? = null
)
