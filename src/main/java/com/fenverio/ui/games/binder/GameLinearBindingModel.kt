/*
 * Binds one game to the linear item layout, showing its icon, title and subtitle. A tap anywhere
 * on the item calls onOthersGameItemClick, where the grid model calls onGameItemClick instead.
 */
package com.fenverio.ui.games.binder

import com.fenverio.R
import com.fenverio.data.model.GameDataItemModel
import com.fenverio.databinding.ItemGamesLinearLayoutBinding
import com.fenverio.ui.common.interface_.GameItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.utils.clearImage
import com.fenverio.utils.loadProfileImage

class GameLinearBindingModel(
    val game: GameDataItemModel,
    val listener: GameItemClickListener
) :
    ViewBindingKotlinModel<ItemGamesLinearLayoutBinding>(R.layout.item_games_linear_layout) {

    override fun ItemGamesLinearLayoutBinding.bind() {
        ivGameProfile.loadProfileImage(game.icon)
        tvGameTitle.text = game.title
        tvGameSub.text=game.subtitle
        root.setOnClickListener {
            listener.onOthersGameItemClick(game)
        }
    }

    /**
     * Clears the loaded icon before the view is reused for another game.
     */
    override fun ItemGamesLinearLayoutBinding.unbind() {
        ivGameProfile.clearImage()
    }
}
