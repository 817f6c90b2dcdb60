/*
 * Component that accepts a new value prc and one or more display strings.
 */
package cz.jalmevel.lovochemie;

public interface SliderChangable {
    void sliderChanged(float prc);
    void setText(String ...text);
}
