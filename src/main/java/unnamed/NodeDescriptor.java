/*
 * Describes a node by kind, name and annotations, with children, their names and their lists
 * looked up by index.
 */
package unnamed;

import java.util.List;

public interface NodeDescriptor {
    NodeKind getType();

    int indexOfName(String name);

    boolean isNested();

    List getAnnotations();

    NodeDescriptor getChild(int index);

    int getCount();

    List getChildren(int index);

    String getName();

    String getNameAt(int index);

    boolean isRepeated();
}
