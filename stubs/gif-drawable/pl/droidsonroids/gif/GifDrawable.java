// Stand-in for the android-gif-drawable library's GifDrawable: a small working replacement,
// written from this app's callers. The real library decodes with native code built for devices.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A GIF read from a resource. The file's blocks are walked to find its frame delays (the
 * animation's duration) and its loop count; the first frame is decoded with BitmapFactory and is
 * what the drawable draws. Playback starts at once and keeps time on the main looper: at the end
 * of each loop (after {@link #getDuration()} ms) the listeners are told, and playback stops after
 * the file's loop count (once when the file gives none; never, when it gives 0).
 */
public class GifDrawable extends Drawable implements Animatable {

    /** Delay given to frames whose own delay is under 20 ms, as browsers do. */
    private static final int DEFAULT_FRAME_DELAY_MS = 100;

    private final Bitmap frame;
    private final int width;
    private final int height;
    private final int duration;
    private final int loopCount;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final List<AnimationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private int loopsDone;

    private final Runnable loopEnd = new Runnable() {
        @Override
        public void run() {
            int finished = loopsDone++;
            boolean more = loopCount == 0 || loopsDone < loopCount;
            running = more;
            if (more) {
                handler.postDelayed(this, duration);
            }
            for (AnimationListener listener : listeners) {
                listener.onAnimationCompleted(finished);
            }
        }
    };

    public GifDrawable(Resources res, int id) throws IOException {
        this(readAll(res.openRawResource(id)));
    }

    public GifDrawable(byte[] bytes) throws IOException {
        GifInfo info = GifInfo.parse(bytes);
        width = info.width;
        height = info.height;
        duration = info.duration;
        loopCount = info.loopCount;
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        frame = decoded != null ? decoded : Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        start();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** Length of one loop of the animation, in milliseconds. */
    public int getDuration() {
        return duration;
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        loopsDone = 0;
        handler.postDelayed(loopEnd, duration);
    }

    @Override
    public void stop() {
        running = false;
        handler.removeCallbacks(loopEnd);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(frame, null, getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** What the GIF's blocks tell: size, total frame delay and loop count. */
    private static final class GifInfo {
        int width;
        int height;
        int duration;
        /** 0 loops forever; a file without a loop count plays once. */
        int loopCount = 1;

        private final byte[] data;
        private int pos;

        private GifInfo(byte[] data) {
            this.data = data;
        }

        static GifInfo parse(byte[] data) throws IOException {
            GifInfo info = new GifInfo(data);
            info.read();
            return info;
        }

        private void read() throws IOException {
            if (data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
                throw new IOException("Not a GIF");
            }
            pos = 6;
            width = u16();
            height = u16();
            int flags = u8();
            pos += 2; // background colour index, pixel aspect ratio
            if ((flags & 0x80) != 0) {
                pos += 3 * (1 << ((flags & 7) + 1));
            }
            int frames = 0;
            int pendingDelay = 0;
            while (true) {
                int block = u8();
                if (block == 0x3B) { // trailer
                    break;
                } else if (block == 0x21) { // extension
                    int label = u8();
                    if (label == 0xF9) { // graphic control: the next frame's delay
                        int size = u8();
                        int end = pos + size;
                        pos += 1;
                        pendingDelay = u16() * 10;
                        pos = end;
                        skipSubBlocks();
                    } else if (label == 0xFF) { // application: NETSCAPE2.0 holds the loop count
                        int size = u8();
                        String id = size >= 11 ? new String(data, pos, 11, "US-ASCII") : "";
                        pos += size;
                        if (id.equals("NETSCAPE2.0") || id.equals("ANIMEXTS1.0")) {
                            int sub;
                            while ((sub = u8()) != 0) {
                                int end = pos + sub;
                                if (sub >= 3 && (data[pos] & 0xFF) == 1) {
                                    pos += 1;
                                    loopCount = u16();
                                }
                                pos = end;
                            }
                        } else {
                            skipSubBlocks();
                        }
                    } else {
                        skipSubBlocks();
                    }
                } else if (block == 0x2C) { // image
                    pos += 8; // left, top, width, height
                    int imageFlags = u8();
                    if ((imageFlags & 0x80) != 0) {
                        pos += 3 * (1 << ((imageFlags & 7) + 1));
                    }
                    pos += 1; // LZW minimum code size
                    skipSubBlocks();
                    frames++;
                    duration += pendingDelay < 20 ? DEFAULT_FRAME_DELAY_MS : pendingDelay;
                    pendingDelay = 0;
                } else {
                    throw new IOException("Broken GIF: block " + block);
                }
            }
            if (frames == 0) {
                throw new IOException("GIF has no frame");
            }
        }

        private void skipSubBlocks() throws IOException {
            int size;
            while ((size = u8()) != 0) {
                pos += size;
            }
        }

        private int u8() throws IOException {
            if (pos >= data.length) {
                throw new IOException("Truncated GIF");
            }
            return data[pos++] & 0xFF;
        }

        private int u16() throws IOException {
            return u8() | (u8() << 8);
        }
    }
}
