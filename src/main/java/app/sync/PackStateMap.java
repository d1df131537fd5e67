/*
 * Wraps one raw HashMap, created empty with each instance.
 */
package app.sync;

import java.util.HashMap;

public final class PackStateMap {
   public final HashMap map = new HashMap<>();
}
