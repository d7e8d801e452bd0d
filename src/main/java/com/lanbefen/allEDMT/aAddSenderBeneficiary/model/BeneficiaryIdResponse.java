/*
 * Gson model for a reply that carries a BeneficiaryId along with Status and Message.
 */
package com.lanbefen.allEDMT.aAddSenderBeneficiary.model;

import com.google.gson.annotations.Expose;

public class BeneficiaryIdResponse {
	/**
	 * The alternates let Gson read the key as STATUS or status too; when writing, only Status is
	 * used.
	 */
	@com.google.gson.annotations.SerializedName(value = "Status", alternate = {"STATUS", "status"})
	@Expose
	private String status;

	@com.google.gson.annotations.SerializedName("Message")
	@Expose
	private String message;

	@com.google.gson.annotations.SerializedName("BeneficiaryId")
	@Expose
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
