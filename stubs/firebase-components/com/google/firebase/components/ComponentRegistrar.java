// Stand-in for Firebase's component runtime (plain here): declares components. Written from its
// callers in this app.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
