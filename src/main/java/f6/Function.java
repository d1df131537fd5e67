/*
 * Generic interface that declares no methods and does not use R.
 */
package f6;

public interface Function<R> {
}
