// Stand-in for the consent SDK internals (not available here).
package ump;

public final class FormFactory {
    private final ConsentState state;

    public FormFactory(ConsentState state) {
        this.state = state;
    }

    public Form create() {
        return new Form(state);
    }
}
