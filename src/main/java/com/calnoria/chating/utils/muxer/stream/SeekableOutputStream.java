/*
 * Output target whose write point can be moved with setPosition before each write of len bytes
 * from data.
 */
package com.calnoria.chating.utils.muxer.stream;

import java.io.IOException;

public interface SeekableOutputStream {
    void close() throws IOException;

    void setPosition(int pos) throws IOException;

    void write(byte[] data, int len) throws IOException;
}
