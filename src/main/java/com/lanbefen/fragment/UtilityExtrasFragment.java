package com.lanbefen.fragment;

/**
 * The Extras tab of the admin roles (Admin, Sub Admin, Staff): the full distributor tile menu.
 */
public class UtilityExtrasFragment extends DistributorFragment {
}
