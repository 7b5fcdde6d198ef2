// Stands in for the outside library c5277_interfaces: a packet of bytes and the result of the
// exchange that produced it.
package c5277_interfaces;

import c5277_interfaces.enums.EProcResult;

public class Packet
{
    protected byte[]      rawData = null;
    private   EProcResult result = EProcResult.OK;
    
    public Packet()
    {
    }
    
    public Packet(byte[] _data)
    {
        rawData = _data;
    }
    
    public Packet(EProcResult _result)
    {
        result = _result;
    }
    
    public byte[] getData()
    {
        return rawData;
    }
    
    public EProcResult getResult()
    {
        return result;
    }
    
    public void setResult(EProcResult _result)
    {
        result = _result;
    }
}
