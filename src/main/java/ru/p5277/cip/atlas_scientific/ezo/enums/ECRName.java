/*
 * Names the two calibration parameters, action and value, with numeric ids and bilingual labels,
 * and maps ids back to constants through a static table.
 */
package ru.p5277.cip.atlas_scientific.ezo.enums;

import c5277_interfaces.enums.ELang;

import java.util.HashMap;
import java.util.Map;

public enum ECRName
{
    CALIBRATION_ACTION  (1, "Calibration action",
        "Калибровачное действие"),
    CALIBRATION_VALUE   (2, "Calibration value",
        "Значение калибровки"),
    /**
     * Built with the two-argument constructor, so it has no Russian label and getText returns
     * "---" for every language.
     */
    _UNSUPPORTED        (255, "---");

    private static final Map<Integer, ECRName> ids = new HashMap<Integer, ECRName>();

    static
    {
        for (ECRName type : ECRName.values())
        {
            ids.put(type.getId(), type);
        }
    }

    private int    id;
    private String enText = null;
    private String ruText = null;

    ECRName(int _id, String _text)
    {
        id = _id;
        enText = _text;
    }
            
    ECRName(int _id, String _enText, String _ruText)
    {
        id = _id;
        enText = _enText;
        ruText = _ruText;
    }
    
    public int getId()
    {
        return id;
    }
    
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
     * Any id without a constant, such as 3, yields _UNSUPPORTED, the same constant that id 255
     * gives.
     */
    public static ECRName fromInt(int _id)
    {
        ECRName result = ids.get(_id);
        if(null == result)
        {
            result = ECRName._UNSUPPORTED;
        }
        return result;
    }
}
