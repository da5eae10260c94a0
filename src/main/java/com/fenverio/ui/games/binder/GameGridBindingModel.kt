/*
 * Binds one game to the grid item layout: the icon is loaded from game.icon, the title and
 * question text are set, and a tap on the whole item reports the game through onGameItemClick.
 */
package com.fenverio.ui.games.binder

import com.fenverio.R
import com.fenverio.data.model.GameDataItemModel
import com.fenverio.databinding.ItemGamesGridLayoutBinding
import com.fenverio.ui.common.interface_.GameItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.utils.clearImage
import com.fenverio.utils.loadProfileImage

class GameGridBindingModel(
    val game: GameDataItemModel,
    val listener: GameItemClickListener
) :
    ViewBindingKotlinModel<ItemGamesGridLayoutBinding>(R.layout.item_games_grid_layout) {

    override fun ItemGamesGridLayoutBinding.bind() {
        ivGameImage.loadProfileImage(game.icon)
        tvGameName.text = game.title
        tvGameType.text = game.questions
        root.setOnClickListener {
            listener.onGameItemClick(game)
        }
    }

    /**
     * Clears the icon on unbind so a recycled view does not keep the previous game's image.
     */
    override fun ItemGamesGridLayoutBinding.unbind() {
        ivGameImage.clearImage()
    }
}
