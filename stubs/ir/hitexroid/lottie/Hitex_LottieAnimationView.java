// Stand-in for the Hitex Lottie wrapper (ir.hitexroid.lottie.Hitex_LottieAnimationView): wraps the placeholder
// LottieAnimationView (no renderer) with the calls the screens make.
package ir.hitexroid.lottie;

import com.airbnb.lottie.LottieAnimationView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class Hitex_LottieAnimationView extends ViewWrapper<LottieAnimationView> {
    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new LottieAnimationView(ba.context));
        super.innerInitialize(ba, eventName, true);
    }

    /** The placeholder view parses no animation file and looks the same whether it loops or not. */
    public void SetAnimation(String dir, String fileName) {
    }

    public void SetLoop(boolean loop) {
    }

    public void PlayAnimation() {
        getObject().playAnimation();
    }

    public void PauseAnimation() {
        getObject().pauseAnimation();
    }
}
