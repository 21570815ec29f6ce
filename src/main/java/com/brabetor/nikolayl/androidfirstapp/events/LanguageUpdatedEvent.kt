/*
 * Carries no data; a receiver can tell it apart only by class.
 */
package com.brabetor.nikolayl.androidfirstapp.events

class LanguageUpdatedEvent
