/*
 * Declares an empty public builder class with no members.
 */
package com.telnedex.beymen

public class `DaggerBeymenApplication_HiltComponents_SingletonC$Builder` {
  }
