/*
 * Writes the one-byte read command through fillData or, when built from reply bytes, decodes the
 * whole reply as ASCII text.
 */
package ru.p5277.cip.atlas_scientific.ezo.functions;

import ru.p5277.cip.atlas_scientific.ezo.enums.EFunction;

public class EZOFunctRead
    extends EZOFunction {
    private static final EFunction EF = EFunction.READ;
    // ASCII "R"
    private static final byte[] COMMAND = new byte[]{0x52};
    /**
     * Null unless the data constructor ran.
     */
    private String result = null;

    public EZOFunctRead() {
        super();
    }
    public EZOFunctRead(byte[] _data) throws Exception {
        super();
        // No prefix is checked here: every byte is decoded and the surrounding whitespace is
        // trimmed, so " 7.0\r" yields "7.0".
        result = new String(_data, 0, _data.length, "ASCII").trim();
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
