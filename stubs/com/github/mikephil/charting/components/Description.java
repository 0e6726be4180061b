// Stand-in for the MPAndroidChart library (not rebuilt): a chart description that is only on or off.
package com.github.mikephil.charting.components;

/**
 * Holds no text, unlike the library's.
 */
public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
