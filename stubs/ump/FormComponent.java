// Stand-in for the consent SDK internals (not available here).
package ump;

public final class FormComponent {
    public final Component component;

    FormComponent(Component component) {
        this.component = component;
    }
}
