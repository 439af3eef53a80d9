/*
 * Declares an empty interface; ServerRequestClosure stores a Json target and casts it before use.
 */
package mivetra.android_wis;

public interface Json {
}
