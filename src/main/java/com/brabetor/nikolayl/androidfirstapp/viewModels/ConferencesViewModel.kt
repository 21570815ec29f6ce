/*
 * Holds the conference list shown to the user, filtered by language, city, type, registry and
 * medical specialty. Construction, a language change and a filter change each reload the current
 * language's rows from the repository and then refilter them. Every refilter sorts by dateVal,
 * replaces conferences and notifies the delegate.
 */
package com.brabetor.nikolayl.androidfirstapp.viewModels

import androidx.lifecycle.ViewModel

import com.brabetor.nikolayl.androidfirstapp.ProstirApplication
import com.brabetor.nikolayl.androidfirstapp.database.DatabaseRepository
import com.brabetor.nikolayl.androidfirstapp.helpers.SettingsHelper
import com.brabetor.nikolayl.androidfirstapp.models.ConferenceDbModel

class ConferencesViewModel(delegate: ConferencesViewModelDelegate): ViewModel() {

    lateinit var db: DatabaseRepository
    private lateinit var conferencesPrivate: List<ConferenceDbModel>
    /**
     * Assigned during init by loadConferences, so it can be read as soon as the instance exists.
     */
    lateinit var conferences: List<ConferenceDbModel>
    /**
     * An empty string turns that filter off.
     */
    private var city: String = ""
    private var type: String = ""
    private var medicalType: String = ""
    private var registry: String = ""
    private var currentLanguage: String
    private var delegate: ConferencesViewModelDelegate? = null

    init {
        this.delegate = delegate
        db = ProstirApplication.repository
        currentLanguage = SettingsHelper.settings.currentLanguage
        // The delegate is assigned first, so it is notified here, before the constructor returns.
        loadConferences()
    }

    fun applyCurrentLanguage(language: String) {
        currentLanguage = language
        loadConferences()
    }

    /**
     * All four filters are replaced together, so passing "" for one clears it.
     */
    fun setFilter(type: String, city: String, medicalType: String, registry: String) {
        this.city = city
        this.type = type
        this.medicalType = medicalType
        this.registry = registry
        loadConferences()
    }

    fun loadConferences() {
        conferencesPrivate = db.getConferencesByLanguage(currentLanguage)
        applyFilter()
    }

    fun applyFilter() {
        var filteredConferences = conferencesPrivate.filter { conference: ConferenceDbModel ->
            conference.language == currentLanguage }
        // City and type comparisons ignore case, so "Kyiv" matches "kyiv".
        filteredConferences = filteredConferences.filter { conference: ConferenceDbModel ->
            conference.city.equals(city, true) || city.isEmpty() }
        filteredConferences = filteredConferences.filter { conference: ConferenceDbModel ->
            conference.conferenceType.equals(type, true) || type.isEmpty() }
        // Both branches apply the same specialty filter and sort. The registry branch first keeps
        // only the rows whose registry matches.
        if (registry.isEmpty()) {
            // A row passes if either firstSpec or secondSpec equals medicalType.
            filteredConferences = filteredConferences.filter { conference: ConferenceDbModel ->
                conference.firstSpec.equals(medicalType, true) ||
                        conference.secondSpec.equals(medicalType, true) ||
                        medicalType.isEmpty() }
            filteredConferences = filteredConferences.sortedBy { it.dateVal }
            conferences = filteredConferences
        } else {
            // Both sides are parsed with toInt, so "07" matches "7". A non-numeric value throws
            // NumberFormatException.
            filteredConferences = filteredConferences.filter { conference: ConferenceDbModel ->
                conference.registry.toInt() == registry.toInt() }
            filteredConferences = filteredConferences.filter { conference: ConferenceDbModel ->
                conference.firstSpec.equals(medicalType, true) ||
                        conference.secondSpec.equals(medicalType, true) ||
                        medicalType.isEmpty() }
            filteredConferences = filteredConferences.sortedBy { it.dateVal }
            conferences = filteredConferences
        }

        // The delegate is called only after conferences holds the new list.
        delegate?.conferencesListUpdated()
    }

    interface ConferencesViewModelDelegate {
        fun conferencesListUpdated()
    }
}
