/* Stand-in for Anko's AnkoException (library not served). */
package org.jetbrains.anko;

public class a extends RuntimeException {
    public a(String message) {
        super(message);
    }
}
