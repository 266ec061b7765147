/*
 * Registry of elements kept in four parallel lists, so index i of names, handlers, values and
 * flags describes the same element in registration order; nameSet only rejects repeated names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.EmptyList;

public final class NamedRegistry {
   public final String name;
   public final ArrayList<String> names;
   public final HashSet<String> nameSet;
   public final ArrayList<ElementDescriptor> handlers;
   public final ArrayList<List<?>> values;
   public final ArrayList<Boolean> flags;

   public NamedRegistry(String name) {
      this.name = name;
      this.names = new ArrayList();
      this.nameSet = new HashSet();
      this.handlers = new ArrayList();
      this.values = new ArrayList();
      this.flags = new ArrayList();
   }

   public static void register(NamedRegistry registry, String name, ElementDescriptor handler) {
      // The set add is both the check and the record, so a duplicate throws and leaves every list
      // unchanged.
      if (registry.nameSet.add(name)) {
          registry.names.add(name);
          registry.handlers.add(handler);
          // New entries start with an empty value list and a false flag.
          registry.values.add(EmptyList.a);
          registry.flags.add(false);
      } else {
          throw new IllegalArgumentException("Element with name '" + name + "' is already registered in " + registry.name);
      }
   }
}
