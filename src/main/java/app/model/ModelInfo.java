/*
 * Plain mutable holder for a numeric code plus title and content strings.
 */
package app.model;

public final class ModelInfo {
    public int code;
    public String title;
    public String content;
}
