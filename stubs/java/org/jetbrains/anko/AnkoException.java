/* Stand-in for Anko's AnkoException (library not served). */
package org.jetbrains.anko;

public class AnkoException extends RuntimeException {
    public AnkoException(String message) {
        super(message);
    }
}
