/*
 * Mutable holder of a specialty's id, name and language, each empty by default.
 */
package com.brabetor.nikolayl.androidfirstapp.models

class SpecialtieModel {
    var id: String = ""
    var name: String = ""
    var language: String = ""
}
