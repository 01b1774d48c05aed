package com.live.fox.data.entity.cp;

/**
 * Guangxi kuai-3 dice: the single, same-pair and different-pair plays of FFMakeImpl, three
 * tabs.
 */
public class GxksOutputFactory extends FFOutputFactory {
    public GxksOutputFactory(String type) {
        super(type);
    }
}
