package com.belridex.tracker.resource

import android.content.Context

/**
 * Helper class for getting android resources from anywhere inside app
 */
class ResourceProvider(private val context: Context) {

    /**
     * Returns resource string found from the given resId
     *
     * @param resId
     * @return String
     */
    fun getString(resId: Int): String = context.getString(resId)

    /**
     * Returns formatted resource string found from the given resId
     *
     * @param resId
     * @return String
     */
    fun getFormattedString(resId: Int, vararg args: Any?): String = context.getString(resId, *args)

    /**
     * Returns resource string array found from the given resId
     *
     * @param resId
     * @return List<String>
     */
    fun getStringList(resId: Int): List<String> = context.resources.getStringArray(resId).asList()
}
