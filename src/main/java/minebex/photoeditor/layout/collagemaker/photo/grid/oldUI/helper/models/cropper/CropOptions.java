/*
 * Carries one crop screen configuration as plain public fields that a CropImageView setup reads:
 * scale type, crop shape, corner shape, guidelines, zoom limit, touch and overlay switches, flips
 * and the label toggle. The constructor copies each argument unchanged, with no checks or
 * defaults.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.cropper;

import dev.dalrivia.cropper.CropImageView;

import kotlin.Pair;

/**
 * The crop screen's settings for its CropImageView: a null aspectRatio is a free crop window.
 */
public final class CropOptions {
    public final CropImageView.ScaleType scaleType;
    public final CropImageView.CropShape cropShape;
    public final CropImageView.CropCornerShape cornerShape;
    public final CropImageView.Guidelines guidelines;
    /**
     * The only field that is not final, so the aspect ratio can be swapped after construction
     * while every other setting stays fixed. The Pair is raw, so its element types are not checked
     * here.
     */
    public Pair aspectRatio;
    /**
     * Stored as passed; nothing here bounds it or rejects zero or negative values.
     */
    public final int maxZoom;
    public final boolean centerMoveEnabled;
    public final boolean multiTouchEnabled;
    public final boolean showCropOverlay;
    public final boolean showProgressBar;
    public final boolean autoZoomEnabled;
    public final boolean flippedHorizontally;
    public final boolean flippedVertically;
    public final boolean showCropLabel;

    public CropOptions(CropImageView.ScaleType scaleType, CropImageView.CropShape cropShape, CropImageView.CropCornerShape cornerShape,
                       CropImageView.Guidelines guidelines, Pair aspectRatio, int maxZoom, boolean centerMoveEnabled,
                       boolean multiTouchEnabled, boolean showCropOverlay, boolean showProgressBar, boolean autoZoomEnabled,
                       boolean flippedHorizontally, boolean flippedVertically, boolean showCropLabel) {
        this.scaleType = scaleType;
        this.cropShape = cropShape;
        this.cornerShape = cornerShape;
        this.guidelines = guidelines;
        this.aspectRatio = aspectRatio;
        this.maxZoom = maxZoom;
        this.centerMoveEnabled = centerMoveEnabled;
        this.multiTouchEnabled = multiTouchEnabled;
        this.showCropOverlay = showCropOverlay;
        this.showProgressBar = showProgressBar;
        this.autoZoomEnabled = autoZoomEnabled;
        this.flippedHorizontally = flippedHorizontally;
        this.flippedVertically = flippedVertically;
        this.showCropLabel = showCropLabel;
    }
}
