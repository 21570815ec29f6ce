/*
 * Mutable holder of a city's id, name, area_id and language, each empty by default.
 */
package com.brabetor.nikolayl.androidfirstapp.models

class CityModel {
    var id: String = ""
    var name: String = ""
    var area_id: String = ""
    var language: String = ""
}
