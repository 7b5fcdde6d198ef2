/*
 * Defines the contract for command objects: a caller sizes a buffer with getLength, then fillData
 * writes the command at an offset.
 */
package ru.p5277.cip.atlas_scientific.ezo.functions;

import ru.p5277.cip.atlas_scientific.ezo.enums.EFunction;

public abstract class EZOFunction {
    public abstract EFunction getFunction();
    public abstract int getLength();
    public abstract void fillData(byte[] _data, int _offset);
    public byte[] getBody() {
        // Returns no body unless a subclass overrides it.
        return null;
    }

    @Override
    public String toString() {
        // Gives, for example, "EZOFunctSleep".
        return this.getClass().getSimpleName();
    }
}
