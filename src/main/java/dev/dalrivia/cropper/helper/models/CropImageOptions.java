/*
 * Holds every setting of the image cropper and flattens them into a Parcel. That lets the settings
 * move between Android components, for example in an Intent. writeToParcel writes the fields in
 * one fixed order that differs from the field declarations, and the CREATOR has to read them back
 * in exactly that order.
 */
package dev.dalrivia.cropper.helper.models;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import dev.dalrivia.cropper.CropImageView;

import java.util.List;

import unnamed.ModelCreator;

public class CropImageOptions implements Parcelable {

    /**
     * The platform uses this creator to rebuild instances. Its read sequence must match
     * writeToParcel field for field, so a change to one needs the same change in the other.
     */
    public static final Parcelable.Creator<CropImageOptions> CREATOR = new ModelCreator(5);

    public boolean includeGallery;
    public boolean includeCamera;
    /**
     * This and the other enum fields are sent as ordinal(), so they must be non-null before
     * writing, or a NullPointerException follows. Reordering the enum constants also changes what
     * an already written value decodes to.
     */
    public CropImageView.CropShape cropShape;
    public CropImageView.CropCornerShape cornerShape;
    public float cropCornerRadius;
    public float snapRadius;
    public float touchRadius;
    public CropImageView.Guidelines guidelines;
    public CropImageView.ScaleType scaleType;
    public boolean showCropOverlay;
    public boolean showCropLabel;
    public boolean showProgressBar;
    public int progressBarColor;
    public boolean autoZoomEnabled;
    public boolean multiTouchEnabled;
    public boolean centerMoveEnabled;
    public int maxZoom;
    public float initialCropWindowPaddingRatio;
    public boolean fixAspectRatio;
    public int aspectRatioX;
    public int aspectRatioY;
    public float borderLineThickness;
    public int borderLineColor;
    public float borderCornerThickness;
    public float borderCornerOffset;
    public float borderCornerLength;
    public int borderCornerColor;
    public int circleCornerFillColor;
    public float guidelinesThickness;
    public int guidelinesColor;
    public int backgroundColor;
    public int minCropWindowWidth;
    public int minCropWindowHeight;
    public int minCropResultWidth;
    public int minCropResultHeight;
    public int maxCropResultWidth;
    public int maxCropResultHeight;
    public CharSequence activityTitle;
    public int activityMenuIconColor;
    /**
     * Nullable Integer colours are written with writeValue, which records a type tag, so a null
     * survives the round trip. An int field cannot hold "unset".
     */
    public Integer activityMenuTextColor;
    public Uri customOutputUri;
    public Bitmap.CompressFormat outputCompressFormat;
    public int outputCompressQuality;
    public int outputRequestWidth;
    public int outputRequestHeight;
    public CropImageView.RequestSizeOptions outputRequestSizeOptions;
    public boolean noOutputImage;
    public Rect initialCropWindowRectangle;
    public int initialRotation;
    public boolean allowRotation;
    public boolean allowFlipping;
    public boolean allowCounterRotation;
    public int rotationDegrees;
    public boolean flipHorizontally;
    public boolean flipVertically;
    public CharSequence cropMenuCropButtonTitle;
    public int cropMenuCropButtonIcon;
    public boolean skipEditing;
    public boolean showIntentChooser;
    public String intentChooserTitle;
    /**
     * Raw List; writeStringList expects String elements.
     */
    public List intentChooserPriorityList;
    public float cropperLabelTextSize;
    public int cropperLabelTextColor;
    public String cropperLabelText;
    public int activityBackgroundColor;
    public Integer toolbarColor;
    public Integer toolbarTitleColor;
    public Integer toolbarBackButtonColor;
    public Integer toolbarTintColor;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // includeCamera comes before includeGallery, the reverse of the declaration order, and the
        // reader must use the same order.
        parcel.writeByte((byte) (includeCamera ? 1 : 0));
        parcel.writeByte((byte) (includeGallery ? 1 : 0));
        // A null cropShape or cornerShape throws here, after the first bytes are already in the
        // parcel.
        parcel.writeInt(cropShape.ordinal());
        parcel.writeInt(cornerShape.ordinal());
        parcel.writeFloat(cropCornerRadius);
        parcel.writeFloat(snapRadius);
        parcel.writeFloat(touchRadius);
        parcel.writeInt(guidelines.ordinal());
        parcel.writeInt(scaleType.ordinal());
        parcel.writeByte((byte) (showCropOverlay ? 1 : 0));
        parcel.writeByte((byte) (showProgressBar ? 1 : 0));
        parcel.writeInt(progressBarColor);
        parcel.writeByte((byte) (autoZoomEnabled ? 1 : 0));
        parcel.writeByte((byte) (multiTouchEnabled ? 1 : 0));
        parcel.writeByte((byte) (centerMoveEnabled ? 1 : 0));
        parcel.writeInt(maxZoom);
        parcel.writeFloat(initialCropWindowPaddingRatio);
        parcel.writeByte((byte) (fixAspectRatio ? 1 : 0));
        parcel.writeInt(aspectRatioX);
        parcel.writeInt(aspectRatioY);
        parcel.writeFloat(borderLineThickness);
        parcel.writeInt(borderLineColor);
        parcel.writeFloat(borderCornerThickness);
        parcel.writeFloat(borderCornerOffset);
        parcel.writeFloat(borderCornerLength);
        parcel.writeInt(borderCornerColor);
        parcel.writeInt(circleCornerFillColor);
        parcel.writeFloat(guidelinesThickness);
        parcel.writeInt(guidelinesColor);
        parcel.writeInt(backgroundColor);
        parcel.writeInt(minCropWindowWidth);
        parcel.writeInt(minCropWindowHeight);
        parcel.writeInt(minCropResultWidth);
        parcel.writeInt(minCropResultHeight);
        parcel.writeInt(maxCropResultWidth);
        parcel.writeInt(maxCropResultHeight);
        // TextUtils.writeToParcel keeps the CharSequence's styling spans, which a plain
        // writeString would drop.
        TextUtils.writeToParcel(activityTitle, parcel, flags);
        parcel.writeInt(activityMenuIconColor);
        parcel.writeValue(activityMenuTextColor);
        parcel.writeParcelable(customOutputUri, flags);
        // The compress format travels by name() rather than ordinal, so it is decoded by constant
        // name.
        parcel.writeString(outputCompressFormat.name());
        parcel.writeInt(outputCompressQuality);
        parcel.writeInt(outputRequestWidth);
        parcel.writeInt(outputRequestHeight);
        parcel.writeInt(outputRequestSizeOptions.ordinal());
        // Unlike the other booleans, which take one byte, noOutputImage is written as a full int,
        // and the reader must match that width.
        parcel.writeInt(noOutputImage ? 1 : 0);
        // writeParcelable accepts null, so an absent initial rectangle or custom output Uri is
        // allowed.
        parcel.writeParcelable(initialCropWindowRectangle, flags);
        parcel.writeInt(initialRotation);
        parcel.writeByte((byte) (allowRotation ? 1 : 0));
        parcel.writeByte((byte) (allowFlipping ? 1 : 0));
        parcel.writeByte((byte) (allowCounterRotation ? 1 : 0));
        parcel.writeInt(rotationDegrees);
        parcel.writeByte((byte) (flipHorizontally ? 1 : 0));
        parcel.writeByte((byte) (flipVertically ? 1 : 0));
        TextUtils.writeToParcel(cropMenuCropButtonTitle, parcel, flags);
        parcel.writeInt(cropMenuCropButtonIcon);
        parcel.writeByte((byte) (skipEditing ? 1 : 0));
        parcel.writeByte((byte) (showIntentChooser ? 1 : 0));
        parcel.writeString(intentChooserTitle);
        parcel.writeStringList(intentChooserPriorityList);
        parcel.writeFloat(cropperLabelTextSize);
        parcel.writeInt(cropperLabelTextColor);
        parcel.writeString(cropperLabelText);
        // showCropLabel is written here near the end, not next to showCropOverlay, so a reader
        // following the declaration order would misread the stream.
        parcel.writeByte((byte) (showCropLabel ? 1 : 0));
        parcel.writeInt(activityBackgroundColor);
        parcel.writeValue(toolbarColor);
        parcel.writeValue(toolbarTitleColor);
        parcel.writeValue(toolbarBackButtonColor);
        parcel.writeValue(toolbarTintColor);
    }

}
