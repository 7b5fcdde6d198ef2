// Stands in for the outside library c5277_interfaces: the bus to one device.
package c5277_interfaces.interfaces;

import c5277_interfaces.Packet;

public interface Interface
{
    /**
     * Given a request, sends it and answers a packet whose result says whether the send worked;
     * given null, reads _expectedSize bytes and answers them, or a failure result.
     */
    Packet communicate(Packet _request, int _expectedSize, boolean _flag);
}
