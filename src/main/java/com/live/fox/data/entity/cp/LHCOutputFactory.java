package com.live.fox.data.entity.cp;

/**
 * Mark Six: no maker of its own, so its tabs come from TxOrSscCpMakeImpl, as for any kind
 * CpFactory does not know.
 */
public class LHCOutputFactory extends TxOrSscOutputFactory {
    public LHCOutputFactory(String type) {
        super(type);
    }
}
