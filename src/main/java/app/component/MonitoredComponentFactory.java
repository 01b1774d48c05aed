/*
 * Routes creation of a Firebase component through ComponentMonitor.a, passing the name and
 * component stored at construction together with the container that create receives.
 */
package app.component;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.tracing.ComponentMonitor;

public final class MonitoredComponentFactory implements ComponentFactory {
  public final String componentName;
  public final Component<?> component;

  public MonitoredComponentFactory(String name, Component<?> component) {
    this.componentName = name;
    this.component = component;
  }

  @Override
  public Object create(ComponentContainer container) {
    return ComponentMonitor.a(componentName, component, container);
  }
}
