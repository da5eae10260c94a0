package com.fenverio.ui.common.interface_;

import com.fenverio.data.model.KantipurSoundData;
import com.fenverio.data.model.News;
import com.fenverio.data.model.RadioLink;

/**
 * Play taps of the multimedia rows: an audio article, a show episode, a radio station.
 */
public interface MultimediaItemClickListener {

    void playNews(News news);

    void playKantipurSound(KantipurSoundData news);

    void playRadio(RadioLink news);
}
