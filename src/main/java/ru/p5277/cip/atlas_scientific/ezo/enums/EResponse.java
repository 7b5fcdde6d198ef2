/*
 * Response codes found in the first byte of a device reply; communicate treats 0x01 as success and
 * 0xFE as a reason to read again.
 */
package ru.p5277.cip.atlas_scientific.ezo.enums;

import java.util.HashMap;
import java.util.Map;

public enum EResponse
{
    NO_DATA_TO_SEND(0xFF),
    STILL_PROCESSING(0xFE),
    SYNTAX_ERROR(0x02),
    SUCCESSFUL_REQUEST(0x01),
    _UNSUPPORTED    (0x00);

    private static final Map<Integer, EResponse> ids = new HashMap<Integer, EResponse>();

    static
    {
        for (EResponse type : EResponse.values())
        {
            ids.put(type.getId(), type);
        }
    }

    private int id;

    EResponse(int id)
    {
        this.id = id;
    }

    /**
     * Unknown codes and a literal 0x00 both resolve to _UNSUPPORTED.
     */
    public static EResponse fromInt(int id)
    {
        EResponse result = ids.get(id);
        if(null == result)
        {
            result = EResponse._UNSUPPORTED;
        }
        return result;
    }
    
    public int getId()
    {
        return id;
    }
}
