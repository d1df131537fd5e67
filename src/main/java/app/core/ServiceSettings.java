/*
 * A plain mutable holder whose fields, including the boxed limit, start null.
 */
package app.core;

public final class ServiceSettings {

    public PrimarySettings primary;

    public Integer limit;

    public FallbackSettings fallback;

    public ServiceSettings() {
    }
}
