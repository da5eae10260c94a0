/*
 * Fetches category, tag, paginated, cartoon, episode, latest-news, e-paper and saved-article data
 * for the app. Every method forwards its request to CategoryNewsApiService together with the
 * access token from PreferenceLab. Each call is wrapped in newStoreCall, which returns the
 * response as a Resource of the matching model. The methods share no state apart from the two
 * injected collaborators.
 */
package com.fenverio.data.repo.category

import com.fenverio.data.model.CartoonItemResponseModel
import com.fenverio.data.model.CategoryDataResponseModel
import com.fenverio.data.model.EPaperListResponseModel
import com.fenverio.data.model.EpisodeDetailResponse
import com.fenverio.data.model.LatestNewsModel
import com.fenverio.data.model.SavedListResponseModel
import com.fenverio.data.model.vo.Resource
import com.fenverio.data.net.net.newStoreCall
import com.fenverio.data.net.service.CategoryNewsApiService
import com.fenverio.data.preference.PreferenceLab
import javax.inject.Inject

/**
 * Both collaborators are var, so they can be replaced after injection, and every call uses
 * whichever instance is current at that moment.
 */
class CategoryNewsRepository @Inject constructor(
    var preferenceLab: PreferenceLab,
    var categoryNewsApiService: CategoryNewsApiService
) {

    //  CATEGORY SERVICES }

    suspend fun getCategoryData(categoryName: String): Resource<CategoryDataResponseModel> {
        return newStoreCall {
            // The token is read inside the block given to newStoreCall, not captured beforehand,
            // so a token changed between calls is used the next time the block runs.
            categoryNewsApiService.getNewsByCategory(
                preferenceLab.getUserAccessToken(),
                categoryName
            )
        }
    }

    suspend fun getPaginatedData(url: String): Resource<CategoryDataResponseModel> {
        return newStoreCall {
            // Takes a URL instead of a category name but returns the same
            // CategoryDataResponseModel as getCategoryData, so one handler can process both
            // results.
            categoryNewsApiService.getCategoryNewsByUrl(
                preferenceLab.getUserAccessToken(),
                url
            )
        }
    }

    suspend fun getTagData(tag: String): Resource<CategoryDataResponseModel> {
        return newStoreCall {
            categoryNewsApiService.getNewsByTag(preferenceLab.getUserAccessToken(), tag)
        }
    }


    //  CARTOON SERVICES {

    suspend fun getCartoonData(): Resource<CartoonItemResponseModel> {
        return newStoreCall {
            categoryNewsApiService.getCartoons(preferenceLab.getUserAccessToken())
        }
    }

    //  EPISODE SERVICES {

    suspend fun getEpisodes(id: Int): Resource<EpisodeDetailResponse> {
        return newStoreCall {
            // The id is passed to the service unchanged and is not checked here.
            categoryNewsApiService.getEpisodeDetail(
                preferenceLab.getUserAccessToken(),
                id
            )
        }
    }

     // LATEST NEWS SERVICEs {

    suspend fun getLatestNewsData(): Resource<LatestNewsModel> {
        return newStoreCall {
            categoryNewsApiService.getLatestNews(
                preferenceLab.getUserAccessToken()
            )
        }
    }


    // EPAPER SERVICES {

    suspend fun getEPaper(): Resource<EPaperListResponseModel> {
        return newStoreCall {
            categoryNewsApiService.getEPaperList(
                preferenceLab.getUserAccessToken()
            )
        }
    }

    // SAVED NEWS SERVICES

    suspend fun getSavedArticles(): Resource<SavedListResponseModel> {
        return newStoreCall {
            categoryNewsApiService.getSavedList(
                preferenceLab.getUserAccessToken()
            )
        }
    }

}
