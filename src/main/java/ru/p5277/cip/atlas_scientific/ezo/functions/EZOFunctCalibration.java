/*
 * Builds the calibration command: the fixed "Cal," prefix followed by a caller-supplied parameter
 * encoded as ASCII, with getLength giving the size of the region that fillData writes.
 */
package ru.p5277.cip.atlas_scientific.ezo.functions;

import java.io.UnsupportedEncodingException;

import ru.p5277.cip.atlas_scientific.ezo.enums.EFunction;

public class EZOFunctCalibration
    extends EZOFunction {
    private static final EFunction EF = EFunction.CALIBRATION;
    // ASCII "Cal,"
    private static final byte[] COMMAND = new byte[]{0x43, 0x61, 0x6C, 0x2C};
    private byte[] param;

    public EZOFunctCalibration(String _param) throws UnsupportedEncodingException {
        super();
        // The ASCII encoding happens once, here, so getLength and fillData both work from the same
        // byte array.
        param = _param.getBytes("ASCII");
    }

    @Override
    public EFunction getFunction() {
        return EF;
    }

    @Override
    public int getLength() {
        // For example, the parameter "abc" gives 4 + 3 = 7 bytes.
        return COMMAND.length + param.length;
    }

    @Override
    public void fillData(byte[] _data, int _offset) {
        System.arraycopy(COMMAND, 0, _data, _offset, COMMAND.length);
        // The parameter follows the prefix directly, and _data needs getLength free bytes from
        // _offset.
        System.arraycopy(param, 0, _data, _offset + COMMAND.length, param.length);
    }
}
