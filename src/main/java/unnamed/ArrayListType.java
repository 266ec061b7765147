/*
 * Collection descriptor, built around a node descriptor, whose getJavaName reports the Kotlin
 * ArrayList type name.
 */
package unnamed;

public final class ArrayListType extends CollectionDescriptorBase {
    @Override
    public final String getJavaName() {
        return "kotlin.collections.ArrayList";
    }

    public ArrayListType(NodeDescriptor c) {
        super(c);
    }
}
