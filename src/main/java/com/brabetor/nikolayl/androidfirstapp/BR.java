/*
 * Holds the data binding variable ids; only _all, with id 0, is defined.
 */
package com.brabetor.nikolayl.androidfirstapp;

public class BR {
  public static final int _all = 0;
}
