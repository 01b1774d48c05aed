/*
 * Holds one content string of rule text, getter-only.
 */
package com.live.fox.data.entity;

public class RuleBean {
    private String content;

    public String getContent() {
        return content;
    }
}
