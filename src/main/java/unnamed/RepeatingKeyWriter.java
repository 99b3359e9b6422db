/*
 * Sends an iterator's values for a repeating key to a sink, and tag 0 makes appendAll a no-op.
 */
package unnamed;

import java.util.Iterator;

public final class RepeatingKeyWriter {
   public final int tag;

   public RepeatingKeyWriter(int tag) {
      this.tag = tag;
   }

   private final void writeNothing(KeyDescriptor descriptor, Iterator iterator, KeyValueSink csvEncoder) {
   }

   // Writes every value under the descriptor's name; only repeating keys are allowed
   public final void appendAll(KeyDescriptor descriptor, Iterator iterator, KeyValueSink csvEncoder) {
      switch (this.tag) {
         case 0:
            return;
         default:
            if (descriptor.repeating) {
               // Inline values on a runtime level above 20 go to the sink one by one, paired with
               // the key name; otherwise the descriptor writes them itself, and non-repeating keys
               // go to Checks.fail.
               if (descriptor.inlineValues && ((RuntimeVersion) RuntimeVersion.current.get()).level > 20) {
                  while (iterator.hasNext()) {
                     String str = descriptor.name;
                     csvEncoder.write(iterator.next(), str);
                  }

                  return;
               } else {
                  descriptor.writeAll(iterator, csvEncoder);
                  return;
               }
            } else {
               Checks.fail("non repeating key");
               return;
            }
      }
   }
}
