/*
 * Three priority levels declared LOW, DEFAULT, HIGH, so ordinal() rises with priority.
 */
package com.live.fox.ui.svga;

public enum TaskPriority {
    LOW,
    DEFAULT,
    HIGH;
}
