/*
 * Narrows the b_2 contract so conversion returns Vertices and throws only IOException.
 */
package com.microsoft.clarity.n;

import com.microsoft.clarity.models.display.common.Vertices;

import java.io.IOException;

public abstract class y_2 implements b_2 {
    @Override
    public abstract Vertices a(d input) throws IOException;
}
