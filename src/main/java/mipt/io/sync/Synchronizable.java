/*
 * Joins both roles: receives object events and accepts listeners.
 */
package mipt.io.sync;

public interface Synchronizable extends ObjectEventListener, ObjectEventSource
{}
