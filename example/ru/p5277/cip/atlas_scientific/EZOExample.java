/*
 * Calls each EZO job in turn against EZOCircuitStandIn and prints every result with any value
 * returned; the raw exchange near the end is parsed by hand through EZOPacket and EZOFunctRead.
 */
package ru.p5277.cip.atlas_scientific;

import c5277_interfaces.LogHandler;
import c5277_interfaces.Packet;
import c5277_interfaces.enums.ELang;

import ru.p5277.cip.atlas_scientific.ezo.EZOPacket;
import ru.p5277.cip.atlas_scientific.ezo.enums.EActions;
import ru.p5277.cip.atlas_scientific.ezo.enums.ECRName;
import ru.p5277.cip.atlas_scientific.ezo.functions.EZOFunctRead;

/**
 * Runs each job of the driver through EZO over the stand-in circuit and prints what came back.
 */
public class EZOExample
{
    public static void main(String[] _args) throws Exception
    {
        EZO ezo = new EZO(new EZOCircuitStandIn("7.02"), new LogHandler(), "ezo");
        
        StringBuilder value = new StringBuilder();
        // trim drops trailing zero bytes or spaces that the reply may leave in the buffer.
        System.out.println("read: " + ezo.read(value) + " " + value.toString().trim());
        
        System.out.println("set temperature 21.5: " + ezo.setTemperature("21.5"));
        System.out.println("set temperature 21.5 again: " + ezo.setTemperature("21.5"));
        
        // Cleared so the text from get_temperature is not appended after the reading.
        value.setLength(0);
        System.out.println("get temperature: " + ezo.get_temperature(value) + " " + value.toString().trim());
        
        System.out.println("calibration mid 7.00: " + ezo.calibration("mid", "7.00"));
        // EZOTest shows a clear action sent as Cal,clear without its value.
        System.out.println("calibration clear: " + ezo.calibration("clear", ""));
        
        Packet reply = ezo.communicate(new EZOPacket(new EZOFunctRead()), 24, 900, 3000);
        // Rewrapping the raw reply splits it into its response code and body; EZOFunctRead then
        // takes the reading from the body.
        EZOPacket packet = new EZOPacket(reply);
        System.out.println("packet read: " + reply.getResult() + " " + packet.getResponse()
            + " " + new EZOFunctRead(packet.getBodyData()).getResult());
        
        System.out.println(EActions.SET_MID_POINT.getText(ELang.ENG) + " / " + EActions.SET_MID_POINT.getText(ELang.RUS));
        System.out.println(ECRName.CALIBRATION_VALUE.getText(ELang.ENG) + " / " + ECRName.CALIBRATION_VALUE.getText(ELang.RUS));
        
        ezo.sleep();
    }
}
