/*
 * Carries one public tags string; the no-argument constructor leaves tags null.
 */
package com.calnoria.chating.event;

public class PzChooseLabelEvent {
    public String tags;

    public PzChooseLabelEvent() {
    }

    public PzChooseLabelEvent(String tags) {
        this.tags = tags;
    }
}
