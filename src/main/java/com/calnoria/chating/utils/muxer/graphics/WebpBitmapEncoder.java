package com.calnoria.chating.utils.muxer.graphics;

import android.graphics.Bitmap;

import com.calnoria.chating.utils.muxer.WebpChunk;
import com.calnoria.chating.utils.muxer.WebpChunkType;
import com.calnoria.chating.utils.muxer.stream.MemorySeekableOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes an animated WebP file: each frame is compressed with Bitmap.compress(WEBP) and its image
 * chunks (ALPH, VP8 or VP8L) are put into an ANMF chunk; close() writes the RIFF container
 * (VP8X, ANIM, ANMF...) to the file.
 */
public class WebpBitmapEncoder {
    private final File file;
    private final List<WebpChunk> frames = new ArrayList<>();
    private int loops;
    private int duration = 100;

    public WebpBitmapEncoder(File file) {
        this.file = file;
    }

    /** 0 = loop forever */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    /** duration of the frames written after this call, in milliseconds */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void writeFrame(Bitmap bitmap, int quality) throws IOException {
        if (bitmap == null) {
            throw new IOException("no bitmap");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!bitmap.compress(Bitmap.CompressFormat.WEBP, quality, out)) {
            throw new IOException("webp compress failed");
        }
        WebpChunk frame = new WebpChunk(WebpChunkType.ANMF);
        frame.payload = imageChunks(out.toByteArray());
        frame.width = bitmap.getWidth();
        frame.height = bitmap.getHeight();
        frame.hasAlpha = bitmap.hasAlpha();
        frame.duration = duration;
        frames.add(frame);
    }

    /**
     * The ALPH/VP8/VP8L chunks (header, payload and padding) of a still WebP file.
     */
    private static byte[] imageChunks(byte[] webp) throws IOException {
        if (webp.length < 20 || !fourCC(webp, 0).equals("RIFF") || !fourCC(webp, 8).equals("WEBP")) {
            throw new IOException("not a webp file");
        }
        ByteArrayOutputStream chunks = new ByteArrayOutputStream();
        int pos = 12;
        while (pos + 8 <= webp.length) {
            String cc = fourCC(webp, pos);
            int size = readInt(webp, pos + 4, 4);
            int total = 8 + size + (size & 1);
            if (pos + 8 + size > webp.length) {
                throw new IOException("broken webp chunk " + cc);
            }
            if (cc.equals("ALPH") || cc.equals("VP8 ") || cc.equals("VP8L")) {
                chunks.write(webp, pos, Math.min(total, webp.length - pos));
                if (total > webp.length - pos) {
                    chunks.write(0);
                }
            }
            pos += total;
        }
        if (chunks.size() == 0) {
            throw new IOException("no image chunk");
        }
        return chunks.toByteArray();
    }

    public void close() throws IOException {
        if (frames.isEmpty()) {
            return;
        }
        int width = 0;
        int height = 0;
        boolean alpha = false;
        for (WebpChunk frame : frames) {
            width = Math.max(width, frame.width);
            height = Math.max(height, frame.height);
            alpha |= frame.hasAlpha;
        }
        MemorySeekableOutputStream out = new MemorySeekableOutputStream();
        write(out, "RIFF".getBytes("US-ASCII"));
        writeInt(out, 0, 4);
        write(out, "WEBP".getBytes("US-ASCII"));
        int length = 12;

        // VP8X: animation flag (and alpha), canvas size
        byte[] vp8x = new byte[10];
        vp8x[0] = (byte) (0x02 | (alpha ? 0x10 : 0));
        putInt(vp8x, 4, width - 1, 3);
        putInt(vp8x, 7, height - 1, 3);
        length += chunk(out, "VP8X", vp8x);

        // ANIM: background colour, loop count
        byte[] anim = new byte[6];
        putInt(anim, 4, loops, 2);
        length += chunk(out, "ANIM", anim);

        for (WebpChunk frame : frames) {
            byte[] anmf = new byte[16 + frame.payload.length];
            putInt(anmf, 0, frame.x / 2, 3);
            putInt(anmf, 3, frame.y / 2, 3);
            putInt(anmf, 6, frame.width - 1, 3);
            putInt(anmf, 9, frame.height - 1, 3);
            putInt(anmf, 12, frame.duration, 3);
            // no blending, no disposal: each frame covers the canvas area it was drawn in
            anmf[15] = 0x02;
            System.arraycopy(frame.payload, 0, anmf, 16, frame.payload.length);
            length += chunk(out, "ANMF", anmf);
        }
        out.setPosition(4);
        writeInt(out, length - 8, 4);
        out.close();

        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(out.toArray(), 0, length);
        }
        frames.clear();
    }

    private static int chunk(MemorySeekableOutputStream out, String cc, byte[] payload) throws IOException {
        write(out, cc.getBytes("US-ASCII"));
        writeInt(out, payload.length, 4);
        write(out, payload);
        if ((payload.length & 1) != 0) {
            write(out, new byte[1]);
        }
        return 8 + payload.length + (payload.length & 1);
    }

    private static void write(MemorySeekableOutputStream out, byte[] data) throws IOException {
        out.write(data, data.length);
    }

    private static void writeInt(MemorySeekableOutputStream out, int value, int bytes) throws IOException {
        byte[] b = new byte[bytes];
        putInt(b, 0, value, bytes);
        write(out, b);
    }

    private static void putInt(byte[] b, int offset, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            b[offset + i] = (byte) (value >> (8 * i));
        }
    }

    private static int readInt(byte[] b, int offset, int bytes) {
        int value = 0;
        for (int i = 0; i < bytes; i++) {
            value |= (b[offset + i] & 0xff) << (8 * i);
        }
        return value;
    }

    private static String fourCC(byte[] b, int offset) {
        return new String(b, offset, 4, java.nio.charset.StandardCharsets.US_ASCII);
    }
}
