/*
 * Describes one photo slot in a collage: geometry (bounds, crop and display rects, centre, scale,
 * corner radius), state flags, grid position, z-order, image path and optional layers, borders and
 * extras. The no-argument constructor supplies neutral defaults, and writeToParcel flattens
 * everything except the two Path fields into a fixed sequence. There is no equals or hashCode
 * override, so list lookups and hashing go by identity.
 */
package dev.dalrivia.pegasuscollage.models;

import android.graphics.Path;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.ModelCreator;

public final class PhotoItem implements Parcelable {
    public static final Parcelable.Creator<PhotoItem> CREATOR = new ModelCreator(14);

    public final float cornerRadius;
    public boolean fixedSize;
    public boolean deletable;
    /**
     * Final and never null-checked before writing; every element must be Parcelable or
     * writeToParcel throws ClassCastException.
     */
    public final ArrayList layers;
    public Path clipPath;
    public Path path;
    public String imagePath;
    public ArrayList borders;
    public String label;
    public RectF cropRect;
    public final RectF bound;
    /** The frame's position in the template, and its corners in the frame's own 0..1 space. */
    public int index;
    public final ArrayList<android.graphics.PointF> points = new ArrayList<>();
    public RectF displayRect;
    /**
     * Optional map; when present, keys and values must both be Parcelable.
     */
    public HashMap extras;

    public boolean visible;
    public boolean selected;
    public boolean locked;
    public boolean hasPhoto;
    public final boolean clipped;
    public boolean animated;
    public final boolean flipped;
    public boolean editable;

    public final float centerX;
    public final float centerY;
    public final float scale;

    public int zOrder;
    public int gridRow;
    public int gridColumn;

    /**
     * Stores each reference as given, without copying, so later changes to the caller's rects,
     * lists or map show through.
     */
    public PhotoItem(RectF bounds, String label, ArrayList layers, RectF cropRect, boolean selected, boolean locked, HashMap extras, float centerX, float centerY, int zOrder, String imagePath, RectF displayRect, boolean visible, boolean editable, boolean deletable, float scale, boolean hasPhoto, boolean clipped, int gridRow, int gridColumn, boolean animated, ArrayList borders, boolean flipped, float cornerRadius, boolean fixedSize) {
        this.bound = bounds;
        this.label = label;
        this.layers = layers;
        this.cropRect = cropRect;
        this.selected = selected;
        this.locked = locked;
        this.extras = extras;
        this.centerX = centerX;
        this.centerY = centerY;
        this.zOrder = zOrder;
        this.imagePath = imagePath;
        this.displayRect = displayRect;
        this.visible = visible;
        this.editable = editable;
        this.deletable = deletable;
        this.scale = scale;
        this.hasPhoto = hasPhoto;
        this.clipped = clipped;
        this.gridRow = gridRow;
        this.gridColumn = gridColumn;
        this.animated = animated;
        this.borders = borders;
        this.flipped = flipped;
        this.cornerRadius = cornerRadius;
        this.fixedSize = fixedSize;
    }

    public PhotoItem() {
        // Defaults: an empty bounds RectF, an empty layers list, scale 1 and cornerRadius 1.
        // Everything else is false, 0 or null, including borders and extras.
        this(new RectF(), null, new ArrayList(), null, false, false, null, 0f, 0f, 0, null, null, false, false, false, 1f, false, false, 0, 0, false, null, false, 1f, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // clipPath and path are not part of this written form.
        dest.writeParcelable(this.bound, flags);
        dest.writeString(this.label);

        // The count goes first, so the reader knows how many parcelables follow; writeParcelable
        // also records each element's class.
        dest.writeInt(this.layers.size());
        for (Object layer : this.layers) {
            dest.writeParcelable((Parcelable) layer, flags);
        }

        dest.writeParcelable(this.cropRect, flags);
        dest.writeInt(this.selected ? 1 : 0);
        dest.writeInt(this.locked ? 1 : 0);
        // Flag 0 means no map, and no size follows. Flag 1 is followed by the size, then each key
        // and value in pairs, in the map's iteration order.
        HashMap extras = this.extras;
        if (extras == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(extras.size());
            for (Map.Entry entry : (Set<Map.Entry>) extras.entrySet()) {
                dest.writeParcelable((Parcelable) entry.getKey(), flags);
                dest.writeParcelable((Parcelable) entry.getValue(), flags);
            }
        }

        dest.writeFloat(this.centerX);
        dest.writeFloat(this.centerY);
        dest.writeInt(this.zOrder);
        dest.writeString(this.imagePath);
        dest.writeParcelable(this.displayRect, flags);
        dest.writeInt(this.visible ? 1 : 0);
        dest.writeInt(this.editable ? 1 : 0);
        dest.writeInt(this.deletable ? 1 : 0);
        dest.writeFloat(this.scale);
        dest.writeInt(this.hasPhoto ? 1 : 0);
        dest.writeInt(this.clipped ? 1 : 0);
        dest.writeInt(this.gridRow);
        dest.writeInt(this.gridColumn);
        dest.writeInt(this.animated ? 1 : 0);
        // Same presence-flag scheme as extras: 0 for null, otherwise 1, the size and each border.
        if (this.borders == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);

            dest.writeInt(this.borders.size());
            for (Object border : this.borders) {
                dest.writeParcelable((Parcelable) border, flags);
            }
        }

        dest.writeInt(this.flipped ? 1 : 0);
        dest.writeFloat(this.cornerRadius);
        dest.writeInt(this.fixedSize ? 1 : 0);
    }

}
