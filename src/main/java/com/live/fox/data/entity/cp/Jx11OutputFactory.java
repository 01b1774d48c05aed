package com.live.fox.data.entity.cp;

/**
 * Jiangxi 11-choose-5: no maker of its own, so its tabs come from TxOrSscCpMakeImpl, as for
 * any kind CpFactory does not know.
 */
public class Jx11OutputFactory extends TxOrSscOutputFactory {
    public Jx11OutputFactory(String type) {
        super(type);
    }
}
