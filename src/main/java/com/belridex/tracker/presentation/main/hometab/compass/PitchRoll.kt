/*
 * Pairs pitch and roll for the compass bubble level observer.
 */
package com.belridex.tracker.presentation.main.hometab.compass

data class PitchRoll(
    val pitch: Float,
    val roll: Float,
)
