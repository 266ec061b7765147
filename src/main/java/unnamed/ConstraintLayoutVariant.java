/*
 * Reads one layout-variant entry from an XML parser placed on its tag. The attributes set on the
 * tag fill the size fields. When the reference points at a layout resource, that layout is
 * inflated and its constraints are copied into a ConfigurationSet.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * the Layout Variants for Constraint Sets
 */
public final class ConstraintLayoutVariant {

    public float maxHeight;
    public float width;
    public float maxWidth;
    public float height;
    public int layoutId;

    public ConstraintLayoutVariant(Context context, XmlResourceParser resourceParser) {
        // NaN marks a size the XML did not give, and layoutId -1 marks no layout reference; only
        // attributes present on the tag overwrite these.
        maxHeight = Float.NaN;
        width = Float.NaN;
        maxWidth = Float.NaN;
        height = Float.NaN;
        layoutId = -1;
        AttributeSet attributeSet = Xml.asAttributeSet(resourceParser);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, Styleables.CONSTRAINT_LAYOUT_STATES);
        int attributes = typedArray.getIndexCount();
        // getIndexCount and getIndex walk only the attributes actually set, so attr is a position
        // within Styleables.CONSTRAINT_LAYOUT_STATES, not a resource id.
        for (int i = 0; i < attributes; ++i) {
            int attr = typedArray.getIndex(i);
            if (attr == 0) {
                layoutId = typedArray.getResourceId(attr, layoutId);
                String type = context.getResources().getResourceTypeName(layoutId);
                context.getResources().getResourceName(layoutId);
                // Inflation happens only when the reference is a layout resource; any other
                // resource type keeps just the id.
                if ("layout".equals(type)) {
                    ConfigurationSet configurationSet = new ConfigurationSet();
                    // The inflated root is cast to ConstraintLayout, so a referenced layout whose
                    // root is another view type makes this cast throw.
                    configurationSet.copyFrom((ConstraintLayout) LayoutInflater.from(context).inflate(layoutId, null));
                }
            } else if (attr == 1) {
                height = typedArray.getDimension(attr, height);
            } else if (attr == 2) {
                width = typedArray.getDimension(attr, width);
            } else if (attr == 3) {
                maxWidth = typedArray.getDimension(attr, maxWidth);
            } else if (attr == 4) {
                maxHeight = typedArray.getDimension(attr, maxHeight);
            } else {
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }
        // Recycling returns the TypedArray to the shared pool, so it must come after every read
        // above.
        typedArray.recycle();
    }

}
