package com.belridex.tracker.data.format

/**
 * A simple moving average that allows to add [Float] values and computes the average on a sliding window.
 */
class MovingAverage(capacity: Int) {
    private val samples: FloatArray = FloatArray(capacity)
    private var index: Int = 0
    private var full: Boolean = false

    /**
     * Add values to moving average; once limit of values is reached reset to the first element.
     */
    fun add(value: Float) {
        // The index wraps before writing, so once full each new value overwrites the oldest slot.
        if (index == samples.size) index = 0
        samples[index] = value
        index++
        if (index == samples.size) full = true
    }

    /**
     * Compute moving average
     */
    fun average(): Float {
        // Until the buffer first fills, only slots below index hold samples.
        val count = if (full) samples.size else index
        if (count == 0) {
            return 0.0f
        }
        var sum = 0.0f
        for (i in 0 until count) {
            sum += samples[i]
        }

        return sum / count
    }

    val isFull: Boolean get() = full

}
