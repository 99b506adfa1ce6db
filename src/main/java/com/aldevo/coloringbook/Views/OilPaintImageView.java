/*
 * Parses an item's rectangle regions, keeps which were filled and in what order, and draws them as
 * one cached bitmap stretched over the view. loadData runs first: it sets the size, regions and
 * fill list, then posts the callback, which normally calls setFillColors to colour and render.
 * saveVideo replays the same fill list on a worker thread, rendering each step, converting it to
 * I420 and feeding an AVC encoder whose output is muxed to MP4.
 */
package com.aldevo.coloringbook.Views;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import utils.FileHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a painting: the regions of the item's paint data, filled in the order of its fill
 * record. Paint data is text: "width height" on the first line, then one region a line as
 * "id left top right bottom".
 */
public class OilPaintImageView extends View {

    public interface LoadCallback {
        void onLoaded(OilPaintImageView view);
    }

    /** Controls whether the painting answers touches. */
    public final class Controller {
        public void setEnabled(boolean enabled) {
            OilPaintImageView.this.setEnabled(enabled);
        }

        /** It holds nothing of its own to free. */
        public void release() {
        }
    }

    public Controller controller = new Controller();

    /**
     * Region rectangles by id in file order; a repeated id replaces the rectangle but keeps its
     * first position.
     */
    private final Map<String, Rect> regions = new LinkedHashMap<>();
    /** The filled region ids in fill order, and their colours. */
    public final List<String> fills = new ArrayList<>();
    /**
     * Colours by region id; only ever added to, so ids from an earlier call keep their colour.
     */
    public final Map<String, Integer> colors = new HashMap<>();
    private int width;
    private int height;
    private int pickColor;
    private boolean drawLines;
    private Bitmap bitmap;

