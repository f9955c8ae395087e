/*
 * Event type adding nothing to its base; its target view may be left null.
 */
package com.yl.betrip.translation.events;

import android.view.View;

public class FragmentToggleEvent extends AbstractEvent {

    public FragmentToggleEvent(){
        super();
    }

    public FragmentToggleEvent(View target) {
        super(target);
    }
}
