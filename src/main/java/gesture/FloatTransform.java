/*
 * Maps one float to another, as the transform a fling receives.
 */
package gesture;

public interface FloatTransform {
    float transform(float f);
}
