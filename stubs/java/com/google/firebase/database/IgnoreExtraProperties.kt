// Stand-in for com.google.firebase.database.IgnoreExtraProperties (Firebase Realtime Database is
// not on Maven Central); the in-memory stand-in ignores extra stored properties anyway.
package com.google.firebase.database

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreExtraProperties
