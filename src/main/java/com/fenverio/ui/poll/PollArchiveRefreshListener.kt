/*
 * Connects two callbacks to one untyped delegate. As an OkHttp event listener factory it returns
 * the delegate itself. On swipe-to-refresh it treats the delegate as the poll archive screen and
 * reloads that screen's poll data.
 */
package com.fenverio.ui.poll

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenverio.utils.getAndroidId
import okhttp3.Call
import okhttp3.EventListener

class PollArchiveRefreshListener(
    val delegate : Any
) : SwipeRefreshLayout.OnRefreshListener,
     EventListener.Factory {

    // Used as an event listener factory when the delegate is an EventListener
    override fun create(call: Call): EventListener {
        return delegate as EventListener
    }

    override fun onRefresh() {
       (delegate as PollArchiveActivity).apply {
           // The spinner is stopped at once rather than when the reload finishes.
           binding.srlHome.isRefreshing = false
           // Each refresh registers a new observer, with the activity as lifecycle owner, on the
           // data fetched for this device's id.
           homeViewModel.getPollArchiveData(getAndroidId(this)).observe(
               this,
               PollArchiveObserver(
                   PollArchiveDataObserver(
                       this
                   )
               )
           )

       }
    }

}
