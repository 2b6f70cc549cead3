package transition;

/**
 * Transition set that chains a fade, a bounds change and a second fade
 */
public class SceneTransition extends BaseTransition {

    public SceneTransition() {
        initTransitions();
    }

    private void initTransitions() {
        setOrdering(1);
        // Children are added in chain order: first fade, bounds change, second fade.
        addTransition(new FadeTransition(2))
                .addTransition(new ChangeBoundsTransition())
                .addTransition(new FadeTransition(1));
    }

}
