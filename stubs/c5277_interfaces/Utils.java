// Stands in for the outside library c5277_interfaces: byte helpers.
package c5277_interfaces;

public class Utils
{
    public static String Bytes2Hex(byte[] _data, int _offset, int _length)
    {
        StringBuilder sb = new StringBuilder();
        for(int i = _offset; i < _offset + _length; i++)
        {
            sb.append(String.format("%02X", _data[i] & 0xFF));
        }
        return sb.toString();
    }
}
