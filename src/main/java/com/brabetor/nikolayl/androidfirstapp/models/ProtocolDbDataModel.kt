package com.brabetor.nikolayl.androidfirstapp.models

/**
 * Defaults allow a no-argument instance; dbId is never set here.
 */
open class ProtocolDbDataModel (id: Int=0, protocolContent: String="")
{
    var dbId: Int = 0
    var Id: Int = 0
    var ProtocolContent: String = ""
    init {
        Id = id
        ProtocolContent = protocolContent
    }
}
