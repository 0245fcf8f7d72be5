/*
 * Immutable carrier of one boolean, fixed in the constructor; receivers read it with isShowFloat
 * and cannot change it.
 */
package com.example.anuo.immodule.eventbus;

/** Posted when the float-menu setting changes; isShowFloat is the new setting. */
public class RefreshFloatMenuEvent {
    private final boolean showFloat;

    public RefreshFloatMenuEvent(boolean showFloat) {
        this.showFloat = showFloat;
    }

    public boolean isShowFloat() {
        return showFloat;
    }
}
