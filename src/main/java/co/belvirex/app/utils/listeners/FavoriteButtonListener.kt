package co.belvirex.app.utils.listeners

import com.varunest.sparkbutton.SparkEventListener

/**
 * Listens to the favorite (spark) buttons: onEvent gets the toggled state after each click.
 */
interface FavoriteButtonListener : SparkEventListener