    public OilPaintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads the paint data and marks the recorded fills; regions without a colour of their own
     * take the picked colour. The callback runs on the main thread.
     */
    public void loadData(InputStream stream, boolean drawLines, String fillRecord, String pickColor, final LoadCallback callback) {
        // Any read or parse error, including an empty stream whose first readLine is null, is
        // logged and returns without changing the fill state or calling back.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
            String[] size = reader.readLine().trim().split("\\s+");
            width = Integer.parseInt(size[0]);
            height = Integer.parseInt(size[1]);
            regions.clear();
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                String[] p = line.trim().split("\\s+");
                // Lines without exactly five fields, such as blank ones, are skipped.
                if (p.length == 5) {
                    // Rect takes left, top, right, bottom: the line a 0 0 4 6 is a 4 by 6 block at
                    // the origin.
                    regions.put(p[0], new Rect(Integer.parseInt(p[1]), Integer.parseInt(p[2]), Integer.parseInt(p[3]), Integer.parseInt(p[4])));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        this.drawLines = drawLines;
        this.pickColor = TextUtils.isEmpty(pickColor) ? Color.GRAY : Color.parseColor(pickColor);
        fills.clear();
        // Only ids present in regions enter fills, so render always finds a fill's rectangle;
        // record b,a,z with regions a and b gives [b, a].
        for (String id : split(fillRecord)) {
            if (regions.containsKey(id)) {
                fills.add(id);
            }
        }
        // post puts the callback on the view's message queue, so it runs after loadData has
        // returned.
        post(new Runnable() {
            @Override
            public void run() {
                callback.onLoaded(OilPaintImageView.this);
            }
        });
    }

    /** Gives the filled regions their colours, in fill order. */
    public void setFillColors(String fillRecord, String allColor) {
        String[] ids = split(fillRecord);
        String[] values = split(allColor);
        // Ids and colours pair by position up to the shorter list: b,a with #ff0000,#00ff00 maps b
        // to red and a to green, and an unpaired fill draws in pickColor.
        for (int i = 0; i < ids.length && i < values.length; i++) {
            colors.put(ids[i], Color.parseColor(values[i]));
        }
        // The old bitmap is freed first; onDraw skips a null or recycled one.
        recycle();
        bitmap = render(fills.size(), false);
        invalidate();
    }

    /**
     * Null or empty gives no items instead of one empty string; items are not trimmed.
     */
    private static String[] split(String list) {
        return TextUtils.isEmpty(list) ? new String[0] : list.split(",");
    }

    /** The painting after its first {@code count} fills. */
    private Bitmap render(int count, boolean watermark) {
        // createBitmap rejects a zero size, so an unset size still yields a 2 by 2 frame.
        Bitmap frame = Bitmap.createBitmap(Math.max(width, 2), Math.max(height, 2), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        // Later fills cover earlier ones where rectangles overlap; callers pass a count of at most
        // fills.size().
        for (int i = 0; i < count; i++) {
            Integer color = colors.get(fills.get(i));
            paint.setColor(color == null ? pickColor : color);
            canvas.drawRect(regions.get(fills.get(i)), paint);
        }
        if (drawLines) {
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            for (Rect rect : regions.values()) {
                canvas.drawRect(rect, paint);
            }
        }
        if (watermark) {
            FileHelper.drawWatermark(getContext(), canvas);
        }
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
    }

    /**
     * Exports the painting replayed fill by fill, one frame a fill, as an H.264 video, on a
     * worker thread; sends 10011 when done or -10011 with the reason.
     */
    public void saveVideo(final Application application, final Handler handler, final String itemId, final String exportPath, final boolean watermark) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                try {
                    encode(exportPath, watermark);
                    msg.what = 10011;
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed export deletes the partial file before reporting.
                    new File(exportPath).delete();
                    msg.what = -10011;
                    msg.obj = e.getMessage();
                }
                handler.sendMessage(msg);
            }
        }).start();
    }

    private void encode(String exportPath, boolean watermark) throws Exception {
        // 4:2:0 needs even sizes: at least 2, rounded down, so width 7 gives 6 and the frame's
        // last column is never read.
        int w = Math.max(width, 2) & ~1;
        int h = Math.max(height, 2) & ~1;
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, w, h);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        format.setInteger(MediaFormat.KEY_BIT_RATE, w * h * 4);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 10);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        new File(exportPath).getParentFile().mkdirs();
        MediaCodec codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        MediaMuxer muxer = new MediaMuxer(exportPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        try {
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int track = -1;
            int frame = 0;
            boolean inputDone = false;
            // Input and output are pumped in one loop with 10 ms timeouts, so output can drain
            // while frames are still being queued.
            while (true) {
                if (!inputDone) {
                    int in = codec.dequeueInputBuffer(10000);
                    if (in >= 0) {
                        // Frame n shows the first n+1 fills at n times 100 ms: with fills [b, a],
                        // frame 0 shows b at 0 and frame 1 shows both at 100 ms.
                        long time = frame * 100000L;
                        if (frame < fills.size()) {
                            Bitmap bmp = render(frame + 1, watermark);
                            byte[] yuv = toYuv420(bmp, w, h);
                            bmp.recycle();
                            ByteBuffer buffer = codec.getInputBuffer(in);
                            buffer.clear();
                            buffer.put(yuv);
                            codec.queueInputBuffer(in, 0, yuv.length, time, 0);
                            frame++;
                        } else {
                            // An empty end-of-stream buffer follows the last fill; with no fills
                            // it is the only input.
                            codec.queueInputBuffer(in, 0, 0, time, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        }
                    }
                }
                int out = codec.dequeueOutputBuffer(info, 10000);
                // The muxer is started when the encoder reports its output format, before any
                // sample may be written.
                if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    track = muxer.addTrack(codec.getOutputFormat());
                    muxer.start();
                } else if (out >= 0) {
                    // Codec-config data already travels in the format given to addTrack, so such
                    // buffers are not written.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                        muxer.writeSampleData(track, codec.getOutputBuffer(out), info);
                    }
                    codec.releaseOutputBuffer(out, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
            muxer.stop();
        } finally {
            codec.release();
            muxer.release();
        }
    }

    /** ARGB pixels to planar YUV 4:2:0 (I420), BT.601. */
    private static byte[] toYuv420(Bitmap bmp, int w, int h) {
        int[] argb = new int[w * h];
        bmp.getPixels(argb, 0, w, 0, 0, w, h);
        byte[] yuv = new byte[w * h * 3 / 2];
        // u and v are write cursors into the U and V planes: for 8 by 6, Y takes bytes 0 to 47, U
        // 48 to 59 and V 60 to 71.
        int u = w * h;
        int v = u + u / 4;
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                int c = argb[j * w + i];
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                // Limited-range luma: white gives 235 and black 16.
                yuv[j * w + i] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                // Chroma comes from the top-left pixel of each 2 by 2 block, without averaging;
                // white gives 128 for both U and V.
                if ((j & 1) == 0 && (i & 1) == 0) {
                    yuv[u++] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    yuv[v++] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                }
            }
        }
        return yuv;
    }

    /** Frees the painting's bitmap. */
    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
