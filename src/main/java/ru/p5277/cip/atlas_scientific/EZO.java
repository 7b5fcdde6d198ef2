/*
 * Drives a sensor that takes short ASCII commands over an Interface and answers with a
 * response-code byte, optional text and a trailing zero byte. Every command method except sleep
 * builds its request bytes and hands them to communicate, which sends once, waits, reads a
 * fixed-size reply, checks the framing and the code, and reads again while the device is still
 * processing. read and get_temperature then strip the framing and append the text to the caller's
 * StringBuilder. The only state kept between calls is lastTemp, which lets setTemperature skip a
 * write of an unchanged value.
 */
package ru.p5277.cip.atlas_scientific;

import c5277_interfaces.LogHandler;
import c5277_interfaces.Packet;
import c5277_interfaces.enums.ELogType;
import c5277_interfaces.enums.EProcResult;
import c5277_interfaces.interfaces.Interface;

import ru.p5277.cip.atlas_scientific.ezo.enums.EResponse;

public class EZO
{
    private LogHandler lh = null;
    private Interface  iface = null;
    private String     tag = null;
    /**
     * Last temperature string the device accepted with an OK result; null until the first
     * successful setTemperature, and never cleared afterwards.
     */
    private String     lastTemp = null;
    
    public EZO(Interface _iface, LogHandler _lh, String _tag)
    {
        iface = _iface;
        lh = _lh;
        tag = _tag;
    }
    
    /**
     * Sends the fixed command bytes straight to the interface with no expected reply size, so no
     * response is read and the interface result is ignored.
     */
    public void sleep()
    {
        lh.log(ELogType.DBG, tag, "sleep");
        
        //  0x53 0x6C 0x65 0x65 0x70
        Packet reqvPacket = new Packet(new byte[]{
            0x53, 0x6C, 0x65, 0x65, 0x70});
        
        iface.communicate(reqvPacket, 0, false);
    }
    
    /**
     * Get data.
     * 
     * @param [out] _result
     * @return EProcResult
     */
    public EProcResult read(StringBuilder _result)
    {
        lh.log(ELogType.DBG, tag, "read");
        
        //  Send "R"
        //  Wait 900ms before the first read
        //  Response: 1b response code + data + \0
        Packet respPacket = 
            communicate(
                new Packet(new byte[]{0x52}), // "R"
                24, 
                900, 
                3000);
        
        // On OK, communicate has already checked the success code at index 0 and the zero at the
        // end, so copying from index 1 with length minus 2 keeps only the text; a 6-byte reply
        // yields 4 characters.
        if(EProcResult.OK == respPacket.getResult())
        {
            String str = new String(
                respPacket.getData(), 
                1, 
                respPacket.getData().length - 2);
            
            lh.log(ELogType.DBG, tag, "got value:" + str);
            
            _result.append(str);
        }
        
        return respPacket.getResult();
    }
    
    /**
     * Get temperature.
     * 
     * @param [out] _result
     * @return EProcResult
     */
    public EProcResult get_temperature(StringBuilder _result)
    {
        EProcResult result = EProcResult.INVALID_DATA;
        
        lh.log(ELogType.DBG, tag, "get temperature");
        
        //  Send 0x54 0x2C 0x3F "T,?"
        //  Wait 300ms before the first read
        //  Response: 1b response code + data + \0
        Packet respPacket = 
            communicate(
                new Packet(new byte[]{0x54, 0x2C, 0x3F}), // "T" ",?"
                16, 
                300, 
                3000);
        
        // The reply must echo the query with 0x3F ('?') at index 1, and the value starts at index
        // 4; length minus 5 drops those four leading bytes and the trailing zero, so a 9-byte
        // reply yields 4 characters such as "25.0". An OK reply without the echo leaves result at
        // INVALID_DATA and _result untouched.
        if((EProcResult.OK == respPacket.getResult())
        && (0x3F == (respPacket.getData()[1] & 0xFF)))
        {
            String str = new String(
                respPacket.getData(), 
                4, 
                respPacket.getData().length - 5);
            
            lh.log(ELogType.DBG, tag, "got temperature:" + str);
            
            _result.append(str);
            
            result = respPacket.getResult();
        }
        
        return result;
    }
    
    /**
     * Set temperature.
     * 
     * @param _temperature
     * @return EProcResult
     */
    public EProcResult setTemperature(String _temperature)
    {
        lh.log(ELogType.DBG, tag, "set temperature");
        
        // An equal value returns SENSELESS with no exchange; a null argument passes this check and
        // then fails at length(), ending in the catch as FAULT.
        if(null != lastTemp)
        {
            if(lastTemp.equals(_temperature))
            {
                return EProcResult.SENSELESS;
            }
        }
        
        try
        {
            //  Make temperature data
            byte[] data = new byte[2 + _temperature.length()];
            data[0] = 0x54;     //  'T'
            data[1] = 0x2C;     //  ','
            // The value follows the two prefix bytes, so "25.0" fills a 6-byte request; the reply
            // is expected to hold only the code and the trailing zero, hence size 2.
            System.arraycopy(
                _temperature.getBytes("ASCII"), 
                0, 
                data, 
                2, 
                data.length - 2);
            
            //  Send temperature data
            EProcResult result = 
                communicate(
                    new Packet(data),                             
                    2, 
                    300, 
                    3000).getResult();
            
            // lastTemp changes only on OK, so a failed or timed-out write is retried on the next
            // call even with the same value.
            if (EProcResult.OK == result)
            {
                lastTemp = _temperature;
            }
            
            return result;
        }
        catch(Exception ex)
        {
            lh.log(ELogType.ERR, tag, ex);
            return EProcResult.FAULT;
        }
    }

