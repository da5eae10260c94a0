package com.fenverio.utils

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    /**
     * The list keeps LinearLayoutManager's default vertical orientation, so turning off vertical
     * scrolling is what keeps it still.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }
}
