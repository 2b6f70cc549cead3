package transition;

/**
 * Transition set that chains a fade, a bounds change and a second fade
 */
public class SceneTransition extends androidx.transition.TransitionSet {

    public SceneTransition() {
        initTransitions();
    }

    private void initTransitions() {
        setOrdering(1);
        // Children are added in chain order: first fade, bounds change, second fade.
        addTransition(new androidx.transition.Fade(2))
                .addTransition(new androidx.transition.ChangeBounds())
                .addTransition(new androidx.transition.Fade(1));
    }

}
