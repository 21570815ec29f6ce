/*
 * Has no properties, so every instance is interchangeable and only its class carries meaning.
 */
package com.brabetor.nikolayl.androidfirstapp.events

class PurchasesRestoredEvent
