/*
 * Lists calibration actions with numeric ids and English and Russian labels, plus a static map
 * that turns stored ids back into constants.
 */
package ru.p5277.cip.atlas_scientific.ezo.enums;

import c5277_interfaces.enums.ELang;

import java.util.HashMap;
import java.util.Map;

public enum EActions
{
    SET_LOW_POINT       (1, "Set low point",
        "Установка нижней точки"),
    SET_MID_POINT       (2, "Set mid point",
        "Установка средней точки"),
    SET_HIGHT_POINT     (3, "Set hight point",
        "Установка верхней точки"),
    SET_ATMOSPHERIC     (4, "Set atmospheric",
        "Установка атмосферного"),
    SET_0_DISOLVED_OXYGEN(5, "Set 0 disolved oxygen",
        "Установка 0 растворенного кислорода"),
    DRY                 (6, "Dry",
        "Сухой"),
    SET_SINGLE_POINT    (7, "Set single point",
        "Установить одну точку"),
    SET                 (8, "Set",
        "Установить"),
    CLEAR               (99, "Clear",
        "Сбросить"),
    ;

    /**
     * Filled once in the static block, which runs after every constant exists; the ids are
     * distinct, so no entry overwrites another.
     */
    private static final Map<Integer, EActions> ids = new HashMap<Integer, EActions>();

    static
    {
        for (EActions type : EActions.values())
        {
            ids.put(type.getId(), type);
        }
    }

    private int    id;
    private String enText = null;
    private String ruText = null;

    EActions(int _id, String _text)
    {
        id = _id;
        enText = _text;
    }
            
    EActions(int _id, String _enText, String _ruText)
    {
        id = _id;
        enText = _enText;
        ruText = _ruText;
    }
    
    public int getId()
    {
        return id;
    }
    
    /**
     * The Russian label is returned only for RUS when one is set; any other language, including
     * null, gets the English text.
     */
    public String getText(ELang _lang)
    {
        if(ELang.RUS == _lang
        && null != ruText)
        {
            return ruText;
        }
        
        return enText;
    }
    
    @Override
    public String toString()
    {
        return enText;
    } 

    /**
     * Unknown ids fall back to CLEAR rather than to an error value, so fromInt(0) and fromInt(42)
     * both yield CLEAR.
     */
    public static EActions fromInt(int _id)
    {
        EActions result = ids.get(_id);
        if(null == result)
        {
            result = EActions.CLEAR;
        }
        return result;
    }
}
