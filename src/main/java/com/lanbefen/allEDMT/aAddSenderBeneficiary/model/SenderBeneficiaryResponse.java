package com.lanbefen.allEDMT.aAddSenderBeneficiary.model;

import c.a.a.x.a_2;

public class SenderBeneficiaryResponse {

    @c.a.a.x.c_2("Status")
    @a_2
    private String status;

    @c.a.a.x.c_2("Message")
    @a_2
    private String message;

    /**
     * Besides SenderId, the alternates SenderID and senderID are listed, so keep all three when
     * editing.
     */
    @c.a.a.x.c_2(value = "SenderId", alternate = {"SenderID", "senderID",})
    @a_2
    private String senderId;

    /**
     * The key string is exactly BenficiaryID and differs from the field name.
     */
    @c.a.a.x.c_2("BenficiaryID")
    @a_2
    private String beneficiaryId;

    public String getBeneficiaryId() {
        return beneficiaryId;
    }

    public String getMessage() {
        return message;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getStatus() {
        return status;
    }
}
