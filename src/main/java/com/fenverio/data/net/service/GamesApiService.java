/*
 * Declares a single unauthenticated GET to games, delivering the parsed result through the
 * Continuation.
 */
package com.fenverio.data.net.service;

import com.fenverio.data.model.GamesDataResponseModel;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

public interface GamesApiService {
  @GET("games")
  Object getGames(
      Continuation<? super GamesDataResponseModel> cont
  );
}
