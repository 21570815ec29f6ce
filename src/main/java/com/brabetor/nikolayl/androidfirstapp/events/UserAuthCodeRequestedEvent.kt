/*
 * Empty class; receivers identify this event solely through its type.
 */
package com.brabetor.nikolayl.androidfirstapp.events

class UserAuthCodeRequestedEvent
