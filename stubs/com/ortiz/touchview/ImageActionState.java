// Stand-in for com.ortiz.touchview.ImageActionState (MikeOrtiz/TouchImageView, not served by any
// registry here): what the zoomable view is doing.
package com.ortiz.touchview;

public enum ImageActionState {
    NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM
}
