/*
 * Pairs one UPIConstantData and one AuthConstantData in a mutable holder. It also offers a
 * no-argument form that leaves both null and a readable string form.
 */
package com.selbetix.fingpay.data;

public class DeviceConstantDataModel {
    private AuthConstantData auth2_0ConstantData;
    private UPIConstantData upiConstantData;

    public DeviceConstantDataModel() {
        this(null, null);
    }

    /**
     * Parameters take the UPI data first and the auth data second, the reverse of the field order.
     * Because the two types differ, swapped arguments fail to compile.
     */
    public DeviceConstantDataModel(UPIConstantData upiConstantData, AuthConstantData auth2_0ConstantData) {
        this.upiConstantData = upiConstantData;
        this.auth2_0ConstantData = auth2_0ConstantData;
    }

    public AuthConstantData getAuth2_0ConstantData() {
        return this.auth2_0ConstantData;
    }

    public UPIConstantData getUpiConstantData() {
        return this.upiConstantData;
    }

    public void setAuth2_0ConstantData(AuthConstantData auth2_0ConstantData) {
        this.auth2_0ConstantData = auth2_0ConstantData;
    }

    public void setUpiConstantData(UPIConstantData upiConstantData) {
        this.upiConstantData = upiConstantData;
    }

    @Override
    public String toString() {
        // Relies on each nested object's own toString, and an unset part prints as null.
        return "DeviceConstantDataModel{upiConstantData=" + this.upiConstantData + ", auth2_0ConstantData=" + this.auth2_0ConstantData + '}';
    }
}
