/*
 * Holds a protocol's id and content text. dbId stays 0 unless it is set after construction.
 */
package com.brabetor.nikolayl.androidfirstapp.models

open class ProtocolDbDataModel (id: Int=0, protocolContent: String="")
{
    var dbId: Int = 0
    var id: Int = 0
    var protocolContent: String = ""
    init {
        this.id = id
        this.protocolContent = protocolContent
    }
}
