/*
 * Field-less class whose instances differ from other events solely by type.
 */
package com.brabetor.nikolayl.androidfirstapp.events

class InvokeProtocolEvent
