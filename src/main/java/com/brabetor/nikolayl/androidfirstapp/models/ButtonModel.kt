/*
 * Holds a button's title, background resource id and the Runnable action.
 */
package com.brabetor.nikolayl.androidfirstapp.models

class ButtonModel (var title: String, var backgroundResource: Int, var buttonAction: Runnable) {
}
