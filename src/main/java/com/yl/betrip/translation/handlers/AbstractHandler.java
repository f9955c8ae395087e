/*
 * Gives subclasses a shared Activity reference, set once by the constructor.
 */
package com.yl.betrip.translation.handlers;

import android.app.Activity;

public abstract class AbstractHandler {

	protected Activity activity;
	
	public AbstractHandler(Activity activity) {
		this.activity = activity;
	}
	
}
