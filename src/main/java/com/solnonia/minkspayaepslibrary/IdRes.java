/*
 * Gives each view id that KycFragment looks up a package-private constant with the same name. Each
 * value is copied from R.id when the class is initialized, so it equals the generated id. Adding a
 * view to the lookup means adding its id to the layout and adding a line here. The class holds
 * only constants and is never instantiated.
 */
package com.solnonia.minkspayaepslibrary;

/**
 * The view ids of fragment_kyc that KycFragment looks up, under the names of R.id.
 */
final class IdRes {
    /**
     * The field names copy the R.id names exactly, spelling included, so renaming an id in the
     * layout means renaming it here, or this class stops compiling.
     */
    static final int back = R.id.back;
    static final int edt_driving_number = R.id.edt_driving_number;
    static final int edt_epic_numbers = R.id.edt_epic_numbers;
    static final int edt_name_as_per_ID = R.id.edt_name_as_per_ID;
    static final int edt_name_as_per_pan = R.id.edt_name_as_per_pan;
    static final int edt_pancard_number = R.id.edt_pancard_number;
    static final int img_ID_verify_check_icon = R.id.img_ID_verify_check_icon;
    static final int img_back = R.id.img_back;
    static final int img_front = R.id.img_front;
    static final int img_pan = R.id.img_pan;
    static final int img_pan_verify_check_icon = R.id.img_pan_verify_check_icon;
    static final int img_v_verify_check_icon = R.id.img_v_verify_check_icon;
    static final int label_id = R.id.label_id;
    static final int label_pan = R.id.label_pan;
    static final int linear_dl = R.id.linear_dl;
    static final int linear_epic_number = R.id.linear_epic_number;
    static final int linearlayout = R.id.linearlayout;
    static final int next = R.id.next;
    static final int progressbar = R.id.progressbar;
    static final int radioGroup = R.id.radioGroup;
    static final int radioGroup2 = R.id.radioGroup2;
    static final int radio_business = R.id.radio_business;
    static final int radio_driving = R.id.radio_driving;
    static final int radio_indiviaual = R.id.radio_indiviaual;
    static final int radio_voter_id = R.id.radio_voter_id;
    static final int relative_layout_back = R.id.relative_layout_back;
    static final int relative_layout_front = R.id.relative_layout_front;
    static final int relative_layout_pancard = R.id.relative_layout_pancard;
    static final int txt_driving_licence_label = R.id.txt_driving_licence_label;
    static final int txt_error_message = R.id.txt_error_message;
    static final int txt_voting_label = R.id.txt_voting_label;

    /**
     * Private so that no instance can be made.
     */
    private IdRes() {
    }
}
