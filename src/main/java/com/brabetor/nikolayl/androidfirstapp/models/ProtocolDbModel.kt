/*
 * Mutable protocol record filled from constructor arguments in init. dateVal parses the date
 * string on each read, and the class is open for subclassing.
 */
package com.brabetor.nikolayl.androidfirstapp.models

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

open class ProtocolDbModel (
    id: Int=0,
    date: String = "",
    mkh: String = "",
    title: String = "",
    version: String = "",
    areas: String = "",
    isRecept: String = "",
    pdf: String = "",
    image: String? = "",
    url: String? = "",
    language: String = "uk")
{
    var dbId: Int = 0
    var id: Int = 0
    var date: String = ""
    var mkh: String = ""
    var title: String = ""
    var version: String = ""
    var areas: String = ""
    var isRecept: String = ""
    var pdf: String = ""
    var image: String? = ""
    var url: String? = ""
    /**
     * The "" initializer is always overwritten in init by the language argument, which defaults to
     * "uk".
     */
    var language: String = ""
    // Always parsed from the Date string; the stored value is not read back
    var dateVal: Date? = Date()
    @Throws(ParseException::class)
    get(){
        return SimpleDateFormat("yyyy-MM-dd").parse(date)
    }

    init {
        this.id = id
        this.date = date
        this.title = title
        this.mkh = mkh
        this.version = version
        this.areas = areas
        this.isRecept = isRecept
        this.pdf = pdf
        // A null argument keeps the "" default, so image and url stay non-null through the
        // constructor.
        if(image != null) this.image = image
        if(url != null) this.url = url
        this.language = language
    }
}
