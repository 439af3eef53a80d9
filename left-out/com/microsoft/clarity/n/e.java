/*
 * Narrows the b_2 contract so conversion returns an Image and throws only IOException.
 */
package com.microsoft.clarity.n;

import com.microsoft.clarity.models.display.images.Image;

import java.io.IOException;

public abstract class e implements b_2 {
    @Override
    public abstract Image a(d input) throws IOException;
}
