// Stands in for the outside library c5277_interfaces: languages of texts.
package c5277_interfaces.enums;

public enum ELang
{
    ENG,
    RUS
}
