/*
 * Callback receiving fragment toggle events and separate requests to toggle a settings panel.
 */
package com.yl.betrip.translation.listeners;

import com.yl.betrip.translation.events.FragmentToggleEvent;

public interface FragmentToggleListener {

	void onFragmentTogger(FragmentToggleEvent event);
	
	void onSettingsPannerToggle();
	
}
