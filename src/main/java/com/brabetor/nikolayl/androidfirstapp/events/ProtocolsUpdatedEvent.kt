/*
 * Stateless marker class; its type is the entire content of each instance.
 */
package com.brabetor.nikolayl.androidfirstapp.events

class ProtocolsUpdatedEvent
