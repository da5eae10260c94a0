/*
 * Dagger subcomponent using OpinionActivityModule whose inject methods fill the injected fields of
 * the opinion activities and fragments.
 */
package com.fenverio.ui.opinion.di

import com.fenverio.ui.opinion.OpinionActivity
import com.fenverio.ui.opinion.bibidha.BibidhaFragment
import com.fenverio.ui.opinion.oped.OpedFragment
import com.fenverio.ui.opinion.writer.FollowedAuthorActivity
import com.fenverio.ui.opinion.writer.WriterActivity
import com.fenverio.ui.opinion.writer.WriterFragment
import dagger.Subcomponent

/**
 * Each screen type needs its own method because Dagger generates member injection per declared
 * parameter type, not for subclasses.
 */
@Subcomponent(modules = [OpinionActivityModule::class])
interface OpinionActivitySubComponent {

    fun inject(fragment: OpinionActivity)

    fun injectBibidha(fragment: BibidhaFragment)

    fun injectOped(fragment: OpedFragment)

    fun injectAuthor(fragement: FollowedAuthorActivity)

    fun injectWriterActivity(fragment: WriterActivity)

    fun injectWriter(fragment: WriterFragment)

}
