/*
 * A single-method hook that maps one message string to another.
 */
package com.tellenix.util.tools;

public interface StringTransformer {
    String transform(String message);
}
