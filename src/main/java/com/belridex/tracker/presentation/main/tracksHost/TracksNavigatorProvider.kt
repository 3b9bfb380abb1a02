package com.belridex.tracker.presentation.main.tracksHost

/**
 * Used to provide the tracks navigator
 */
interface TracksNavigatorProvider {
    /**
     * Gives access to the navigator without depending on the host's type.
     */
    val navigator: TracksNavigator
}
