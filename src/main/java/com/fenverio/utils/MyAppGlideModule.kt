/*
 * A Glide module that keeps Glide's defaults and adds no options of its own.
 */
package com.fenverio.utils

import com.bumptech.glide.module.AppGlideModule

class MyAppGlideModule : AppGlideModule()
