/*
 * An empty class with no fields or methods of its own, so its instances differ only by identity.
 */
package com.live.fox.data.entity;

public class IsFreeUserEvent {
}
