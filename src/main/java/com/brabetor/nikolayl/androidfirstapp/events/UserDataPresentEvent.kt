/*
 * Empty marker type; instances carry nothing beyond their class.
 */
package com.brabetor.nikolayl.androidfirstapp.events

class UserDataPresentEvent
