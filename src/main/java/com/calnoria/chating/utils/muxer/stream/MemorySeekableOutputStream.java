/*
 * In-memory seekable byte sink. write copies bytes starting at the current position and advances
 * it, growing the backing array to exactly position plus length when needed. setPosition moves the
 * write point, and toArray returns the backing array itself, or null if nothing was written.
 */
package com.calnoria.chating.utils.muxer.stream;

import java.io.IOException;

public class MemorySeekableOutputStream implements SeekableOutputStream {
    private byte[] _buffer;
    private int _pos;

    public void setPosition(int pos) throws IOException {
        this._pos = pos;
    }

    public void write(byte[] data, int len) throws IOException {
        int nLen = this._pos + len;
        // If setPosition jumped past the end, the gap before the new bytes stays zero-filled. For
        // example, position 10 on a 4-byte buffer followed by a 2-byte write gives a 12-byte
        // array.
        if (this._buffer == null || this._buffer.length < nLen) {
            byte[] b = new byte[nLen];
            if (this._buffer != null) {
                System.arraycopy(this._buffer, 0, b, 0, this._buffer.length);
            }
            this._buffer = b;
        }
        for (int i = 0; i < len; i++) {
            byte[] buffer = this._buffer;
            int p = this._pos;
            this._pos = p + 1;
            buffer[p] = data[i];
        }
    }

    public void close() throws IOException {
    }

    public byte[] toArray() {
        return this._buffer;
    }
}
