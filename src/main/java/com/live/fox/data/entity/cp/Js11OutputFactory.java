package com.live.fox.data.entity.cp;

/**
 * Jiangsu 11-choose-5: no maker of its own, so its tabs come from TxOrSscCpMakeImpl, as for
 * any kind CpFactory does not know.
 */
public class Js11OutputFactory extends TxOrSscOutputFactory {
    public Js11OutputFactory(String type) {
        super(type);
    }
}
