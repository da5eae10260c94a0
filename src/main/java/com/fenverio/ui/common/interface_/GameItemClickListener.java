package com.fenverio.ui.common.interface_;

import com.fenverio.data.model.GameDataItemModel;

/**
 * Tap on a game: a quiz grid cell or a row of the "others" section.
 */
public interface GameItemClickListener {
    void onGameItemClick(GameDataItemModel game);

    void onOthersGameItemClick(GameDataItemModel game);
}
