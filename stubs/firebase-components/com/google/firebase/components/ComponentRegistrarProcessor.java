// Stand-in for Firebase's component runtime (plain here): turns a registrar into the components
// it contributes. Written from its callers in this app.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrarProcessor {
    List<Component<?>> processRegistrar(ComponentRegistrar registrar);
}
