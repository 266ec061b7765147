/*
 * Input stream wrapper whose close and reads depend on a list of guards. close rejects through
 * StreamGuards at the first non-null guard, and closes the wrapped stream only when every guard is
 * null or the list is empty. Each read returns its result only while the guard list is empty or
 * the stream has ended.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class GuardedInputStream extends ForwardingInputStream {
   public static final int DEFAULT_LIMIT = 0;
   public final ArrayList guards;

   public GuardedInputStream(InputStream in, ArrayList guards) {
      super(in);
      this.guards = guards;
   }

   @Override
   public final void close() {
      try {
         // The size is taken once, so the loop walks the entries present at the start; the early
         // return skips super.close and leaves the wrapped stream open.
         ArrayList guards = this.guards;
         int size = guards.size();
         int index = 0;
         while (index < size) {
            Object guard = guards.get(index);
            index++;
            if (guard != null) {
               StreamGuards.reject();
               return;
            }

            // A null guard raises a NullPointerException that is swallowed.
            try {
               throw null;
            } catch (Throwable e) {
            }
         }

         super.close();
      } catch (Throwable e) {
         // Any failure, including an IOException from super.close, leaves unchecked.
         throw rethrow(e);
      }
   }

   @Override
   public final int read() throws IOException {
      int value = in.read();
      // End of stream (-1) is returned without looking at the guards; any other value with a
      // non-empty guard list throws instead of being returned.
      if (value != -1) {
         Iterator iterator = this.guards.iterator();
         if (iterator.hasNext()) {
            throw IteratorErrors.unexpectedElement(iterator);
         }
      }

      return value;
   }

   @Override
   public final int read(byte[] b) throws IOException {
      int count = in.read(b);
      if (count != -1) {
         Iterator iterator = this.guards.iterator();
         if (iterator.hasNext()) {
            throw IteratorErrors.unexpectedElement(iterator);
         }
      }

      return count;
   }

   @Override
   public final int read(byte[] b, int off, int len) throws IOException {
      int count = in.read(b, off, len);
      if (count != -1) {
         Iterator iterator = this.guards.iterator();
         if (iterator.hasNext()) {
            throw IteratorErrors.unexpectedElement(iterator);
         }
      }

      return count;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
