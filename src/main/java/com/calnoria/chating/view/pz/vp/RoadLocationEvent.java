/*
 * Holds one latitude/longitude pair as strings; the no-argument constructor leaves both null.
 */
package com.calnoria.chating.view.pz.vp;

public class RoadLocationEvent {
    public String latitude;
    public String longitude;

    public RoadLocationEvent() {
    }

    public RoadLocationEvent(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
