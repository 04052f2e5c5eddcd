package co.belvirex.app.utils.listeners

import com.varunest.sparkbutton.SparkEventListener

/**
 * Told when a favourite (heart) button is toggled.
 */
interface FavoriteButtonListener : SparkEventListener
