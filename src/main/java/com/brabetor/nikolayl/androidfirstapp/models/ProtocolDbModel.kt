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
    var Id: Int = 0
    var Date: String = ""
    var Mkh: String = ""
    var Title: String = ""
    var Version: String = ""
    var Areas: String = ""
    var IsRecept: String = ""
    var Pdf: String = ""
    var Image: String? = ""
    var Url: String? = ""
    /**
     * Starts empty, but init always assigns it, defaulting to uk.
     */
    var Language: String = ""
    // Always parsed from the Date string; the stored value is not read back
    var dateVal: Date? = Date()
    /**
     * Declares ParseException for Java callers; thrown when the start of Date cannot be parsed.
     */
    @Throws(ParseException::class)
    get(){
        return SimpleDateFormat("yyyy-MM-dd").parse(Date)
    }

    init {
        Id = id
        Date = date
        Title = title
        Mkh = mkh
        Version = version
        Areas = areas
        IsRecept = isRecept
        Pdf = pdf
        // A null image or url leaves the empty-string default in place.
        if(image != null) Image = image
        if(url != null) Url = url
        Language = language
    }
}
