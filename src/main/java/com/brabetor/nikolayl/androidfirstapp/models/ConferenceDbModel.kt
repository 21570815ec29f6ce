package com.brabetor.nikolayl.androidfirstapp.models

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Constructor parameters are copied into the capitalized properties in init; defaults allow a
 * no-argument instance.
 */
open class ConferenceDbModel (
    id: Int = 0,
    date: String = "",
    city: String = "",
    title: String = "",
    conferenceType: String = "",
    phone: String = "",
    description: String = "",
    firstSpec: String = "",
    secondSpec: String = "",
    registry: Int = 0,
    days: Int = 0,
    site: String = "",
    page: String = "",
    amount: Int = 0,
    countries: String = "",
    address: String = "",
    imageName: String? = "",
    url: String? = "",
    language: String = "uk"
) {
    /**
     * Not set by the constructor, so it stays 0 until assigned.
     */
    var dbId: Int = 0
    var Id: Int = 0
    var Date: String = ""
    var City: String = ""
    var Title: String = ""
    var ConferenceType: String = ""
    var Phone: String = ""
    var Description: String = ""
    var FirstSpec: String = ""
    var SecondSpec: String = ""
    var Site: String = ""
    var Page: String = ""
    var Countries: String = ""
    var Address: String = ""
    var ImageName: String? = ""
    var Url: String? = ""
    var Language: String = "uk"
    // Always parsed from the Date string; the stored value is not read back
    var dateVal: Date? = Date()
        get(){
            // Builds a new formatter per read; throws ParseException when the start of Date cannot
            // be parsed.
            return SimpleDateFormat("yyyy-MM-dd").parse(Date)
        }



    var Registry: Int = 0
    var Days: Int = 0
    var Amount: Int = 0
    init {
        Id = id
        Date = date
        City = city
        Title = title
        ConferenceType = conferenceType
        Phone = phone
        Description = description
        FirstSpec = firstSpec
        SecondSpec = secondSpec
        Registry = registry
        Days = days
        Site = site
        Page = page
        Amount = amount
        Countries = countries
        Address = address
        // A null imageName or url keeps the empty-string default instead.
        if(imageName != null) ImageName = imageName
        if(url != null) Url = url
        Language = language
    }
}
