/*
 * No fields or methods; the class itself is the only information delivered.
 */
package com.brabetor.nikolayl.androidfirstapp.events

class UserAuthCompleteEvent
