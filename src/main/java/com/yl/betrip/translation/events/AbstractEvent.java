/*
 * Base for events carrying a target view, supplied at construction or later through the setter,
 * and null until then.
 */
package com.yl.betrip.translation.events;

import android.view.View;

public abstract class AbstractEvent {

    protected View target;

    public AbstractEvent() {
    }

    public AbstractEvent(View target) {
        this.target = target;
    }

    public View getTarget() {
        return target;
    }

    public void setTarget(View target) {
        this.target = target;
    }
}
