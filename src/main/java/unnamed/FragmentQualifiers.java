/*
 * Builds the qualifiers for ActivityHost and ComponentHost once, discarding both, and keeps only
 * the Fragment qualifier in a static field.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class FragmentQualifiers {
    public static final InstanceQualifier fragment;

    static {
        QualifierFactory.create(KotlinReflection.classOf(ActivityHost.class));
        QualifierFactory.create(KotlinReflection.classOf(ComponentHost.class));
        fragment = new InstanceQualifier(KotlinReflection.classOf(Fragment.class));
    }
}
