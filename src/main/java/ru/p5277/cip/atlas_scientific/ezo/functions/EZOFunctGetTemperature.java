/*
 * Serves two roles: built empty, it writes the temperature query through fillData; built from
 * reply bytes, it checks the three-byte prefix and keeps the trimmed text after it as the result.
 */
package ru.p5277.cip.atlas_scientific.ezo.functions;

import ru.p5277.cip.atlas_scientific.ezo.enums.EFunction;

public class EZOFunctGetTemperature
    extends EZOFunction {
    private static final EFunction EF = EFunction.GET_TEMPERATURE;
    // ASCII "T,?"
    private static final byte[] COMMAND = new byte[]{0x54, 0x2C, 0x3F};
    /**
     * Stays null when the no-argument constructor is used.
     */
    private String result = null;

    public EZOFunctGetTemperature() {
        super();
    }
    public EZOFunctGetTemperature(byte[] _data) throws Exception {
        super();
        // response must start with "?T,"
        if((_data[0]!= 0x3F) || (_data[1] != 0x54) || (_data[2] != 0x2C)) {
            throw new Exception("invalud data");
        }
        // Skips the prefix and trims padding, so the reply "?T,25.0 " gives "25.0"; a reply
        // shorter than three bytes throws an array index exception in the check above.
        result = new String(_data, 3, _data.length - 3, "ASCII").trim();
    }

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
        System.arraycopy(COMMAND, 0, _data, _offset, COMMAND.length);
    }

    public String getResult() {
        return result;
    }
}
