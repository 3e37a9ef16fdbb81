package com.alteren.rotouch;

import android.app.Application;

/**
 * The app's Application, named in the manifest; MainMenuActivity's about box reaches it through
 * getApplication().
 */
public class Globals extends Application {
}
