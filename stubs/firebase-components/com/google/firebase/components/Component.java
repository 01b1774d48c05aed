// Stand-in for Firebase's component runtime (an analytics/crash service's plumbing, plain here): a
// component a registrar declares. Written from its callers in this app.
package com.google.firebase.components;

public final class Component<T> {
}
