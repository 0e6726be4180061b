// Stand-in for the MPAndroidChart library (not rebuilt): a highlighted value, used only as a type.
package com.github.mikephil.charting.highlight;

/**
 * Unlike the library's Highlight, this holds no x, y or data set index.
 */
public class Highlight {
}
