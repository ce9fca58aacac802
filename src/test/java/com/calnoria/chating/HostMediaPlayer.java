// Stand-in for the device's media player: it plays any file, asset, content or http source it is
// given, for the real length ffprobe reads from it; prepareAsync on a source it can't read ends in an error callback.
package com.calnoria.chating;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.IOException;
import java.net.HttpCookie;
import java.util.List;
import java.util.Map;

@Implements(MediaPlayer.class)
public class HostMediaPlayer extends ShadowMediaPlayer {
    private boolean unreadable;

    @Implementation
    protected void setDataSource(String path) throws IOException {
        open(DataSource.toDataSource(path), lengthMs(path));
    }

    @Implementation
    protected void setDataSource(Context context, Uri uri, Map<String, String> headers, List<HttpCookie> cookies) throws IOException {
        open(DataSource.toDataSource(context, uri, headers), String.valueOf(uri.getScheme()).startsWith("http")
                ? lengthMs(uri.toString())
                : lengthMs(out -> {
                    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                        in.transferTo(out);
                    }
                }));
    }

    @Implementation
    protected void setDataSource(FileDescriptor fd, long offset, long length) throws IOException {
        // the stream is left open: closing it would close the caller's descriptor
        open(DataSource.toDataSource(fd, offset, length),
                lengthMs(out -> new FileInputStream(fd).getChannel().transferTo(offset, length, out.getChannel())));
    }

    @Implementation
    protected void prepareAsync() {
        super.prepareAsync();
        if (unreadable) {
            // as a device's player does with a source it cannot read
            getHandler().post(() -> invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO));
        }
    }

    private void open(DataSource source, int lengthMs) throws IOException {
        unreadable = lengthMs < 0;
        addMediaInfo(source, new MediaInfo(Math.max(lengthMs, 0), unreadable ? -1 : 0));
        setDataSource(source);
    }

    private interface Bytes {
        void writeTo(FileOutputStream out) throws Exception;
    }

    private static int lengthMs(Bytes bytes) {
        File temp = null;
        try {
            temp = File.createTempFile("media", null);
            try (FileOutputStream out = new FileOutputStream(temp)) {
                bytes.writeTo(out);
            }
            return lengthMs(temp.getPath());
        } catch (Exception e) {
            return -1;
        } finally {
            if (temp != null) {
                temp.delete();
            }
        }
    }

    /** The source's length in ms as ffprobe reads it, or -1 when it cannot be read. */
    private static int lengthMs(String source) {
        try {
            Process ffprobe = new ProcessBuilder("ffprobe", "-v", "error", "-rw_timeout", "5000000",
                    "-show_entries", "format=duration", "-of", "csv=p=0", source)
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String out = new String(ffprobe.getInputStream().readAllBytes()).trim();
            return ffprobe.waitFor() == 0 ? (int) Math.round(Double.parseDouble(out) * 1000) : -1;
        } catch (Exception e) {
            return -1;
        }
    }
}
