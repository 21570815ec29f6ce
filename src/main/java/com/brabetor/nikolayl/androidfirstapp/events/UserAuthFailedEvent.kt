/*
 * Holds one mutable error string set at construction, which receivers may read or overwrite.
 */
package com.brabetor.nikolayl.androidfirstapp.events

class UserAuthFailedEvent(var errorString: String)
