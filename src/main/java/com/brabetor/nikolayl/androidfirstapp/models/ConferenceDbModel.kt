/*
 * Holds one conference record as mutable properties that the init block fills from the constructor
 * arguments. Reading dateVal turns the date string into a Date. The class is open, so it can be
 * subclassed.
 */
package com.brabetor.nikolayl.androidfirstapp.models

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Constructor parameters are copied into the properties in init; defaults allow a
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
     * Neither the constructor nor init sets this, so it stays 0 until it is assigned after
     * construction.
     */
    var dbId: Int = 0
    var id: Int = 0
    var date: String = ""
    var city: String = ""
    var title: String = ""
    var conferenceType: String = ""
    var phone: String = ""
    var description: String = ""
    var firstSpec: String = ""
    var secondSpec: String = ""
    var site: String = ""
    var page: String = ""
    var countries: String = ""
    var address: String = ""
    var imageName: String? = ""
    var url: String? = ""
    var language: String = "uk"
    // Always parsed from the Date string; the stored value is not read back
    var dateVal: Date? = Date()
        get(){
            // A new formatter parses the string on every read, so a later change to date shows up
            // at once. Text not in yyyy-MM-dd form throws ParseException from what looks like a
            // plain property read.
            return SimpleDateFormat("yyyy-MM-dd").parse(date)
        }



    var registry: Int = 0
    var days: Int = 0
    var amount: Int = 0
    /**
     * Property initializers and init blocks run in declaration order. This block must stay below
     * every property it assigns, or a later initializer would reset that property to its default.
     */
    init {
        this.id = id
        this.date = date
        this.city = city
        this.title = title
        this.conferenceType = conferenceType
        this.phone = phone
        this.description = description
        this.firstSpec = firstSpec
        this.secondSpec = secondSpec
        this.registry = registry
        this.days = days
        this.site = site
        this.page = page
        this.amount = amount
        this.countries = countries
        this.address = address
        // A null argument leaves the "" default in place instead of storing null. Built through
        // the constructor, imageName and url are therefore never null.
        if(imageName != null) this.imageName = imageName
        if(url != null) this.url = url
        this.language = language
    }
}
