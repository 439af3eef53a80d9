// Stand-in for Microsoft Clarity's display models (not served by any registry here): named by the
// Clarity sources in src/main/java as a return type only.
package com.microsoft.clarity.models.display.common;

/** Vertices of a recorded drawing. */
public class Vertices {
}
