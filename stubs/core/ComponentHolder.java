// Stand-in for the Google Mobile Ads SDK's holder of its ad component.
package core;

public class ComponentHolder {
    public Object component;
}
