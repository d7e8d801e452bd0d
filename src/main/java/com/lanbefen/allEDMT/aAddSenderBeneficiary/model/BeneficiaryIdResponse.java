package com.lanbefen.allEDMT.aAddSenderBeneficiary.model;

import c.a.a.x.a_2;

/**
 * Status lists three key spellings. The id key is BeneficiaryId, not the BenficiaryID used in
 * SenderBeneficiaryResponse.
 */
public class BeneficiaryIdResponse {
	@c.a.a.x.c_2(value = "Status", alternate = {"STATUS", "status"})
	@a_2
	private String status;

	@c.a.a.x.c_2("Message")
	@a_2
	private String message;

	@c.a.a.x.c_2("BeneficiaryId")
	@a_2
	private String beneficiaryId;

	public String getBeneficiaryId() {
		return beneficiaryId;
	}

	public String getMessage() {
		return message;
	}

	public String getStatus() {
		return status;
	}
}
