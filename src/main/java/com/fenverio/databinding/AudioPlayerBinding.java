/*
 * Wraps the views of the audio_player layout in one object, so callers reach the music icon, play
 * and pause buttons, seek bar, titles and time labels through typed fields instead of repeated id
 * lookups. Callers either inflate the layout through one of the two inflate overloads, both of
 * which end in bind, or call bind directly on a view tree they already hold. bind resolves each
 * child id in a fixed order and fails on the first one it cannot find. Only after that does it
 * build an instance, so an existing binding always holds every view.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class AudioPlayerBinding implements ViewBinding {
    /**
     * Root of the inflated tree, handed out by getRoot; bind stores this same object in
     * audioPlayContainer as well.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView musicIcon;

    @NonNull
    public final CardView musicIconContainer;

    @NonNull
    public final ImageView pause;

    @NonNull
    public final ImageView play;

    @NonNull
    public final FrameLayout playPauseContainer;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final LinearLayoutCompat seekBarContainer;

    @NonNull
    public final TextView stickyTitle;

    @NonNull
    public final TextView stickyTitleDescription;

    @NonNull
    public final LinearLayoutCompat titleContainer;

    @NonNull
    public final TextView tvAudioTime;

    @NonNull
    public final TextView tvAudioTotalTime;

    /**
     * Not found by id like the other views: bind fills it by casting the root itself, so it and
     * getRoot() refer to one instance.
     */
    @NonNull
    public final ConstraintLayout audioPlayContainer;

    private AudioPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView musicIcon,
                               @NonNull CardView musicIconContainer, @NonNull ImageView pause,
                               @NonNull ImageView play, @NonNull FrameLayout playPauseContainer,
                               @NonNull SeekBar seekBar, @NonNull LinearLayoutCompat seekBarContainer,
                               @NonNull TextView stickyTitle, @NonNull TextView stickyTitleDescription,
                               @NonNull LinearLayoutCompat titleContainer, @NonNull TextView tvAudioTime,
                               @NonNull TextView tvAudioTotalTime,
                               @NonNull ConstraintLayout audioPlayContainer) {
        this.rootView = rootView;
        this.musicIcon = musicIcon;
        this.musicIconContainer = musicIconContainer;
        this.pause = pause;
        this.play = play;
        this.playPauseContainer = playPauseContainer;
        this.seekBar = seekBar;
        this.seekBarContainer = seekBarContainer;
        this.stickyTitle = stickyTitle;
        this.stickyTitleDescription = stickyTitleDescription;
        this.titleContainer = titleContainer;
        this.tvAudioTime = tvAudioTime;
        this.tvAudioTotalTime = tvAudioTotalTime;
        this.audioPlayContainer = audioPlayContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the new root gets no layout parameters from any container and
     * is not attached anywhere; the caller must add getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static AudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater lets it build layout parameters suited to that container.
     * attachToRoot stays false so the inflater returns the layout's own root rather than parent,
     * and attaching is then done explicitly; this keeps bind working on the right view.
     */
    @NonNull
    public static AudioPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.audio_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes any view whose subtree is the audio_player layout, for example one inflated elsewhere
     * or included in a larger screen, and checks that all twelve looked-up children are present
     * before building the binding.
     */
    @NonNull
    public static AudioPlayerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Every failed lookup breaks out of this labelled block, while the success path returns
        // from inside it, so the code after the block runs only when a view is missing. For
        // example, if music_icon and music_icon_container are found but pause is not, the error
        // names pause and play is never searched.
        missingId: {
            id = R.id.music_icon;
            ImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
            if (musicIcon == null) {
                break missingId;
            }

            id = R.id.music_icon_container;
            CardView musicIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (musicIconContainer == null) {
                break missingId;
            }

            id = R.id.pause;
            ImageView pause = ViewBindings.findChildViewById(rootView, id);
            if (pause == null) {
                break missingId;
            }

            id = R.id.play;
            ImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.play_pause_container;
            FrameLayout playPauseContainer = ViewBindings.findChildViewById(rootView, id);
            if (playPauseContainer == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.seekBarContainer;
            LinearLayoutCompat seekBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (seekBarContainer == null) {
                break missingId;
            }

            id = R.id.stickyTitle;
            TextView stickyTitle = ViewBindings.findChildViewById(rootView, id);
            if (stickyTitle == null) {
                break missingId;
            }

            id = R.id.stickyTitleDescription;
            TextView stickyTitleDescription = ViewBindings.findChildViewById(rootView, id);
            if (stickyTitleDescription == null) {
                break missingId;
            }

            id = R.id.titleContainer;
            LinearLayoutCompat titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.tvAudioTime;
            TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioTime == null) {
                break missingId;
            }

            id = R.id.tvAudioTotalTime;
            TextView tvAudioTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioTotalTime == null) {
                break missingId;
            }

            // The root itself serves as audioPlayContainer, so no lookup can fail for it; the cast
            // throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout audioPlayContainer = (ConstraintLayout) rootView;

            return new AudioPlayerBinding((ConstraintLayout) rootView, musicIcon, musicIconContainer,
                    pause, play, playPauseContainer, seekBar, seekBarContainer, stickyTitle,
                    stickyTitleDescription, titleContainer, tvAudioTime, tvAudioTotalTime,
                    audioPlayContainer);
        }
        // getResourceName turns the int id into its readable package:type/entry name, so the
        // message says which view the layout lacks rather than printing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
