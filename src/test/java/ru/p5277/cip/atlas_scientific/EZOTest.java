/*
 * Checks the jobs of EZO and its communicate loop against two kinds of bus: the shared
 * EZOCircuitStandIn, whose getCommand shows the last text sent, and lambda buses built here that
 * script each read reply or fail. over counts sends in a field so tests can tell a resend from a
 * re-read. JUnit makes a fresh instance per test, so circuit, ezo and sends start anew each time.
 */
package ru.p5277.cip.atlas_scientific;

import static org.junit.Assert.assertEquals;

import c5277_interfaces.LogHandler;
import c5277_interfaces.Packet;
import c5277_interfaces.enums.EProcResult;
import c5277_interfaces.interfaces.Interface;

import java.util.ArrayDeque;
import java.util.Arrays;

import org.junit.Test;

public class EZOTest
{
    private final EZOCircuitStandIn circuit = new EZOCircuitStandIn("7.02");
    private final EZO ezo = new EZO(circuit, new LogHandler(), "test");
    private int sends = 0;
    
    /** A bus that accepts every send and answers the given replies in turn. */
    private EZO over(int[]... _replies)
    {
        ArrayDeque<int[]> replies = new ArrayDeque<>(Arrays.asList(_replies));
        Interface bus = (_request, _size, _flag) ->
        {
            if(null != _request)
            {
                sends++;
                return new Packet();
            }
            // Replies are taken in order, but the last is peeked, not polled, so it repeats
            // forever; with {0xFE,0,0} then {1,'7',0} the first read gets 0xFE and every later
            // read gets the code-1 reply.
            int[] reply = replies.size() > 1 ? replies.poll() : replies.peek();
            byte[] data = new byte[reply.length];
            for(int i = 0; i < reply.length; i++)
            {
                // The cast keeps the low eight bits, so 0xFE is stored as the byte -2.
                data[i] = (byte)reply[i];
            }
            return new Packet(data);
        };
        return new EZO(bus, new LogHandler(), "test");
    }
    
    @Test
    public void readGivesTheReading()
    {
        StringBuilder value = new StringBuilder();
        assertEquals(EProcResult.OK, ezo.read(value));
        assertEquals("7.02", value.toString().trim());
        assertEquals("R", circuit.getCommand());
    }
    
    @Test
    public void setThenGetTemperature()
    {
        assertEquals(EProcResult.OK, ezo.setTemperature("21.5"));
        assertEquals("T,21.5", circuit.getCommand());
        StringBuilder value = new StringBuilder();
        assertEquals(EProcResult.OK, ezo.get_temperature(value));
        assertEquals("21.5", value.toString().trim());
    }
    
    @Test
    public void repeatedSetIsSenselessAndFailedSetIsRetried()
    {
        assertEquals(EProcResult.OK, ezo.setTemperature("20.0"));
        ezo.read(new StringBuilder());
        // A repeat of the value just set is expected to give SENSELESS without a send, which the
        // unchanged last command R shows.
        assertEquals(EProcResult.SENSELESS, ezo.setTemperature("20.0"));
        assertEquals("R", circuit.getCommand());
        
        boolean[] fail = {true};
        EZO flaky = new EZO(
            (_request, _size, _flag) -> fail[0] ? new Packet(EProcResult.FAULT) : circuit.communicate(_request, _size, _flag),
            new LogHandler(), "test");
        assertEquals(EProcResult.TIMEOUT, flaky.setTemperature("19.0"));
        fail[0] = false;
        assertEquals(EProcResult.OK, flaky.setTemperature("19.0"));
        assertEquals("T,19.0", circuit.getCommand());
    }
    
    @Test
    public void calibration()
    {
        assertEquals(EProcResult.OK, ezo.calibration("mid", "7.00"));
        assertEquals("Cal,mid,7.00", circuit.getCommand());
        // The action is lowercased and, for clear, the value is left out.
        assertEquals(EProcResult.OK, ezo.calibration("CLEAR", "4.00"));
        assertEquals("Cal,clear", circuit.getCommand());
        //  The circuit answers code 2, syntax error
        assertEquals(EProcResult.INVALID_DATA, ezo.calibration("middle", "7.00"));
    }
    
    @Test
    public void sleepSendsSleep()
    {
        ezo.sleep();
        assertEquals("Sleep", circuit.getCommand());
    }
    
    @Test
    public void communicateRetriesWhileStillProcessing()
    {
        Packet reply = over(new int[]{0xFE, 0, 0}, new int[]{1, '7', 0})
            .communicate(new Packet(new byte[]{0x52}), 3, 0, 3000);
        assertEquals(EProcResult.OK, reply.getResult());
        assertEquals('7', reply.getData()[1]);
        // One send across two reads: the still-processing reply leads to a re-read, not a resend.
        assertEquals(1, sends);
    }
    
    @Test
    public void communicateStillProcessingUntilTimeout()
    {
        // Every read answers 0xFE, so the call is expected to end with TIMEOUT rather than loop
        // on.
        assertEquals(EProcResult.TIMEOUT,
            over(new int[]{0xFE, 0}).communicate(new Packet(new byte[]{0x52}), 2, 0, 600).getResult());
    }
    
    @Test
    public void communicateRejectsReplyWithoutTerminator()
    {
        assertEquals(EProcResult.INVALID_DATA,
            over(new int[]{1, '7', '2'}).communicate(new Packet(new byte[]{0x52}), 3, 0, 3000).getResult());
    }
    
    @Test
    public void communicatePassesFailedReadOn()
    {
        Interface bus = (_request, _size, _flag) -> null != _request ? new Packet() : new Packet(EProcResult.FAULT);
        assertEquals(EProcResult.FAULT,
            new EZO(bus, new LogHandler(), "test").communicate(new Packet(new byte[]{0x52}), 2, 0, 3000).getResult());
    }
    
    @Test
    public void communicateBusExceptionIsFault()
    {
        Interface bus = (_request, _size, _flag) ->
        {
            throw new IllegalStateException("bus down");
        };
        assertEquals(EProcResult.FAULT,
            new EZO(bus, new LogHandler(), "test").communicate(new Packet(new byte[]{0x52}), 2, 0, 3000).getResult());
    }
    
    @Test
    public void getTemperatureRejectsReplyWithoutPrefix()
    {
        StringBuilder value = new StringBuilder();
        // The reply lacks the ? before T, so it is rejected and nothing is written into value.
        assertEquals(EProcResult.INVALID_DATA, over(new int[]{1, 'T', ',', '2', 0}).get_temperature(value));
        assertEquals("", value.toString());
    }
}
