/*
 * Mutable holder of an area's id, name and language, each empty by default.
 */
package com.brabetor.nikolayl.androidfirstapp.models

class AreaModel {
    var id: String = ""
    var name: String = ""
    var language: String = ""
}
