/*
 * Checked exception for configuration errors, built from a message alone or with its cause.
 */
package app.config;

public final class ConfigException extends Exception {
    public ConfigException(final String msg) {
        super(msg);
    }

    public ConfigException(final String message, final Exception cause) {
        super(message, cause);
    }
}
