/*
 * Keeps the list of protocols for the current language and search text, and rebuilds it whenever
 * either one changes. Each rebuild queries the repository by language, then filters and sorts the
 * result into the public list, and then notifies the delegate. The delegate is set before init
 * runs, so it is already notified during construction.
 */
package com.brabetor.nikolayl.androidfirstapp.viewModels

import androidx.lifecycle.ViewModel
import com.brabetor.nikolayl.androidfirstapp.ProstirApplication
import com.brabetor.nikolayl.androidfirstapp.database.DatabaseRepository
import com.brabetor.nikolayl.androidfirstapp.helpers.SettingsHelper
import com.brabetor.nikolayl.androidfirstapp.models.ProtocolDbModel

class ProtocolsViewModel(delegate : ProtocolsViewModelDelegate) : ViewModel()
{
    interface ProtocolsViewModelDelegate
    {
        fun protocolsListUpdated()
    }

    companion object
    {
        // Lives in the companion object, so every instance shares it.
        var lastProtocolClicked : ProtocolDbModel? = null
    }

    lateinit var db: DatabaseRepository
    lateinit var protocols: List<ProtocolDbModel>
    private var currentLanguage: String
    private var searchString: String = ""
    private var delegate: ProtocolsViewModelDelegate? = delegate

    /**
     * Holds the unfiltered result of the last language query, which applyFilter reads.
     */
    private lateinit var protocolsPrivate : List<ProtocolDbModel>

    init {
        db = ProstirApplication.repository

        currentLanguage = SettingsHelper.settings.currentLanguage

        getProtocols()
    }

    fun applyCurrentLanguage(language: String) {
        currentLanguage = language

        getProtocols()
    }

    fun setFilter(searchString: String) {
        this.searchString = searchString

        getProtocols()
    }

    fun getProtocols() {
        protocolsPrivate = db.getProtocolsByLanguage(currentLanguage)

        applyFilter()
    }

    fun applyFilter() {
        // A search for "ab" keeps protocols whose mkh, title, version or areas contain "AB" in any
        // case, and an empty search keeps all of them. The list is sorted by image descending,
        // then by mkh ascending.
        protocols = protocolsPrivate.filter { i: ProtocolDbModel -> i.language == currentLanguage }
            .filter { i: ProtocolDbModel ->
                i.mkh.contains(searchString, ignoreCase = true)
                        || i.title.contains(searchString, ignoreCase = true)
                        || i.version.contains(searchString, ignoreCase = true)
                        || i.areas.contains(searchString, ignoreCase = true)
                        || searchString.isEmpty()
            }
            .sortedWith (
                compareByDescending<ProtocolDbModel> { it.image }
                .thenBy { it.mkh }
            )

        // Runs after protocols is reassigned, so the delegate reads the new list.
        delegate?.protocolsListUpdated()
    }
}
