/*
 * A mutable record for one WebP chunk whose kind is fixed at construction. Its other public fields
 * (sizes, flags, frame offset and timing, loop count, background and raw payload) are set freely.
 */
package com.calnoria.chating.utils.muxer;

public class WebpChunk {

    public final WebpChunkType type;

    public int width;

    public int height;

    public boolean hasAlpha;

    public boolean hasAnim;

    public boolean hasXmp;

    public boolean hasExif;

    public boolean hasIccp;

    public boolean isLossless;

    public int x;

    public int y;

    public int duration;

    public boolean disposeToBackgroundColor;

    public boolean useAlphaBlending;

    public int loops;

    public int background;

    public byte[] payload;

    public WebpChunk(WebpChunkType type) {
        this.type = type;
    }
}
