/*
 * Declares an empty class with no fields or methods.
 */
package com.alteren.rotouch;

public class GCMTokenRefreshListenerService {

}
