package com.alteren.rotouch;

import android.app.Application;

/**
 * The app's Application, named in the manifest.
 */
public class Globals extends Application {
}
