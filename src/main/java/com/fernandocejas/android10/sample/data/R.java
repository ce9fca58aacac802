package com.fernandocejas.android10.sample.data;

/**
 * this R class is just for it can run
 */
public final class R {
  /**
   * Empty Constructor.
   */
  private R() {
    //This utility class is not publicly instantiable.
  }
}