    /**
     * Sends "Cal,clear" when _pointType is clear in any letter case, ignoring _value, otherwise
     * "Cal,<pointType>,<value>", e.g. mid and 7.00 give "Cal,mid,7.00"; a null _pointType throws
     * inside the try and yields FAULT.
     */
    public EProcResult calibration(String _pointType, String _value)
    {
        EProcResult result = EProcResult.INVALID_DATA;
        
        try
        {
            //  cal,mid,7.00
            //  cal,clear
            
            byte[] data = null;
            if(_pointType.equalsIgnoreCase("clear"))
            {
                data = "Cal,clear".getBytes("ASCII");
            }
            else
            {
                data = ("Cal,"+_pointType+","+_value).getBytes("ASCII");
            }
            
            Packet respPacket = 
                communicate(
                    new Packet(data), 
                    2, 
                    900, 
                    3000);
            
            result = respPacket.getResult();
        }
        catch(Exception ex)
        {
            result = EProcResult.FAULT;
            lh.log(ELogType.ERR, tag, ex);
        }
        
        return result;
    }
    
    /**
     * Communicate:
     *  Send _reqvPacket
     *  Wait _firstDelay ms on the first attempt, 500ms on the next ones
     *  Read _expectedSize bytes: response code + data + \0
     *  Result validate:
     *      \0 at the end of packet
     *      Response code = 1
     *  Repeat the read, without resending, while response code = 0xFE (still processing)
     *  until _timeout
     * 
     * @param _reqvPacket
     * @param _expectedSize
     * @param _firstDelay
     * @param _timeout
     * @return Packet
     */
    public Packet communicate(
        Packet _reqvPacket, 
        int _expectedSize,
        int _firstDelay,
        int _timeout)
    {
        Packet respPacket = new Packet(EProcResult.INVALID_DATA);
        
        try
        {
            long     timestamp = System.currentTimeMillis();
            boolean  firstDelay = true;
            int      respCode;
            
            // TIMEOUT is set up front, so both the elapsed-time exit and a failed send report
            // TIMEOUT.
            respPacket.setResult(EProcResult.TIMEOUT);
            
            do
            {
                // Elapsed time is checked only at the top of each pass; with _firstDelay 900 and
                // _timeout 3000, reads fall near 900, 1400, 1900, 2400 and 2900 ms, ignoring I/O
                // time, and the check near 3400 ms returns TIMEOUT.
                if((System.currentTimeMillis() - timestamp) >= _timeout)
                {
                    return respPacket;  //  Timeout
                }
                
                // The command is sent once; after a 0xFE code only the reply is read again, so the
                // device's processing is not restarted.
                if(firstDelay
                && (EProcResult.OK != iface.communicate(_reqvPacket, 0, false).getResult()))
                {
                    return respPacket;
                }
                
                Thread.sleep(firstDelay ? _firstDelay : 500);
                firstDelay = false;
                
                //  Responce code
                Packet respPacket2 = 
                    iface.communicate(
                        null, 
                        _expectedSize, 
                        false);

                // A failed read hands back the interface's own result rather than a generic error.
                if(EProcResult.OK != respPacket2.getResult())
                {
                    respPacket.setResult(respPacket2.getResult());
                    return respPacket;
                }

                // An empty data array throws here and ends as FAULT; a non-zero last byte stops at
                // once without further reads.
                if(0 != (respPacket2.getData()[respPacket2.getData().length - 1] & 0xFF))
                {
                    respPacket.setResult(EProcResult.INVALID_DATA);
                    return respPacket;
                }
                
                respCode = (respPacket2.getData()[0] & 0xFF);
                
                if(EResponse.SUCCESSFUL_REQUEST.getId() == respCode)
                {
                    // The raw read packet is returned, still holding the code at index 0 and the
                    // zero at the end, which callers strip themselves.
                    return respPacket2;
                }
            }
            while(EResponse.STILL_PROCESSING.getId() == respCode);  //  Wait

            // Reached when the code is neither success nor still-processing, for example a
            // syntax-error or no-data code.
            respPacket.setResult(EProcResult.INVALID_DATA);
        }
        catch(Exception ex)
        {
            // Interrupts and all other exceptions are logged only at debug level and reported as
            // FAULT.
            lh.log(ELogType.DBG, tag, ex);
            respPacket.setResult(EProcResult.FAULT);
        }
        
        return respPacket;
    }
}
