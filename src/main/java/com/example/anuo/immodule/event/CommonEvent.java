/*
 * Immutable tag-and-data pair. The one-argument constructor delegates with null data, so receivers
 * must check getData for null before casting it.
 */
package com.example.anuo.immodule.event;

/** An EventBus message named by its tag, with optional data. */
public class CommonEvent {
    private final String tag;
    private final Object data;

    public CommonEvent(String tag) {
        this(tag, null);
    }

    public CommonEvent(String tag, Object data) {
        this.tag = tag;
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public Object getData() {
        return data;
    }
}
