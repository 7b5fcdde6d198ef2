// Stands in for a real EZO circuit on the bus: it answers, as an EZO circuit does over I2C, from
// the command it was last sent.
package ru.p5277.cip.atlas_scientific;

import c5277_interfaces.Packet;
import c5277_interfaces.interfaces.Interface;

import java.nio.charset.StandardCharsets;

public class EZOCircuitStandIn implements Interface
{
    private String reading;
    private String temperature = "25.0";
    private String command = null;
    private int    code = 255;   //  No data
    private String text = "";
    
    public EZOCircuitStandIn(String _reading)
    {
        reading = _reading;
    }
    
    public String getCommand()
    {
        return command;
    }
    
    @Override
    public Packet communicate(Packet _request, int _expectedSize, boolean _flag)
    {
        if(null != _request)
        {
            command = new String(_request.getData(), StandardCharsets.US_ASCII);
            // Every command is ready at once, unlike a real EZO circuit, which answers 254 until
            // it finishes.
            code = 1;
            text = "";
            if(command.equals("R"))
            {
                text = reading;
            }
            else if(command.equals("T,?"))
            {
                text = "?T," + temperature;
            }
            else if(command.startsWith("T,"))
            {
                temperature = command.substring(2);
            }
            else if(!command.matches("Cal,(low|mid|high),.*|Cal,clear"))
            {
                code = 2;   //  Syntax error
            }
            return new Packet();
        }
        
        //  Response code, text, then zero bytes up to _expectedSize
        byte[] data = new byte[_expectedSize];
        data[0] = (byte)code;
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(bytes, 0, data, 1, Math.min(bytes.length, _expectedSize - 2));
        return new Packet(data);
    }
}
