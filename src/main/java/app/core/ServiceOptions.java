/*
 * A plain mutable holder of service options; every field, including the boxed enabled flag, starts
 * null until assigned.
 */
package app.core;

public final class ServiceOptions {

    public EndpointSettings endpoint;

    public TopActionBarBinding<EntryValue> entries;

    public PolicySettings policy;

    public ValueHolder cache;

    public Boolean enabled;

    public TopActionBarBinding<ExtraValue> extras;

    public ServiceOptions() {
    }
}
