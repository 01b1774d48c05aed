package com.live.fox.data.entity.cp;

/**
 * Jiangsu kuai-3 dice: the single, same-pair and different-pair plays of FFMakeImpl, three
 * tabs.
 */
public class JsksOutputFactory extends FFOutputFactory {
    public JsksOutputFactory(String type) {
        super(type);
    }
}
