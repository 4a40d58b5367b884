/* Stand-in for CircleProgressView (not served): draws the arc and the percentage, and animates to the value. */
package com.eralp.circleprogressview;

public interface ProgressAnimationListener {
    void onValueChanged(float value);

    void onAnimationEnd();
}
