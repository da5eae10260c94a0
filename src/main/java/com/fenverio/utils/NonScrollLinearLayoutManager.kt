package com.fenverio.utils

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    /**
     * Only horizontal scrolling is disabled; vertical scrolling from LinearLayoutManager is
     * unchanged.
     */
    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
