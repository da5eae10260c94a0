/*
 * Callback contract with two hooks: one receives a link string, the other an imageurl string.
 */
package com.fenverio.ui.common.interface_

interface AdsClickListener {
    fun onAdsClicked(link: String)
    fun onImageClicked(imageurl:String)
}
