/*
 * Single-method callback invoked to switch languages; takes and returns nothing.
 */
package com.yl.betrip.translation.listeners;

public interface LanguageToggleListener {

	void toggleLanguage();
	
}
