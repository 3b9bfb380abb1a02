/*
 * Holds one chart sample as an immutable pair of data-unit coordinates.
 */
package com.belridex.tracker.presentation.main.trackstab.details.chart2

class Point(public val x: Float, public val y: Float)
