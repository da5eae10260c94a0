package com.fenverio.data.remote

open class Urls {

    companion object {
        // Local CMS server
        val BASE_PATH_LOCAL = "http://203.0.113.10:8001/"
        val BASE_PATH = "https://api.dailynews.example/app/v3/"

        /**
         * Read only when the singleton Retrofit is built, so later assignments don't change its
         * base URL.
         */
        var BASE_URL = BASE_PATH

        // Image Url Here -> Image Server
        val IMAGE_PATH = BASE_PATH + ""

    }
}
