// Stand-in for the YouTube Android Player API's YouTubeInitializationResult, which no Maven
// registry serves: why a player could not be initialised (the stand-in player always is).
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS
}
