/*
 * Lists the five chunk kinds a WebpChunk can be tagged with.
 */
package com.calnoria.chating.utils.muxer;

public enum WebpChunkType {

    VP8X,

    VP8,

    VP8L,

    ANIM,

    ANMF
}
