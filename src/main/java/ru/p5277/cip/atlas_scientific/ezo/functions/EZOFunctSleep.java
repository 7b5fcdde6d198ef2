/*
 * Writes the fixed five-byte sleep command; with no parameter and no reply parsing, getLength is
 * constant.
 */
package ru.p5277.cip.atlas_scientific.ezo.functions;

import ru.p5277.cip.atlas_scientific.ezo.enums.EFunction;

public class EZOFunctSleep
    extends EZOFunction {
    private static final EFunction EF = EFunction.SLEEP;
    // ASCII "Sleep"
    private static final byte[] COMMAND = new byte[]{0x53, 0x6C, 0x65, 0x65, 0x70};

    @Override
    public EFunction getFunction() {
        return EF;
    }

    @Override
    public int getLength() {
        return COMMAND.length;
    }

    @Override
    public void fillData(byte[] _data, int _offset) {
        // _data needs five free bytes from _offset.
        System.arraycopy(COMMAND, 0, _data, _offset, COMMAND.length);
    }
}
