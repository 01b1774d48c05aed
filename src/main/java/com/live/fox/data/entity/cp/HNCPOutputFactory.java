package com.live.fox.data.entity.cp;

/**
 * Hanoi lottery: no maker of its own, so its tabs come from TxOrSscCpMakeImpl, as for any kind
 * CpFactory does not know.
 */
public class HNCPOutputFactory extends TxOrSscOutputFactory {
    public HNCPOutputFactory(String type) {
        super(type);
    }
}
