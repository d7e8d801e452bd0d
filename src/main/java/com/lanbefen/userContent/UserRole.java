package com.lanbefen.userContent;

/**
 * Role names, compared with AppState.userRole (the Role of the login reply) by equals or
 * equalsIgnoreCase, and shown next to the user name. The screens use several names for one role;
 * the replacement server sends exactly these texts: "Retailer", "Distributor",
 * "Master Distributor", "Super Distributor", "Admin", "Sub Admin", "Staff", "API User", "Agent"
 * and "Sub Agent".
 */
public class UserRole {

    public static final String retailer = "Retailer";
    public static final String retailerRole = retailer;
    public static final String rechargeRole = retailer;
    public static final String selfOnlyRole = retailer;
    public static final String receiverRole = retailer;
    public static final String separateRole = retailer;

    public static final String distributor = "Distributor";
    public static final String distributorRole = distributor;
    public static final String primaryGroupRole = distributor;
    public static final String ROLE_WITHOUT_BALANCE_REVERSE = distributor;

    public static final String masterDistributor = "Master Distributor";
    public static final String masterDistributorRole = masterDistributor;
    public static final String secondDistributorRole = masterDistributor;
    public static final String secondaryGroupRole = masterDistributor;
    public static final String ROLE_WITHOUT_BALANCE_REQUEST = masterDistributor;

    public static final String balanceExtrasRole = "Super Distributor";

    public static final String admin = "Admin";
    public static final String utilityRole = admin;
    public static final String secondUtilityRole = "Sub Admin";
    public static final String thirdUtilityRole = "Staff";

    public static final String apiUser = "API User";
    public static final String directRole = apiUser;
    public static final String extrasRole = apiUser;
    public static final String basicRole = apiUser;

    public static final String agentRole = "Agent";
    public static final String subAgentRole = "Sub Agent";
}
