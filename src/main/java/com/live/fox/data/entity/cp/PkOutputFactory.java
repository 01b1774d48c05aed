package com.live.fox.data.entity.cp;

/**
 * PK10 is the same ten-car race as xyft10: its two tabs come from YfktMakeImpl.
 */
public class PkOutputFactory extends YfktOutputFactory {
    public PkOutputFactory(String type) {
        super(type);
    }
}
