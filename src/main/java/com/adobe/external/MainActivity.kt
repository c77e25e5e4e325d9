/*
 * Hosts the home fragment and serves as its fragments' game listener, so a game picked on any of
 * them starts the landscape player.
 */
package com.adobe.external

import android.content.Intent
import android.os.Bundle
import app.feature.games.ui.home.HomeFragment
import app.gamebox.core.model.GameItem
import app.ui.base.OnGameBoxItemListener
import com.adobe.external.base.BaseActivity
import com.adobe.external.ui.flashplayer.FlashPlayerActivityLandscape
import com.jack.blacksmith.y8.R
import flash.player.app.model.ProductGame

/**
 * The launcher: shows the home screen, and opens the player for the game picked on any screen.
 */
class MainActivity : BaseActivity(), OnGameBoxItemListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Only on a fresh start; after a recreation the fragment manager restores the shown
        // fragment itself, and adding it again would make a duplicate.
        if (savedInstanceState == null) showFragment(HomeFragment(), false)
    }

    override fun onGameSelected(position: Int, item: GameItem) {
        // ProductGame takes a portrait flag, so the landscape flag is inverted; for example,
        // landscape false is sent as portraitMode true.
        startActivity(Intent(this, FlashPlayerActivityLandscape::class.java)
            .putExtra("games", ProductGame(!item.landscape, item.keyboardInfo))
            .putExtra(" isReview", false))
    }
}
