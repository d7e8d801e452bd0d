/*
 * Turns RD-service XML strings into data objects. Each public method first calls parse, which
 * gives null for a blank string or on any parser exception. It then calls first, which takes the
 * earliest element with the tag at any depth, so how deeply an element is nested does not matter.
 * The INFO and device readers need one element each. The capture reader requires Resp and fills
 * its other fields only where DeviceInfo, Skey, Hmac or Data are present. The class has no fields,
 * so its methods share no state between calls.
 */
package com.selbetix.fingpay.utils;

import com.selbetix.fingpay.data.CaptureResponse;
import com.selbetix.fingpay.data.DeviceInfo;
import com.selbetix.fingpay.data.RDServiceInfo;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Reads the XML that the RD service returns: the service status of the INFO call, the device
 * information, and the PID data of a capture. Each method returns null when the XML cannot be
 * parsed or lacks its element.
 */
public class SplitXML {

    public RDServiceInfo SplitRDServiceInfo(String xml) {
        Element e = element(xml, "RDService");
        if (e == null) {
            return null;
        }
        RDServiceInfo info = new RDServiceInfo();
        // Under the DOM Element contract, a missing attribute gives "" rather than null, so
        // callers should test these fields for empty.
        info.status = e.getAttribute("status");
        info.info = e.getAttribute("info");
        return info;
    }

    public DeviceInfo SplitDeviceInfo(String xml) {
        Element e = element(xml, "DeviceInfo");
        if (e == null) {
            return null;
        }
        // The values go in the order dpId, rdsId, rdsVer, dc, mi, mc; all are strings, so
        // reordering them would swap values without a compile error.
        return new DeviceInfo(e.getAttribute("dpId"), e.getAttribute("rdsId"), e.getAttribute("rdsVer"),
                e.getAttribute("dc"), e.getAttribute("mi"), e.getAttribute("mc"));
    }

    public CaptureResponse SplitCaptureResponse(String pidXml) {
        Document doc = parse(pidXml);
        if (doc == null) {
            return null;
        }
        // Without Resp there is no error code to read, so the whole result is null even when the
        // other elements are present.
        Element resp = first(doc, "Resp");
        if (resp == null) {
            return null;
        }
        CaptureResponse r = new CaptureResponse();
        r.setErrCode(resp.getAttribute("errCode"));
        r.setErrInfo(resp.getAttribute("errInfo"));
        r.setfCount(resp.getAttribute("fCount"));
        r.setfType(resp.getAttribute("fType"));
        r.setiCount(resp.getAttribute("iCount"));
        r.setiType(resp.getAttribute("iType"));
        r.setpCount(resp.getAttribute("pCount"));
        r.setpType(resp.getAttribute("pType"));
        r.setNmPoints(resp.getAttribute("nmPoints"));
        r.setqScore(resp.getAttribute("qScore"));

        // The sections from here on are optional; a missing DeviceInfo, Skey, Hmac or Data just
        // leaves its setters uncalled.
        Element device = first(doc, "DeviceInfo");
        if (device != null) {
            r.setDpID(device.getAttribute("dpId"));
            r.setRdsID(device.getAttribute("rdsId"));
            r.setRdsVer(device.getAttribute("rdsVer"));
            r.setDc(device.getAttribute("dc"));
            r.setMi(device.getAttribute("mi"));
            r.setMc(device.getAttribute("mc"));
        }
        Element skey = first(doc, "Skey");
        if (skey != null) {
            r.setCi(skey.getAttribute("ci"));
            // The text is trimmed because line breaks and indentation around the value count as
            // part of the element's text.
            r.setSessionKey(skey.getTextContent().trim());
        }
        Element hmac = first(doc, "Hmac");
        if (hmac != null) {
            r.setHmac(hmac.getTextContent().trim());
        }
        Element data = first(doc, "Data");
        if (data != null) {
            r.setPidDatatype(data.getAttribute("type"));
            r.setPiddata(data.getTextContent().trim());
        }
        return r;
    }

    private static Element element(String xml, String tag) {
        Document doc = parse(xml);
        return doc == null ? null : first(doc, tag);
    }

    private static Document parse(String xml) {
        // Input that Utils.isValidString rejects is treated the same as XML that cannot be parsed.
        if (!Utils.isValidString(xml)) {
            return null;
        }
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Comment nodes are left out of the parsed tree.
            dbf.setIgnoringComments(true);
            // Leading whitespace is trimmed because an XML declaration must be the very first
            // thing in the input; whitespace before it makes the parser fail.
            return dbf.newDocumentBuilder().parse(new InputSource(new StringReader(xml.trim())));
        } catch (Exception e) {
            Utils.logE(e.toString());
            return null;
        }
    }

    private static Element first(Document doc, String tag) {
        // item(0) is null when no element matches, so first returns null instead of throwing;
        // otherwise it returns the first match in document order.
        return (Element) doc.getElementsByTagName(tag).item(0);
    }
}
