/*
 * Holds a Hilt-injected PreferenceLab as a public property and adds no state or behaviour of its
 * own.
 */
package com.fenverio.ui.multimedia.fullscreen

import androidx.lifecycle.ViewModel
import com.fenverio.data.preference.PreferenceLab
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies preferenceLab only when this is obtained through a Hilt-aware ViewModel provider.
 */
@HiltViewModel
class FullScreenViewModel @Inject constructor(
    val preferenceLab: PreferenceLab
) :

    ViewModel() {

}
