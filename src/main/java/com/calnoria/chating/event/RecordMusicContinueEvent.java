/*
 * Bundles a music group model with integer start and end times, all three assigned together by the
 * constructor into public, mutable fields.
 */
package com.calnoria.chating.event;

import com.calnoria.chating.model.publish.MusicGroupModel;

public class RecordMusicContinueEvent {

    public MusicGroupModel model;

    public int startTime;
    public int endTime;

    public RecordMusicContinueEvent(MusicGroupModel model, int startTime, int endTime) {
        this.model = model;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
