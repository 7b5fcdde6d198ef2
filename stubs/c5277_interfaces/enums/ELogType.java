// Stands in for the outside library c5277_interfaces: log entry types.
package c5277_interfaces.enums;

public enum ELogType
{
    DBG,
    ERR
}
