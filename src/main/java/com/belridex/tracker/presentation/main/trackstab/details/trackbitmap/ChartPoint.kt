/*
 * Holds one immutable x/y pair that PointBounds stores and TrackBitmapView scales.
 */
package com.belridex.tracker.presentation.main.trackstab.details.trackbitmap

class ChartPoint(val x: Float, val y: Float)
