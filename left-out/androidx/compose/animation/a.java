/*
 * Builds the per-element graphics-layer block for an enter/exit animation. The constructor only
 * stores three optional deferred animations, the transition, and the enter and exit specs. Each
 * call to init turns each non-null deferred animation into animation data using the enter and exit
 * specs. It also picks a transform origin from whichever spec carries a Scale and then bundles the
 * three results into one block function. A null deferred animation leaves its slot in the block
 * null, so that property is not animated.
 */
package androidx.compose.animation;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.ui.graphics.TransformOrigin;

import kotlin.jvm.functions.Function1;

public final class a implements GraphicsLayerBlockForEnterExit {
    /**
     * Drives the alpha data in init; may be null, which leaves the block's alpha slot null.
     */
    public final Transition.DeferredAnimation a;
    public final EnterTransition d;
    public final ExitTransition e;
    public final Transition.DeferredAnimation b;
    public final Transition c;
    public final Transition.DeferredAnimation f;

    public a(Transition.DeferredAnimation deferredAnimation, Transition.DeferredAnimation deferredAnimation2, Transition transition, EnterTransition enterTransition, ExitTransition exitTransition, Transition.DeferredAnimation deferredAnimation3) {
        this.a = deferredAnimation;
        this.b = deferredAnimation2;
        this.c = transition;
        this.d = enterTransition;
        this.e = exitTransition;
        this.f = deferredAnimation3;
    }

    @Override // androidx.compose.animation.GraphicsLayerBlockForEnterExit
    public final Function1 init() {
        // read but not used
        TwoWayConverter twoWayConverter = EnterExitTransitionKt.a;
        final Transition.DeferredAnimation deferredAnimation = this.a;
        final EnterTransition enterTransition = this.d;
        final ExitTransition exitTransition = this.e;
        Transition.DeferredAnimation.DeferredAnimationData deferredAnimationData = null;
        // Both helper objects get the same enter and exit specs; whatever picks between them sits
        // behind deferredAnimation.a, whose code is not shown here.
        final Transition.DeferredAnimation.DeferredAnimationData alphaAnimationData = deferredAnimation != null
                ? deferredAnimation.a(new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$alpha$1(enterTransition, exitTransition),
                new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$alpha$2(enterTransition, exitTransition)) : null;
        Transition.DeferredAnimation deferredAnimation2 = this.b;
        final Transition.DeferredAnimation.DeferredAnimationData deferredAnimationData2 = deferredAnimation2 != null
                ? deferredAnimation2.a(new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$scale$1(enterTransition, exitTransition),
                new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$scale$2(enterTransition, exitTransition)) : null;
        TransformOrigin transformOrigin;
        // The Scale of the transition the element is heading into comes first. In PreEnter the
        // enter spec's Scale is used, else the exit spec's, and the other spec is the fallback.
        // With neither spec holding a Scale, transformOrigin stays null.
        if (this.c.a_4.a() == EnterExitState.PreEnter) {
            Scale scale = enterTransition.a().d;
            if (scale != null) {
                // Only the Scale's b value is carried over, wrapped as a TransformOrigin.
                transformOrigin = new TransformOrigin(scale.b);
            } else {
                Scale scale2 = exitTransition.a().d;
                transformOrigin = scale2 != null ? new TransformOrigin(scale2.b) : null;
            }
        } else {
            Scale scale = exitTransition.a().d;
            if (scale != null) {
                transformOrigin = new TransformOrigin(scale.b);
            } else {
                Scale scale2 = enterTransition.a().d;
                transformOrigin = scale2 != null ? new TransformOrigin(scale2.b) : null;
            }
        }
        Transition.DeferredAnimation deferredAnimation3 = this.f;
        // With no f animation this reuses deferredAnimationData, which is still null, so the block
        // gets no transform-origin data. The chosen origin is passed on so the second helper can
        // read it.
        Transition.DeferredAnimation.DeferredAnimationData transformOriginAnimationData = deferredAnimation3 != null
                ? deferredAnimation3.a(EnterExitTransitionKt$createGraphicsLayerBlock$1$1$transformOrigin$1.g,
                new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$transformOrigin$2(transformOrigin, enterTransition, exitTransition)) : deferredAnimationData;
        // Captures the three results made on this call, so each init builds fresh data rather than
        // sharing it across calls.
        return new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$block$1(alphaAnimationData, deferredAnimationData2, transformOriginAnimationData);
    }
}
