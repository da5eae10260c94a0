/*
 * Keeps shared registries of playback callbacks keyed by media link, so that list rows can be
 * paused, resumed or stopped from elsewhere. A row registers one replaceable callback per key in
 * the audio and video maps, and adds to per-key lists for play and pause. Dispatch methods then
 * run the lists for one key, for every key, or for all keys but one. stopOtherVideo calls the
 * video map directly.
 */
package com.fenverio.ui.multimedia

import androidx.lifecycle.MutableLiveData
import timber.log.Timber

class PlaybackManager {

    /**
     * Holds at most one callback per key. A key with a null value is only logged by
     * stopOtherVideo.
     */
    var videoCallback:HashMap<String, (()-> Unit)?> = hashMapOf()

    var audioCallBacks:HashMap<String, (()-> Unit)?> = hashMapOf()

    /**
     * Each registration adds one entry to the key's list, so every registered callback runs on
     * pause until removeAudioCallbacks takes it out by identity.
     */
    var audioPauseCallBacks: HashMap<String, MutableList<() -> Unit>> = hashMapOf()

    var audioPlayCallBacks: HashMap<String, MutableList<() -> Unit>> = hashMapOf()

    var stopAudioCallback: (() -> Unit)? = null
    var stopYouTubeCallback: (() -> Unit)? = null
    var stopPlayerCallback: (() -> Unit)? = null
    var stopYouTubeFromNewsCallback: (() -> Unit)? = null

    /**
     * The audio service sets these on start: resume and pause act on it, and playAudio follows
     * whether it is playing.
     */
    var resumeAudioCallback: () -> Unit = {}
    var pauseAudioCallback: () -> Unit = {}
    val playAudio: MutableLiveData<Boolean> = MutableLiveData(false)




    companion object {
        // This single shared instance holds the maps every caller sees; audioFrom sits on the
        // companion, not on the instance.
        val instance = PlaybackManager()
        var audioFrom: String = ""
    }

    fun addAudioCallback(key:String, callback : ()->Unit) {
        // The new callback is stored either way: putIfAbsent stores it for a new key, and put
        // replaces the old one for an existing key.
        val previousCallback =audioCallBacks.putIfAbsent(key,callback)
        if (previousCallback==null){
            Timber.d("Key", "callback added for $key")
        } else{
            Timber.d("Key", "callback exists  for $key" +
                    " not added ")
            audioCallBacks.put(key, callback)

        }
    }


    fun addAudioPauseCallback(key: String, callback: () -> Unit) {
        val callbackList = audioPauseCallBacks.getOrPut(key) { mutableListOf() }
        callbackList.add(callback)
    }
    fun addAudioPlayCallback(key: String, callback: () -> Unit) {
        val callbackList = audioPlayCallBacks.getOrPut(key) { mutableListOf() }
        callbackList.add(callback)
    }

    /**
     * Takes one row's play and pause callbacks for key out again, as the row's unbind does.
     */
    fun removeAudioCallbacks(key: String, playCallback: () -> Unit, pauseCallback: () -> Unit) {
        audioPlayCallBacks[key]?.remove(playCallback)
        audioPauseCallBacks[key]?.remove(pauseCallback)
    }

    fun addVideoCallback(key:String, callback : ()->Unit) {

        val previousCallback =videoCallback.putIfAbsent(key,callback)

        if (previousCallback==null){
            Timber.d("Key", "callback added for $key")
        } else{
            Timber.d("Key", "callback exists  for $key" +
                    " not added ")
            videoCallback.put(key, callback)

        }

    }

    // Runs only the pause callbacks registered under excludedKey; other keys are just logged
    fun pauseAudioExcept(excludedKey: String) {
        audioPauseCallBacks.forEach { (key, callback) ->
            if(key==excludedKey){
                pauseAudio(excludedKey)
            }
            else Timber.d("Key", "Skipping callback for key '$key'")
        }
    }

    // Runs only the play callbacks registered under excludedKey; other keys are just logged
    fun playAudioExcept(excludedKey: String) {
        audioPlayCallBacks.forEach { (key, callback) ->
            if(key==excludedKey){
                audioPlayCallBacks[key]?.forEach { it() }
            }
            else
                Timber.d("Key", "Skipping callback for key '$key'")
        }
    }


    /**
     * Keys come from audioCallBacks, but what runs is the pause lists, so a key with no pause list
     * does nothing. With keys a and b and excludedKey a, only b's pause callbacks fire.
     */
    fun stopOtherAudio(excludedKey: String) {
        audioCallBacks.forEach { (key, callback) ->
            if(key!=excludedKey){
                pauseAudio(key)
            }
            else
                Timber.d("Key", "Skipping callback for key '$key'")
        }

    }

    fun stopOtherVideo(excludedKey: String) {
        // Null callbacks are only logged, so that video keeps playing.
        videoCallback.forEach { (key, callback) ->
            if(key!=excludedKey){
                if(callback!=null) callback.invoke()
                else Timber.d("Key", "stopped video of  $key")
            }
            else
                Timber.d("Key", "Skipping callback for key '$key'")
        }
    }

    // Pauses all audio
    fun pauseAllAudio() {
        // Runs the list for every key, including lists left empty by removals.
        audioPauseCallBacks.values.forEach { callbacks ->
            callbacks.forEach { it.invoke() }

        }
    }

    fun pauseAudio(key: String) {
        audioPauseCallBacks[key]?.forEach { it.invoke() }
    }

    /**
     * Pauses every row but keeps all registrations; only audioFrom is cleared.
     */
    fun reset() {
        pauseAllAudio()
        audioFrom = ""
    }

}
