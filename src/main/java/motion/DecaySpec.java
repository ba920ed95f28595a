package motion;

import androidx.compose.animation.core.DecayAnimationSpec;

/**
 * The decay a fling slows down by (DefaultFlingBehavior).
 */
public interface DecaySpec extends DecayAnimationSpec<Float> {
}
