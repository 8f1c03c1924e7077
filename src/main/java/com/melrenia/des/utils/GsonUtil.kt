package com.melrenia.des.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Gson helpers for JSON arrays of beans.
 */
object GsonUtil {

    private val gson = Gson()

    /** Parses a JSON array into a list of [clazz]; "null" or an empty array gives an empty list. */
    fun <T> parseString2List(json: String?, clazz: Class<T>): List<T> {
        if (json.isNullOrEmpty()) return emptyList()
        val type = TypeToken.getParameterized(List::class.java, clazz).type
        return gson.fromJson<List<T>>(json, type) ?: emptyList()
    }
}
