package com.brabetor.nikolayl.androidfirstapp;

/**
 * A class to be a trigger for data binding
 */
public class DataBindingTriggerClass {}
