/*
 * Bare Application subclass that adds nothing to the inherited lifecycle.
 */
package com.galdavia.galdavia_app;

import android.app.Application;

public final class MainApplication extends Application {}
