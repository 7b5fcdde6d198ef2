/*
 * Writes a temperature-setting command: the "T," prefix followed by parameter bytes sent exactly
 * as passed in.
 */
package ru.p5277.cip.atlas_scientific.ezo.functions;

import ru.p5277.cip.atlas_scientific.ezo.enums.EFunction;

public class EZOFunctSetTemperature
    extends EZOFunction {
    private static final EFunction EF = EFunction.SET_TEMPERATURE;
    // ASCII "T,"
    private static final byte[] COMMAND = new byte[]{0x54, 0x2C};
    private byte[] param;

    public EZOFunctSetTemperature(byte[] _param) {
        super();
        // Keeps the caller's array itself, so changing that array later changes what fillData
        // writes.
        param = _param;
    }

    @Override
    public EFunction getFunction() {
        return EF;
    }

    @Override
    public int getLength() {
        // Two prefix bytes plus the parameter, so four parameter bytes make six.
        return COMMAND.length + param.length;
    }

    @Override
    public void fillData(byte[] _data, int _offset) {
        System.arraycopy(COMMAND, 0, _data, _offset, COMMAND.length);
        System.arraycopy(param, 0, _data, _offset + COMMAND.length, param.length);
    }
}
