/*
 * Callers cast the untyped result of get to the type they expect.
 */
package engine;

/**
 * A decoded or transcoded object, handed on between decoders and transcoders.
 */
public interface Resource {
    Object get();
}
