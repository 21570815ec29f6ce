/*
 * Wraps Gson for converting objects to and from JSON strings.
 */
package com.brabetor.nikolayl.androidfirstapp.helpers

import com.google.gson.Gson

class JsonHelper {
    companion object  {
    /**
     * Any serialization exception yields "{}".
     */
    fun toJson(inClass: Any?): String {
        val gson = Gson()
        try {
            return gson.toJson(inClass)
        } catch (e: Exception) {
            return "{}"
        }
    }

    /**
     * reified T supplies T::class.java; type arguments of generic T are erased, and parse errors
     * are not caught.
     */
    inline fun <reified T> fromJson(inString: String): T {
        val gson = Gson()
        return gson.fromJson(inString, T::class.java)
    }

    }
}
