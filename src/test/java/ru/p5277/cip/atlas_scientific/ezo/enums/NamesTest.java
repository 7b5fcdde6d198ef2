/*
 * Checks the English and Russian texts of EActions and ECRName, and how each enum maps an id
 * number to a constant.
 */
package ru.p5277.cip.atlas_scientific.ezo.enums;

import static org.junit.Assert.assertEquals;

import c5277_interfaces.enums.ELang;

import org.junit.Test;

public class NamesTest
{
    @Test
    public void namesInRussianAndEnglish()
    {
        assertEquals("Установка средней точки", EActions.SET_MID_POINT.getText(ELang.RUS));
        assertEquals("Set mid point", EActions.SET_MID_POINT.getText(ELang.ENG));
        assertEquals("Значение калибровки", ECRName.CALIBRATION_VALUE.getText(ELang.RUS));
        assertEquals("Calibration value", ECRName.CALIBRATION_VALUE.getText(ELang.ENG));
        //  No Russian text: English in any language
        assertEquals("---", ECRName._UNSUPPORTED.getText(ELang.RUS));
    }
    
    @Test
    public void idsToNames()
    {
        // The same id 42 maps to CLEAR in EActions but to _UNSUPPORTED in ECRName, so each enum
        // keeps its own numbering.
        assertEquals(EActions.CLEAR, EActions.fromInt(42));
        assertEquals(ECRName._UNSUPPORTED, ECRName.fromInt(42));
        assertEquals(ECRName.CALIBRATION_ACTION, ECRName.fromInt(1));
        assertEquals(ECRName.CALIBRATION_VALUE, ECRName.fromInt(2));
    }
}
