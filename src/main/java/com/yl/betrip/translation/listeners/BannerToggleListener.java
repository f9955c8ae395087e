/*
 * Callback to set a banner title and show or hide a back button.
 */
package com.yl.betrip.translation.listeners;

public interface BannerToggleListener {
	void changeTitle(String title);
	void toggleBackButton(boolean visable);
}
