// Stands in for the outside library c5277_interfaces: writes each log entry as one console line.
package c5277_interfaces;

import c5277_interfaces.enums.ELogType;

public class LogHandler
{
    public void log(ELogType _type, String _tag, String _text)
    {
        System.out.println(_type + " " + _tag + ": " + _text);
    }
    
    public void log(ELogType _type, String _tag, Exception _ex)
    {
        log(_type, _tag, _ex.toString());
    }
}
