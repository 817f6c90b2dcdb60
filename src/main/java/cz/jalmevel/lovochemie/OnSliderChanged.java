/*
 * Callback receiving a slider's new value prc together with the SliderChangable that reported it.
 */
package cz.jalmevel.lovochemie;

public interface OnSliderChanged {
    void sliderChanged(float prc, SliderChangable source);
}
