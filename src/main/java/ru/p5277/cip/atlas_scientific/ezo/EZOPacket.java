/*
 * Wraps one device reply, or one outgoing request, as a Packet. The parsing constructors split a
 * reply into its leading response code and the body between that code and the trailing zero byte.
 * The function constructor lets an EZOFunction size and fill rawData.
 */
package ru.p5277.cip.atlas_scientific.ezo;

import c5277_interfaces.Packet;
import c5277_interfaces.Utils;
import c5277_interfaces.enums.EProcResult;

import ru.p5277.cip.atlas_scientific.ezo.enums.EResponse;
import ru.p5277.cip.atlas_scientific.ezo.functions.EZOFunction;

public class EZOPacket extends Packet
{
    private EZOFunction function;
    private EResponse   response;
    private byte[]      bodyData  = null;
    
    public EZOPacket(EProcResult _result)
    {
        super(_result);
    }
    
    public EZOPacket(Packet _packet) throws Exception
    {
        this(_packet.getData(), 0);
    }

    public EZOPacket(EZOFunction _function)
    {
        function = _function;
        rawData = new byte[function.getLength()];
        function.fillData(rawData, 0);
    }
    
    /**
     * Needs at least one byte from _offset and a zero as the array's last byte, else throws with
     * the remaining bytes in hex; 0x01,'7','.','0',0x00 gives SUCCESSFUL_REQUEST and a 3-byte
     * body, while a 2-byte reply gives a null body.
     */
    public EZOPacket(byte[] _data, int _offset) throws Exception
    {
        if((_data.length - _offset) >= 1
        && 0 == _data[_data.length - 1])
        {
            response = EResponse.fromInt(_data[_offset + 0] & 0xFF);
            
            if((_data.length - _offset) > 2)
            {
                bodyData = new byte[_data.length - _offset - 2];
                System.arraycopy(_data, _offset + 1, bodyData, 0, bodyData.length);
            }
            else
            {
                bodyData = null;
            }
        }
        else
        {
            throw new Exception("Invalid data:0x" + Utils.Bytes2Hex(_data, _offset, _data.length - _offset));
        }
    }
    
    public EResponse getResponse()
    {
        return response;
    }
    
    public EZOFunction getFunction()
    {
        return function;
    }
    
    public byte[] getBodyData()
    {
        return bodyData;
    }
       
}
