/*
 * Dagger module that creates the poll screen's presenter from the injected AppData instance.
 */
package com.fenverio.ui.poll.di

import com.fenverio.data.AppData
import com.fenverio.ui.poll.PollActivityPresenter

import dagger.Module
import dagger.Provides

@Module
class PollActivityModule {

    @Provides
    fun providesPollActivityPresenter(appData: AppData): PollActivityPresenter {
        return PollActivityPresenter(appData);
    }
}
