/*
 * Numbers the device operations from 0x00 to 0x04 and resolves numbers back to constants through a
 * map built when the class loads.
 */
package ru.p5277.cip.atlas_scientific.ezo.enums;

import java.util.HashMap;
import java.util.Map;

public enum EFunction
{
    SLEEP           (0x00),
    READ            (0x01),
    GET_TEMPERATURE (0x02),
    SET_TEMPERATURE (0x03),
    CALIBRATION     (0x04),
    _UNSUPPORTED    (0xFF);

    private static final Map<Integer, EFunction> ids = new HashMap<Integer, EFunction>();

    static
    {
        for (EFunction type : EFunction.values())
        {
            ids.put(type.getId(), type);
        }
    }

    private int id;

    EFunction(int id)
    {
        this.id = id;
    }

    /**
     * Ids outside the table, such as 0x05, give _UNSUPPORTED, which cannot be told apart from an
     * explicit 0xFF.
     */
    public static EFunction fromInt(int id)
    {
        EFunction result = ids.get(id);
        if(null == result)
        {
            result = EFunction._UNSUPPORTED;
        }
        return result;
    }
    
    public int getId()
    {
        return id;
    }
}
