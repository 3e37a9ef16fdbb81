/*
 * Declares an empty public class with no fields or methods.
 */
package com.alteren.rotouch;

public class DataBindingTriggerClass {
}
