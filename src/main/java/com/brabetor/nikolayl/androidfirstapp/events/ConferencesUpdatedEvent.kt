/*
 * Empty class with no state; only its type distinguishes it from other events.
 */
package com.brabetor.nikolayl.androidfirstapp.events

class ConferencesUpdatedEvent
