/*
 * Stand-in for org.wysaid.view.ImageGLSurfaceView (the wysaid CGE image filter view, a native
 * OpenGL ES library that no registry serves). A plain View with the members the program calls:
 * it filters on the CPU instead of on the GPU. setFilterWithConfig takes the CGE rule string the
 * program's presets hold ("@adjust brightness -0.14 @adjust contrast 0.93 @curve RGB(0, 0)(..)
 * @vignette 0.3 0.8 ..."); setFilterIntensity mixes the filtered picture with the original
 * (0 = original, 1 = full filter); the view draws the result fitted into its bounds and
 * getResultBitmap hands it back at once. The created-callback is posted once per attach.
 */
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps three bitmaps in step: a private ARGB_8888 copy of the image, that copy run through the
 * rule steps, and the two blended by the current intensity. A new image or rule string reruns
 * applyRules over the whole picture and then the blend, while a new intensity only reblends
 * against the cached filtered bitmap. Every change ends in invalidate, and onDraw scales the
 * blended bitmap by the display mode and centres it. Rule parsing runs on the caller's thread, so
 * a malformed number in the rule string throws NumberFormatException out of the setter.
 */
public class ImageGLSurfaceView extends View {

    public enum DisplayMode { DISPLAY_SCALE_TO_FILL, DISPLAY_ASPECT_FILL, DISPLAY_ASPECT_FIT }

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bitmap);
    }

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private OnSurfaceCreatedCallback surfaceCreatedCallback;
    private DisplayMode displayMode = DisplayMode.DISPLAY_SCALE_TO_FILL;
    private Bitmap source;
    private Bitmap filtered;
    private Bitmap result;
    private String config = "";
    private float intensity = 1f;

    public ImageGLSurfaceView(Context context) {
        this(context, null);
    }

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        surfaceCreatedCallback = callback;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The surface is made once per attach, after the attaching pass: the callback set by then
        // hears of it once.
        post(() -> {
            if (surfaceCreatedCallback != null) surfaceCreatedCallback.surfaceCreated();
        });
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false);
        render(true);
    }

    public void setFilterWithConfig(String rule) {
        config = rule == null ? "" : rule;
        render(true);
    }

    public void setFilterIntensity(float value) {
        intensity = Math.max(0f, Math.min(1f, value));
        render(false);
    }

    public void getResultBitmap(QueryResultBitmapCallback callback) {
        // Answers at once on the calling thread with a fresh copy of the blended picture, or null
        // before any image is set, whereas the library reads the result back on its GL thread and
        // calls back later, so code right after this call sees the bitmap here but may not there.
        callback.get(result == null ? null : result.copy(Bitmap.Config.ARGB_8888, false));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap shown = result;
        if (shown == null || getWidth() == 0 || getHeight() == 0) return;
        float sx = (float) getWidth() / shown.getWidth();
        float sy = (float) getHeight() / shown.getHeight();
        if (displayMode != DisplayMode.DISPLAY_SCALE_TO_FILL) {
            float s = displayMode == DisplayMode.DISPLAY_ASPECT_FIT ? Math.min(sx, sy) : Math.max(sx, sy);
            sx = s;
            sy = s;
        }
        float w = shown.getWidth() * sx, h = shown.getHeight() * sy;
        float left = (getWidth() - w) / 2f, top = (getHeight() - h) / 2f;
        canvas.drawBitmap(shown, null, new RectF(left, top, left + w, top + h), paint);
    }

    private void render(boolean refilter) {
        if (source == null) {
            filtered = result = null;
        } else {
            if (refilter || filtered == null) filtered = applyRules(source, config);
            result = mix(source, filtered, intensity);
        }
        invalidate();
    }

    private static Bitmap mix(Bitmap original, Bitmap filtered, float t) {
        int w = original.getWidth(), h = original.getHeight();
        int[] a = new int[w * h], b = new int[w * h];
        original.getPixels(a, 0, w, 0, 0, w, h);
        filtered.getPixels(b, 0, w, 0, 0, w, h);
        for (int i = 0; i < a.length; i++) {
            int p = a[i], q = b[i];
            a[i] = Color.argb(Color.alpha(p),
                    Math.round(Color.red(p) + (Color.red(q) - Color.red(p)) * t),
                    Math.round(Color.green(p) + (Color.green(q) - Color.green(p)) * t),
                    Math.round(Color.blue(p) + (Color.blue(q) - Color.blue(p)) * t));
        }
        return Bitmap.createBitmap(a, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Applies each "@adjust", "@curve" and "@vignette" step of the rule string in order. */
    static Bitmap applyRules(Bitmap bitmap, String rules) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        float[][] rgb = new float[px.length][];
        for (int i = 0; i < px.length; i++) {
            rgb[i] = new float[]{Color.red(px[i]) / 255f, Color.green(px[i]) / 255f, Color.blue(px[i]) / 255f};
        }
        for (String step : rules.split("@")) {
            String s = step.trim();
            if (s.isEmpty()) continue;
            String[] t = s.split("\\s+");
            String name = t[0].toLowerCase(Locale.ROOT);
            if (name.equals("adjust") && t.length > 1) {
                adjust(rgb, t[1].toLowerCase(Locale.ROOT), numbers(t, 2));
            } else if (name.equals("curve")) {
                curve(rgb, s.substring(5));
            } else if (name.equals("vignette") && t.length > 2) {
                vignette(rgb, w, h, Float.parseFloat(t[1]), Float.parseFloat(t[2]));
            }
        }
        for (int i = 0; i < px.length; i++) {
            px[i] = Color.argb(Color.alpha(px[i]), to255(rgb[i][0]), to255(rgb[i][1]), to255(rgb[i][2]));
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    private static float[] numbers(String[] t, int from) {
        float[] v = new float[Math.max(0, t.length - from)];
        for (int i = 0; i < v.length; i++) v[i] = Float.parseFloat(t[from + i]);
        return v;
    }

    private static float arg(float[] v, int i, float fallback) {
        return i < v.length ? v[i] : fallback;
    }

    private static void adjust(float[][] rgb, String kind, float[] v) {
        for (float[] c : rgb) {
            float lum = 0.299f * c[0] + 0.587f * c[1] + 0.114f * c[2];
            switch (kind) {
                case "brightness":
                    for (int k = 0; k < 3; k++) c[k] += arg(v, 0, 0f);
                    break;
                case "contrast":
                    for (int k = 0; k < 3; k++) c[k] = (c[k] - 0.5f) * arg(v, 0, 1f) + 0.5f;
                    break;
                case "saturation":
                    for (int k = 0; k < 3; k++) c[k] = lum + (c[k] - lum) * arg(v, 0, 1f);
                    break;
                case "exposure":
                    float gain = (float) Math.pow(2, arg(v, 0, 0f));
                    for (int k = 0; k < 3; k++) c[k] *= gain;
                    break;
                case "hue":
                    hue(c, arg(v, 0, 0f));
                    break;
                case "shadowhighlight":
                    // Shadows lift (or sink) the dark end, highlights the bright end; -200..200.
                    float shadow = arg(v, 0, 0f) / 200f * (1f - lum) * (1f - lum);
                    float highlight = arg(v, 1, 0f) / 200f * lum * lum;
                    for (int k = 0; k < 3; k++) c[k] += (shadow + highlight) * 0.5f;
                    break;
                case "whitebalance":
                    float temperature = arg(v, 0, 0f), tint = arg(v, 1, 1f);
                    c[0] += temperature * 0.3f;
                    c[2] -= temperature * 0.3f;
                    c[1] *= tint;
                    break;
                case "colorbalance":
                    for (int k = 0; k < 3; k++) c[k] += arg(v, k, 0f);
                    break;
                case "level":
                    float dark = arg(v, 0, 0f), light = arg(v, 1, 1f), gamma = arg(v, 2, 1f);
                    for (int k = 0; k < 3; k++) {
                        float n = clamp((c[k] - dark) / Math.max(0.001f, light - dark));
                        c[k] = (float) Math.pow(n, 1f / Math.max(0.01f, gamma));
                    }
                    break;
                case "hsl":
                    hue(c, arg(v, 0, 0f) * (float) Math.PI * 2f);
                    for (int k = 0; k < 3; k++) c[k] = lum + (c[k] - lum) * (1f + arg(v, 1, 0f)) + arg(v, 2, 0f);
                    break;
                default:
                    // "blur" and steps this stand-in does not know leave the picture as it is.
                    return;
            }
        }
    }

    private static void hue(float[] c, float radians) {
        float cos = (float) Math.cos(radians), sin = (float) Math.sin(radians);
        float r = c[0], g = c[1], b = c[2];
        c[0] = r * (0.299f + 0.701f * cos + 0.168f * sin) + g * (0.587f - 0.587f * cos + 0.330f * sin) + b * (0.114f - 0.114f * cos - 0.497f * sin);
        c[1] = r * (0.299f - 0.299f * cos - 0.328f * sin) + g * (0.587f + 0.413f * cos + 0.035f * sin) + b * (0.114f - 0.114f * cos + 0.292f * sin);
        c[2] = r * (0.299f - 0.300f * cos + 1.250f * sin) + g * (0.587f - 0.588f * cos - 1.050f * sin) + b * (0.114f + 0.886f * cos - 0.203f * sin);
    }

    /** "RGB(0, 0)(68, 22)(255, 255) R(..)G(..)B(..)": point lists per channel, linear between. */
    private static void curve(float[][] rgb, String spec) {
        String[] channels = {"RGB", "R", "G", "B"};
        String rest = spec.trim();
        while (!rest.isEmpty()) {
            String channel = null;
            for (String name : channels) {
                if (rest.startsWith(name + "(")) { channel = name; break; }
            }
            if (channel == null) return;
            rest = rest.substring(channel.length());
            List<float[]> points = new ArrayList<>();
            while (rest.startsWith("(")) {
                int end = rest.indexOf(')');
                String[] xy = rest.substring(1, end).split(",");
                points.add(new float[]{Float.parseFloat(xy[0].trim()) / 255f, Float.parseFloat(xy[1].trim()) / 255f});
                rest = rest.substring(end + 1).trim();
            }
            for (float[] c : rgb) {
                for (int k = 0; k < 3; k++) {
                    if (channel.equals("RGB") || channel.equals(channels[k + 1])) c[k] = lookup(points, clamp(c[k]));
                }
            }
        }
    }

    private static float lookup(List<float[]> points, float x) {
        for (int i = 1; i < points.size(); i++) {
            float[] a = points.get(i - 1), b = points.get(i);
            if (x <= b[0]) return b[0] == a[0] ? b[1] : a[1] + (b[1] - a[1]) * (x - a[0]) / (b[0] - a[0]);
        }
        return points.isEmpty() ? x : points.get(points.size() - 1)[1];
    }

    private static void vignette(float[][] rgb, int w, int h, float start, float range) {
        float cx = w / 2f, cy = h / 2f, max = (float) Math.hypot(cx, cy);
        for (int i = 0; i < rgb.length; i++) {
            float d = (float) Math.hypot(i % w - cx, i / w - cy) / Math.max(1f, max);
            float dark = clamp((d - start) / Math.max(0.001f, range));
            for (int k = 0; k < 3; k++) rgb[i][k] *= 1f - dark;
        }
    }

    private static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }

    private static int to255(float v) {
        return Math.round(clamp(v) * 255f);
    }
}
