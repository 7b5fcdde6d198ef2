package ru.p5277.cip.atlas_scientific.ezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import c5277_interfaces.Packet;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

import ru.p5277.cip.atlas_scientific.ezo.enums.EFunction;
import ru.p5277.cip.atlas_scientific.ezo.enums.EResponse;
import ru.p5277.cip.atlas_scientific.ezo.functions.EZOFunctCalibration;
import ru.p5277.cip.atlas_scientific.ezo.functions.EZOFunctGetTemperature;
import ru.p5277.cip.atlas_scientific.ezo.functions.EZOFunctRead;
import ru.p5277.cip.atlas_scientific.ezo.functions.EZOFunctSetTemperature;
import ru.p5277.cip.atlas_scientific.ezo.functions.EZOFunctSleep;
import ru.p5277.cip.atlas_scientific.ezo.functions.EZOFunction;

public class EZOPacketTest
{
    private static void assertCommand(String _command, EFunction _function, EZOFunction _funct)
    {
        EZOPacket packet = new EZOPacket(_funct);
        assertEquals(_command, new String(packet.getData(), StandardCharsets.US_ASCII));
        assertEquals(_function, packet.getFunction().getFunction());
    }
    
    private static byte[] ascii(String _text)
    {
        return _text.getBytes(StandardCharsets.US_ASCII);
    }
    
    @Test
    public void buildCommands() throws Exception
    {
        assertCommand("R", EFunction.READ, new EZOFunctRead());
        assertCommand("T,?", EFunction.GET_TEMPERATURE, new EZOFunctGetTemperature());
        assertCommand("T,25.0", EFunction.SET_TEMPERATURE, new EZOFunctSetTemperature(ascii("25.0")));
        assertCommand("Cal,mid,7.00", EFunction.CALIBRATION, new EZOFunctCalibration("mid,7.00"));
        assertCommand("Sleep", EFunction.SLEEP, new EZOFunctSleep());
    }
    
    @Test
    public void parseReplies() throws Exception
    {
        EZOPacket reply = new EZOPacket(new Packet(ascii("\u00017.02\0")));
        assertEquals(EResponse.SUCCESSFUL_REQUEST, reply.getResponse());
        assertEquals("7.02", new EZOFunctRead(reply.getBodyData()).getResult());
        
        assertEquals("25.0", new EZOFunctGetTemperature(new EZOPacket(ascii("\u0001?T,25.0\0"), 0).getBodyData()).getResult());
        
        EZOPacket codeOnly = new EZOPacket(new byte[]{2, 0}, 0);
        assertEquals(EResponse.SYNTAX_ERROR, codeOnly.getResponse());
        assertNull(codeOnly.getBodyData());
    }
    
    @Test(expected = Exception.class)
    public void replyWithoutTerminatorThrows() throws Exception
    {
        new EZOPacket(ascii("\u00017.02"), 0);
    }
    
    @Test(expected = Exception.class)
    public void temperatureWithoutPrefixThrows() throws Exception
    {
        new EZOFunctGetTemperature(ascii("T,25.0"));
    }
}
