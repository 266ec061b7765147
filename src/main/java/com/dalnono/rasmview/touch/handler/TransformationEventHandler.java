/*
 * Bundles one shared Matrix with rotation, scale and translation gesture detectors, each wired at
 * construction to its own listener object. The scale and translation listeners receive this
 * handler, so they can reach the matrix and the scratch point when a gesture arrives.
 */
package com.dalnono.rasmview.touch.handler;

import android.graphics.Matrix;
import android.graphics.PointF;

import unnamed.RotationDetector;
import unnamed.ScaleDetector;
import unnamed.TranslationDetector;

/*
 * Responsible for receiving touch event for transformation operation such as translation, scale, rotation.
 */
public final class TransformationEventHandler {

    /**
     * Shared with the caller, not copied, so transform changes made through this handler show up
     * wherever that matrix is used.
     */
    public final Matrix matrix;

    /**
     * Reusable scratch point, so no PointF has to be allocated per touch event.
     */
    public final PointF tempPoint = new PointF();

    public final RotationDetector rotationGestureDetector;
    public final ScaleDetector scaleGestureDetector;
    public final TranslationDetector translationDetector;

    public TransformationEventHandler(Matrix matrix) {
        this.matrix = matrix;
        this.rotationGestureDetector = new RotationDetector(new TransformationEventHandler$rotationGestureDetector$1(1));
        this.scaleGestureDetector = new ScaleDetector(new TransformationEventHandler$scaleGestureDetector$1(this));
        this.translationDetector = new TranslationDetector(new TransformationEventHandler$translationDetector$1(this));
    }
}
