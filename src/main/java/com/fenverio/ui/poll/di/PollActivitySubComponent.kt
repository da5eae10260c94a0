/*
 * Dagger subcomponent that uses PollActivityModule to inject dependencies into PollActivity.
 */
package com.fenverio.ui.poll.di

import com.fenverio.ui.poll.PollActivity

import dagger.Subcomponent

@Subcomponent(modules = arrayOf(PollActivityModule::class))
interface PollActivitySubComponent {

    fun inject(pollActivity: PollActivity)
}
