/*
 * Empty marker interface with no methods; implementers gain only the type.
 */
package com.microsoft.clarity.o;

public interface b_2 {
}
