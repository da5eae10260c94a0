/*
 * Emits a loading Resource that carries the cached multimedia data from preferences, then the
 * repository's result for the type and date, so observers can show cached content while fetching.
 */
package com.fenverio.ui.multimedia

import androidx.lifecycle.LiveDataScope
import com.fenverio.data.model.MultimediaDataResponseModel
import com.fenverio.data.model.vo.Resource

/**
 * LiveData emitters for Multimedia date emit for the selected dates
 */
internal suspend fun LiveDataScope<Resource<MultimediaDataResponseModel>>.emitMultimediaDate(
    viewModel: MultimediaViewModel,
    type: String,
    date: String,
) {
    emit(Resource.loading(viewModel.preferenceLab.multiMediaData))
    emit(viewModel.multimediaRepository.getMultimediaDate(type, date))
}
