/*
 * Contentless class; the class identity alone distinguishes it.
 */
package com.brabetor.nikolayl.androidfirstapp.events

class UserDataNotPresentEvent
