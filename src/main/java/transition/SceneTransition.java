package transition;

/**
 * Transition set that chains a fade, a bounds change and a second fade
 */
public class SceneTransition extends androidx.transition.TransitionSet {

    public SceneTransition() {
        initTransitions();
    }

    private void initTransitions() {
        setOrdering(ORDERING_SEQUENTIAL);
        // Children are added in chain order: first fade, bounds change, second fade.
        addTransition(new androidx.transition.Fade(androidx.transition.Fade.OUT))
                .addTransition(new androidx.transition.ChangeBounds())
                .addTransition(new androidx.transition.Fade(androidx.transition.Fade.IN));
    }

}
