package com.selbetix.fingpay.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.selbetix.fingpay.data.CaptureResponse;
import com.selbetix.fingpay.data.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The RD service's XML is read into the capture models. */
@RunWith(RobolectricTestRunner.class)
public class SplitXMLTest {

    private static final String DEVICE = "<DeviceInfo dpId=\"DP\" rdsId=\"RD.001\" rdsVer=\"1.0.2\" dc=\"dc-1\" mi=\"M100\" mc=\"Y2VydA==\"/>";

    @Test
    public void readsServiceStatusAndDeviceInfo() {
        SplitXML split = new SplitXML();
        assertEquals("READY", split.SplitRDServiceInfo("<RDService status=\"READY\" info=\"Scanner\"><Interface id=\"CAPTURE\"/></RDService>").status);

        DeviceInfo info = split.SplitDeviceInfo(DEVICE);
        assertEquals("DP", info.getDpId());
        assertEquals("RD.001", info.getRdsId());
        assertEquals("1.0.2", info.getRdsVer());
        assertEquals("dc-1", info.getDc());
        assertEquals("M100", info.getMi());
        assertEquals("Y2VydA==", info.getMc());
    }

    @Test
    public void readsPidData() {
        String pid = "<PidData><Resp errCode=\"0\" errInfo=\"Success\" fCount=\"1\" fType=\"0\" nmPoints=\"30\" qScore=\"80\"/>"
                + DEVICE + "<Skey ci=\"20301231\">c2Vzc2lvbg==</Skey><Hmac>aG1hYw==</Hmac><Data type=\"X\">cGlk</Data></PidData>";
        CaptureResponse r = new SplitXML().SplitCaptureResponse(pid);
        assertEquals("0", r.getErrCode());
        assertEquals("Success", r.getErrInfo());
        assertEquals("1", r.getfCount());
        assertEquals("30", r.getNmPoints());
        assertEquals("80", r.getqScore());
        assertEquals("DP", r.getDpID());
        assertEquals("Y2VydA==", r.getMc());
        assertEquals("20301231", r.getCi());
        assertEquals("c2Vzc2lvbg==", r.getSessionKey());
        assertEquals("aG1hYw==", r.getHmac());
        assertEquals("X", r.getPidDatatype());
        assertEquals("cGlk", r.getPiddata());
    }

    @Test
    public void unreadableXmlGivesNull() {
        assertNull(new SplitXML().SplitCaptureResponse("not xml"));
        assertNull(new SplitXML().SplitRDServiceInfo(""));
    }
}
