// Stands in for the outside library c5277_interfaces: results of an operation.
package c5277_interfaces.enums;

public enum EProcResult
{
    OK,
    INVALID_DATA,
    TIMEOUT,
    FAULT,
    SENSELESS
}
