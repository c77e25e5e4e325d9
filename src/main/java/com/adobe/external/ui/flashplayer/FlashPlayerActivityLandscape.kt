/*
 * Landscape player activity that adds nothing to the base class.
 */
package com.adobe.external.ui.flashplayer

class FlashPlayerActivityLandscape : FlashPlayerActivityBase()
