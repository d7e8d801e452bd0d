/*
 * Carries handset details for Gson, which serializes mobileModel under the key MobileModel. The
 * model name never reads back as null: null becomes an empty string on set and on get.
 */
package com.lanbefen.device;

public class DeviceModel {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("MobileModel")
    private String mobileModel;

    public String getMobileModel() {
        return mobileModel==null?"":mobileModel ;
    }

    public void setMobileModel(String mobileModel) {
        this.mobileModel = mobileModel==null?"":mobileModel;
    }

    public void setOperator(String simOperator) {

    }

    public void setPhoneNumber(String number) {
    }

    public void setManufacturer(String manufacturer) {
    }


    public void setSimSlot(Integer simSlotIndex) {

        int slotCount=simSlotIndex == null ? 0 : simSlotIndex;
    }

    public void setCountryIso(String simCountryIso) {
    }

    public void setSimSerial(String simSerialNumber) {
    }
}
